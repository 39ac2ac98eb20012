/*
 * Holds a banner's id and image as read-only strings.
 */
package com.dalberio.dayuwen_student.model;

public class HomeBanner {
    private String id;
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
