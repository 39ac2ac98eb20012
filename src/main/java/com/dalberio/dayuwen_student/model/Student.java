/*
 * Extends User with two extra accessor pairs.
 */
package com.dalberio.dayuwen_student.model;

public class Student extends User {

    private String latestDynamic; //最新动态
    /**
     * Boxed Boolean starting at false. setMonitor(null) makes getMonitor return null, and unboxing
     * that value throws a NullPointerException.
     */
    private Boolean monitor = false; //是否为班级管理员

    public Boolean getMonitor() {
        return monitor;
    }

    public void setMonitor(Boolean monitor) {
        this.monitor = monitor;
    }

    public String getLatestDynamic() {
        return latestDynamic;
    }

    public void setLatestDynamic(String latestDynamic) {
        this.latestDynamic = latestDynamic;
    }
}
