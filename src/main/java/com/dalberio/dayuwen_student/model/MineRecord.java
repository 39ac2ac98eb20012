package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's own level records.
 */
public class MineRecord {
    /**
     * Stays null unless the response sets it, since there is no default list; check before
     * iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One level record. Serializable because a passed record is handed whole to the success
     * screen in a Bundle. The reward values are null when the level gave none.
     */
    public static class ContentBean implements Serializable {
        /** id : "35" */
        private String id;
        private String bookName;
        private String levelName;
        /** time : "1529114400" (seconds) */
        private String time;
        /** pass : true */
        private boolean pass;
        private int totalNumber;
        /**
         * This counts correct answers out of totalNumber, for example 8 of 10.
         */
        private int rightNumber;
        /** star : "4" */
        private String star;
        /**
         * The reward amounts are text and may be null, so check for null before parsing.
         */
        private String knowledgeValue;
        private String experienceValue;
        private String silver;
        private String gold;

        public String getId() {
            return id;
        }

        public String getBookName() {
            return bookName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getTime() {
            return time;
        }

        public boolean isPass() {
            return pass;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getRightNumber() {
            return rightNumber;
        }

        public String getStar() {
            return star;
        }

        public String getKnowledgeValue() {
            return knowledgeValue;
        }

        public String getExperienceValue() {
            return experienceValue;
        }

        public String getSilver() {
            return silver;
        }

        public String getGold() {
            return gold;
        }
    }
}
