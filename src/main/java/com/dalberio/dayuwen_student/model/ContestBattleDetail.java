/*
 * Holds a list of contest entries, each with an id, name and creation date as strings plus an int
 * time and an int right-answer count.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class ContestBattleDetail {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String name;
        /**
         * time and rightNumber are plain ints, so a value that was never set reads as 0 rather
         * than null.
         */
        private int time;
        private String createDate;
        private int rightNumber;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTime() {
            return time;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getRightNumber() {
            return rightNumber;
        }
    }
}
