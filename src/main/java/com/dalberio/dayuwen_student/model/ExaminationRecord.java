/*
 * Holds correct and total answer counts and a nested record with an id, paper title and long
 * memberTime. Both classes are Serializable, since serializing an ExaminationRecord also writes
 * its nested record.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class ExaminationRecord implements Serializable {
    private int correctNumber;
    private int totalNumber;
    private NationalMemberRecordBean nationalMemberRecord;

    public int getCorrectNumber() {
        return correctNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public NationalMemberRecordBean getNationalMemberRecord() {
        return nationalMemberRecord;
    }

    public static class NationalMemberRecordBean implements Serializable {
        private int id;
        private String examPaperTitle;
        /**
         * A long, so it holds far larger values than the int fields around it.
         */
        private long memberTime;

        public int getId() {
            return id;
        }

        public String getExamPaperTitle() {
            return examPaperTitle;
        }

        public long getMemberTime() {
            return memberTime;
        }
    }
}
