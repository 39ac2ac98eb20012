/*
 * Holds one exam-paper question: an int id, title, image, type string and a list of options. The
 * question and its OptionVosBean items are Serializable so the whole object can be written out,
 * which also needs the concrete list holding the options to be serializable.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class ExaminationPaperQuestion implements Serializable {
    private int id;
    private String title;
    private String image;
    private String questionType;
    private List<OptionVosBean> optionVos;

    public int getId() {
        return id;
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

    public List<OptionVosBean> getOptionVos() {
        return optionVos;
    }

    public static class OptionVosBean implements Serializable {
        private String options;
        private String content;
        private String image;
        private boolean answer;
        /**
         * Backs the only setter in this file; checked starts false and can be toggled while answer
         * stays as read.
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
