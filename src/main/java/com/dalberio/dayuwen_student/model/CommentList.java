/*
 * Holds a list of comment items, each with the writer's avatar, username, text and creation date,
 * all strings read through getters.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class CommentList {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Unlike the comments in CommentInfoModel, each item names its writer by username rather than
     * nickname.
     */
    public static class ContentBean {
        private String avatar;
        private String username;
        private String content;
        private String createDate;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
