/*
 * Holds a book unit's id, name, image and exam icon as strings; only getters exist, so callers can
 * read but not change them.
 */
package com.dalberio.dayuwen_student.model;

public class BookUnit {
    private String id;
    private String name;
    private String image;
    private String examIcon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getExamIcon() {
        return examIcon;
    }
}
