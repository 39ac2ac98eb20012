/*
 * Request body for daily questions: a levelId and the answered questions, with the nested
 * Questions class holding one answer each. The fields follow the sample JSON, with extra isRight
 * and time fields that are also serialised.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class DailyQuestionUpload {

    /**
     * levelId : 0
     * questions : [{"id":1,"consumId":1,"answer":"z","questionTime":50}]
     */

    private int levelId;
    private List<Questions> questions;

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public static class Questions {

        private String answer;//我们选中的答案
        /**
         * Integer, so an unset value stays null and the default Gson setup leaves it out of the
         * JSON.
         */
        private Integer consumId;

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

        /**
         * id : 试题id
         * consumId : 试题消耗记录id
         * time : 时间
         */
        private int id;//试题id
        /**
         * JSON key is "isRight" from the field name; the accessors are isRight and setRight.
         */
        private boolean isRight;
        /**
         * The key the sample JSON uses for per-question time; time below is a separate field that
         * is sent too.
         */
        private int questionTime;
        private int time;//题目时间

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
