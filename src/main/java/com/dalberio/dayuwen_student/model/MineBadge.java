package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

/**
 * A badge the user has earned. Serializable because the badge list is handed to the all-badges
 * screen as an Intent extra.
 */
public class MineBadge implements Serializable {
    /** name : "Finished book" */
    private String name;
    /** image : http://... */
    private String image;

    /**
     * No serialVersionUID is declared, so adding a field changes the default one and breaks
     * reading older serialized copies.
     */
    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
