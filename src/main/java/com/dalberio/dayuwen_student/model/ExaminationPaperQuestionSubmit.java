/*
 * Holds an int record id plus right and total counts and right and total scores.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class ExaminationPaperQuestionSubmit implements Serializable {
    private int recordId;
    /**
     * These four fields are boxed and can be null; unboxing a null one into int or double throws
     * NullPointerException.
     */
    private Integer rightNum;
    private Integer totalNum;
    private Double rightScore;
    private Double totalScore;

    public int getRecordId() {
        return recordId;
    }

    public Integer getRightNum() {
        return rightNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Double getRightScore() {
        return rightScore;
    }

    public Double getTotalScore() {
        return totalScore;
    }
}
