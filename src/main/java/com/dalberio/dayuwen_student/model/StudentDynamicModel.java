package com.dalberio.dayuwen_student.model;

/**
 * A classmate in the class's student list.
 */
public class StudentDynamicModel {
    /** id : "102" (member id) */
    private String id;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
