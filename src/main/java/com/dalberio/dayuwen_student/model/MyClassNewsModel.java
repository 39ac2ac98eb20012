package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One post in the class circle. Like status and count are strings, and the screen flips them
 * locally after a like request succeeds.
 */
public class MyClassNewsModel {
    /** id : "15" */
    private String id;
    private String studentName;
    private String avatar;
    private String content;
    /** createDate : "2018-06-16 10:00:00.0" */
    private String createDate;
    private List<String> image;
    /** commentCount : "3" */
    private String commentCount;
    /** likeCount : "8" */
    private String likeCount;
    /** likeStatus : "true" or "false" */
    private String likeStatus;

    public String getId() {
        return id;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<String> getImage() {
        return image;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }
}
