/*
 * Holds a single title string with a getter.
 */
package com.dalberio.dayuwen_student.model;

public class H5Model {
    private String title;

    public String getTitle() {
        return title;
    }
}
