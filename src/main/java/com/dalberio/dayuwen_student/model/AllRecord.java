/*
 * Page of answer records; each entry holds the level name, time, pass flag, creation date and the
 * right and total counts.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class AllRecord {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Entries implement Serializable, unlike the outer page, so a single record can be put into an
     * Intent or Bundle extra.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String levelName;
        private String time;
        private boolean pass;
        private String createDate;
        /**
         * Plain ints that are 0 when never set, for example 8 right out of 10 total.
         */
        private int rightNumber;
        private int totalNumber;

        public String getId() {
            return id;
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

        public String getCreateDate() {
            return createDate;
        }

        public int getRightNumber() {
            return rightNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }
    }
}
