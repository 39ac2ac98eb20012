package com.dalberio.dayuwen_student.model;

/**
 * A user found by phone number or name when adding a friend.
 */
public class SearchFriendModel {
    /** id : "102" */
    private String id;
    private String nickname;
    /** username : the phone number */
    private String username;
    /** gender : "male" or "female" */
    private String gender;
    private String avatar;
    /** grade : "4" */
    private String grade;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }
}
