/*
 * Wraps a list of Record entries, each naming a book, a level, a member id and an icon string. The
 * list field starts null, not empty, until it is set.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class StudentNewRecordModel {

    private List<Record> record;

    public List<Record> getRecord() {
        return record;
    }

    public void setRecord(List<Record> record) {
        this.record = record;
    }

    /**
     * Inner rather than static, so creating one outside needs an enclosing instance, as in
     * outer.new Record().
     */
    public class Record {

        private String bookName;
        private String levelName;
        private int memberId;
        private String icon;

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getBookName() {
            return bookName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }
    }
}
