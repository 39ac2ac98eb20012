/*
 * Built up by callers to describe a submitted exam: the paper id and a list of answered questions
 * with id, title, answer, right flag and time. Only setters exist, so neither class hands its
 * values back through a method.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class ExaminationSubmit {
    private int examPagerId;
    private List<Questions> questions;

    public void setExamPagerId(int examPagerId) {
        this.examPagerId = examPagerId;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public static class Questions {
        private int id;
        private String title;
        private String answer;
        private boolean isRight;
        private long time;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Named setRight but writes the isRight field.
         */
        public void setRight(boolean isRight) {
            this.isRight = isRight;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
