/*
 * Holds the outcome of a submitted question set: total and right counts, reward amounts, a star
 * value, a pass flag, a record id and a total time. Being Serializable lets it go into an Intent
 * or Bundle. It declares no serialVersionUID.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class SubmitQuestion implements Serializable {
    private int totalNum;
    private int rightNum;

    /**
     * The rewards and star are strings, so comparisons or sums need parsing first.
     */
    private String knowledgeValue;
    private String experienceValue;
    private String gold;
    private String silver;
    private String star;

    /**
     * The accessors are isPass and setPass, so bean-style tools see the property as pass.
     */
    private boolean isPass;
    /**
     * Boxed Integer that stays null until set. Assigning a null value to an int unboxes it and
     * throws.
     */
    private Integer recordId;
    /**
     * A String here, unlike the long totalTime in MistakesCallBack.
     */
    private String totalTime;

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getKnowledgeValue() {
        return knowledgeValue;
    }

    public void setKnowledgeValue(String knowledgeValue) {
        this.knowledgeValue = knowledgeValue;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
