package com.dalberio.dayuwen_student.model;

/**
 * The user's level; only the grade text is read.
 */
public class UserLevelModel {
    /**
     * Null when the reply has no userLevel object; check it before reading the grade.
     */
    private UserLevelBean userLevel;

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    public static class UserLevelBean {
        /** grade : the level's name as shown */
        private String grade;

        public String getGrade() {
            return grade;
        }
    }
}
