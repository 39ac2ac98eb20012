/*
 * Holds one friend request's id, avatar, nickname, username and status; status alone has a setter,
 * so it can change after creation.
 */
package com.dalberio.dayuwen_student.model;

public class FriendVerificationModel {
    private String id;
    private String avatar;
    private String nickname;
    private String username;
    private String status;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
