/*
 * Holds a book id and one question with its title, image, type, time and answer options. The whole
 * nesting is Serializable, which Java serialization needs: writing a DailyQuestion also writes its
 * QuestionBean and each OptionVosBean, and a member that is not serializable would throw
 * NotSerializableException. Only an option's checked flag can be changed; everything else is
 * read-only.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class DailyQuestion implements Serializable {
    private int bookId;
    private QuestionBean question;

    public int getBookId() {
        return bookId;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public static class QuestionBean implements Serializable {
        private int id;
        private int levelId;
        private String title;
        private String image;
        private String questionType;
        private long time;
        private List<OptionVosBean> optionVos;

        public int getId() {
            return id;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getQuestionType() {
            return questionType;
        }

        public long getTime() {
            return time;
        }

        public List<OptionVosBean> getOptionVos() {
            return optionVos;
        }

        public static class OptionVosBean implements Serializable {
            private String options;
            private String content;
            private String image;
            private boolean answer;
            /**
             * checked defaults to false and is the only mutable field, so selection can be toggled
             * on an option while answer, which has no setter, stays as created.
             */
            private boolean checked;

            public String getOptions() {
                return options;
            }

            public String getContent() {
                return content;
            }

            public String getImage() {
                return image;
            }

            public boolean isAnswer() {
                return answer;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
