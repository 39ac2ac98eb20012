/*
 * Request body for submitting answers: a levelId, an optional dId and the list of answered
 * questions, shaped like the sample JSON.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class AnswerUpload {
    /**
     * levelId : 0
     * dId : 1
     * questions : [{"id":1,"consumId":1,"answer":"z","time":50}]
     */

    private int levelId;//部地id
    /**
     * Integer rather than int, so it can be null. Gson's default setup leaves null fields out of
     * the JSON.
     */
    private Integer dId;//难度id
    private List<QuestionsBean> questions;

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public Integer getDId() {
        return dId;
    }

    public void setDId(Integer dId) {
        this.dId = dId;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }
}
