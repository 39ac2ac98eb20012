/*
 * Request body for a large-pass submission: the book, its unit, an examType string ("Diamond" in
 * the sample), a dId and the answered questions.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class LargePassAnswerUpload {

    /**
     * bookId : 1
     * bookUnitId : 2
     * examType : Diamond
     * dId : 1
     * questions : [{"id":1,"consumId":1,"answer":"z","questionTime":50}]
     */

    private int bookId;
    private int bookUnitId;
    private String examType;
    /**
     * Plain int, unlike the Integer in AnswerUpload, so it is always sent and is 0 when never set.
     */
    private int dId;
    private List<QuestionsBean> questions;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookUnitId() {
        return bookUnitId;
    }

    public void setBookUnitId(int bookUnitId) {
        this.bookUnitId = bookUnitId;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }
}
