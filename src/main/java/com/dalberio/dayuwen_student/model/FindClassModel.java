/*
 * Holds a class's id and name as read-only strings.
 */
package com.dalberio.dayuwen_student.model;

public class FindClassModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
