package com.dalberio.dayuwen_student.model;

/**
 * One answered question inside an answer upload (AnswerUpload, LargePassAnswerUpload).
 * consumId stays null, and so is left out of the JSON, unless a prop was used on the question.
 */
public class QuestionsBean {
    /**
     * id : 1
     * consumId : 10
     * answer : AC
     * isRight : true
     * questionTime : 30
     * time : 12
     */

    private int id;
    /**
     * Boxed so it can stay null. An int would default to 0 and be sent as if a prop had been used.
     */
    private Integer consumId;
    private String answer;
    /**
     * The bean has only setters, since it is built to be sent and nothing here reads it back.
     */
    private boolean isRight;
    private int questionTime;
    private int time;

    public void setId(int id) {
        this.id = id;
    }

    public void setConsumId(Integer consumId) {
        this.consumId = consumId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
