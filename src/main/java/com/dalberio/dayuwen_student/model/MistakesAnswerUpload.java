/*
 * Bundles the answers for one book's mistake questions. Each nested Questions entry pairs a
 * question id with the answer given, a right or wrong flag and a time value. There are no checks,
 * so callers fill bookId and the list before handing the object on.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class MistakesAnswerUpload {
    private int bookId;
    private List<Questions> questions;


    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    public List<Questions> getQuestions() {
        return questions;
    }

    public static class Questions {
        private String answer;
        /**
         * Boxed Integer, so it stays null when never set, while the int fields default to 0.
         */
        private Integer consumId;
        private int id;
        private boolean isRight;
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

        /**
         * The accessors are isRight and setRight, so bean-style tools see the property as right.
         */
        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
