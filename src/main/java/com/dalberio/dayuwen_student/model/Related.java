package com.dalberio.dayuwen_student.model;

/**
 * A difficulty mode of a level (e.g. simple, ordinary, difficult).
 */
public class Related {
    /** id : "1" */
    private String id;
    /** name : the difficulty's name */
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
