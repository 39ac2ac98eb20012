package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * A class-circle post as shown by the header and footer binders.
 */
public class News {
    private User user;
    private String content;
    /** createDate : 1529114400000 (milliseconds) */
    private long createDate;
    /**
     * A number here, unlike the text count in MyClassNewsModel.
     */
    private int likeCount;
    private List<NewsComment> comments;

    public User getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<NewsComment> getComments() {
        return comments;
    }
}
