/*
 * Holds the same five string fields as ColumnList.ContentBean (id, name, image, people and count)
 * as a Serializable class of its own.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class HomeColumn implements Serializable {
    private String id;
    private String name;
    private String image;
    private String people;
    private String count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPeople() {
        return people;
    }

    public String getCount() {
        return count;
    }
}
