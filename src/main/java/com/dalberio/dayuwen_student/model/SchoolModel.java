package com.dalberio.dayuwen_student.model;

/**
 * A school found in an area.
 */
public class SchoolModel {
    /** id : "21" */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
