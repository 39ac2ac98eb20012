package com.dalberio.dayuwen_student.model;

/**
 * A person as shown beside a post: name and avatar. Student adds its class fields to it.
 */
public class User {
    /**
     * Field names match the reply's JSON keys, and Student inherits them.
     */
    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
