/*
 * Holds an int sum and a list of level records, each with an id, avatar, book name and level name.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class LevelRecord {
    /**
     * sum is a separate field, so nothing here ties it to the size of levelRecord.
     */
    private int sum;
    private List<LevelRecordBean> levelRecord;

    public int getSum() {
        return sum;
    }

    public List<LevelRecordBean> getLevelRecord() {
        return levelRecord;
    }

    public static class LevelRecordBean {
        private String id;
        private String avatar;
        private String bookName;
        private String levelName;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBookName() {
            return bookName;
        }

        public String getLevelName() {
            return levelName;
        }
    }
}
