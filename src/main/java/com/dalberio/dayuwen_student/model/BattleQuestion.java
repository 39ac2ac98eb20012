/*
 * Serializable battle outcome filled from JSON, with field declarations interleaved among the
 * accessors. Rewards such as experience, points, experienceValue, prestigeValue and silver, and
 * totalTime, are Strings. recordId, totalNum and rightNumber are ints.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class BattleQuestion implements Serializable{
    private String experience;

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getExperience() {
        return experience;
    }

    private String points;

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Same name as the recordId sent back in BattleAnswerUpload.
     */
    private int recordId;
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return recordId;
    }

    private String experienceValue;
    /**
     * Time is a String here, while BattleAnswerUpload sends totalTime as an int.
     */
    private String totalTime;

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
    }

    private int rightNumber;
    /**
     * JSON key is "isSuccess" from the field name; the accessors are isSuccess and setSuccess.
     * Stays false when the key is absent.
     */
    private boolean isSuccess;//闯关成功标志
    private String prestigeValue;
    private String silver;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getPrestigeValue() {
        return prestigeValue;
    }

    public void setPrestigeValue(String prestigeValue) {
        this.prestigeValue = prestigeValue;
    }

    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }
}
