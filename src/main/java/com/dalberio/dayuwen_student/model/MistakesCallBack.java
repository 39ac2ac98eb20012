/*
 * Holds counts, a record id, a total time, reward amounts and a success flag. Being Serializable
 * lets it go into an Intent or Bundle. It declares no serialVersionUID, so adding or changing
 * fields changes the computed one.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

/**
 *错题上传成功 返回的对象
 */

public class MistakesCallBack implements Serializable{
    private int totalNumber;
    private int recordId;
    private long totalTime;

    private int rightNumber;
    /**
     * The three reward values are strings, so callers must parse them before doing arithmetic.
     */
    private String experience; //经验值
    private String gold; //金币值
    private String silver; //银币值
    /**
     * Defaults to false, so an object whose flag was never set reads as unsuccessful.
     */
    private boolean success;

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return recordId;
    }

    public long getTotalTime(){
        return totalTime;
    }

    public void setTotalTime(long totalTime){
        this.totalTime = totalTime;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
