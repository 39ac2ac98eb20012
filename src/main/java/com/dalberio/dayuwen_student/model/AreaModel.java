/*
 * Read-only area entry made of an int id and a name.
 */
package com.dalberio.dayuwen_student.model;

public class AreaModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
