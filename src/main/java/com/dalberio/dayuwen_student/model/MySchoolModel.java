package com.dalberio.dayuwen_student.model;

/**
 * A school (class) the user has joined.
 */
public class MySchoolModel {
    /** id : "21" */
    private String id;
    private String schoolName;

    public String getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
