/*
 * Describes one class group: its name, grade, school, avatar and member count as strings, plus a
 * list of Member entries. Every field has only a getter, and the nested Member type carries each
 * member's id, avatar and head the same way.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class ClassModel {
    private String name;
    private String grade;
    private String schoolName;
    private String classesAvatar;
    /**
     * The count is a string, so any arithmetic on it needs parsing first.
     */
    private String count;
    private List<Member> memberList;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassesAvatar() {
        return classesAvatar;
    }

    public String getCount() {
        return count;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public static class Member {
        private String id;
        private String avatar;
        private String head;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getHead() {
            return head;
        }
    }
}
