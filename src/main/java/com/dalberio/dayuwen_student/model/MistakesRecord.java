/*
 * Holds one page of mistake-battle records, each giving a record id, a book name, a duration, a
 * right-answer count and a pass flag through getters only.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One page of mistake-battle records.
 */
public class MistakesRecord {
    /**
     * Stays null if the page has no content list; getContent returns it as it is, with no empty
     * default.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /** recordId : "88" */
        private String recordId;
        private String bookName;
        /** time : 90 (seconds) */
        private long time;
        private int rightNumber;
        private boolean pass;

        public String getRecordId() {
            return recordId;
        }

        public String getBookName() {
            return bookName;
        }

        /**
         * The time is a long count of seconds, so 90 means one and a half minutes; any formatting
         * for display is left to the caller.
         */
        public long getTime() {
            return time;
        }

        public int getRightNumber() {
            return rightNumber;
        }

        public boolean isPass() {
            return pass;
        }
    }
}
