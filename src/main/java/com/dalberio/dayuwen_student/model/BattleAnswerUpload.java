/*
 * Request body for a battle result: a recordId, the count of right answers, the total time and the
 * answered questions. Quesions holds one answer each. The sample shows a single question with
 * questionTime 50, matching totalTime 50.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class BattleAnswerUpload {
    /**
     * recordId : 1
     * rightNumber : 1
     * totalTime : 50
     * questions : [{"id":1,"consumId":10,"answer":"answer","questionTime":50}]
     */

    private int recordId;
    private int rightNumber;
    private int totalTime;
    /**
     * Element type is the nested Quesions class, spelled as it stands.
     */
    private List<Quesions> questions;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setQuestions(List<Quesions> questions) {
        this.questions = questions;
    }

    public List<Quesions> getQuestions() {
        return questions;
    }

    /**
     * One answered question. The sample JSON lists id, consumId, answer and questionTime; isRight
     * and time are also serialised under their field names.
     */
    public static class Quesions {
        /**
         * id : 1
         * consumId : 10
         * answer : answer
         * questionTime : 50
         */

        private String answer;
        /**
         * Integer, so a missing value stays null and the default Gson setup leaves it out of the
         * JSON.
         */
        private Integer consumId;
        private int id;
        /**
         * Gson uses the field name, so the JSON key is "isRight", while the accessors are isRight
         * and setRight.
         */
        private boolean isRight;
        private int questionTime;
        /**
         * Separate from questionTime; both are sent, and time is 0 unless set.
         */
        private int time;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public Integer getConsumId() {
            return consumId;
        }

        public void setConsumId(Integer consumId) {
            this.consumId = consumId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        public int getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(int questionTime) {
            this.questionTime = questionTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
