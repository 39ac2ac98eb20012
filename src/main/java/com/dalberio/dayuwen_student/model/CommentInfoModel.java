/*
 * Describes one post: the author's avatar and name, its text, date and image strings, plus who
 * liked it and the comments under it. LikeMember keeps only an avatar, and ClassesCircleComments
 * keeps a commenter's avatar, nickname, text and date. Every value is read-only through getters.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class CommentInfoModel {
    private String avatar;
    private String studentName;
    private String content;
    /**
     * Dates are kept as strings here and in the comments, so any sorting or comparison by time
     * needs parsing first.
     */
    private String createDate;
    /**
     * Null if never filled, like the two lists below, so check before looping.
     */
    private List<String> image;
    private List<LikeMember> likeMember;
    private List<ClassesCircleComments> classesCircleComments;

    public String getAvatar() {
        return avatar;
    }

    public String getStudentName() {
        return studentName;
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

    public List<LikeMember> getLikeMember() {
        return likeMember;
    }

    public List<ClassesCircleComments> getClassesCircleComments() {
        return classesCircleComments;
    }

    public static class LikeMember {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }

    public static class ClassesCircleComments {
        private String avatar;
        private String nickname;
        private String content;
        private String createDate;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
