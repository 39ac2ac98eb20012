/*
 * Serializable result of a daily upload, read from JSON. It holds an explanation text, a record
 * id, timing, rewards (knowledgeValue, gold, silver, experienceValue), a pass flag, a star count
 * and the right and total question counts. Int and boolean fields stay 0 or false when their key
 * is absent.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class DailyUploadResult implements Serializable{
    private String explains;

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    /**
     * Integer, so an absent or null recordId stays null instead of 0.
     */
    private Integer recordId;

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    private int totalTime;
    private int knowledgeValue;
    private int gold;
    private int silver;
    private int experienceValue;
    /**
     * JSON key "isPass"; the accessors are isIsPass and setIsPass.
     */
    private boolean isPass;
    private int star;

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getKnowledgeValue() {
        return knowledgeValue;
    }

    public void setKnowledgeValue(int knowledgeValue) {
        this.knowledgeValue = knowledgeValue;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    /**
     * Pairs with totalNum, as the right answers out of the questions counted.
     */
    private int rightNum;


}
