/*
 * Read-only book review row made of the reviewer's avatar and name, the review text and its
 * creation date, all strings with getters only.
 */
package com.dalberio.dayuwen_student.model;

public class BookReviewModel {
    private String avatar;
    private String memberName;
    private String commentContent;
    private String createDate;

    public String getAvatar() {
        return avatar;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateDate() {
        return createDate;
    }
}
