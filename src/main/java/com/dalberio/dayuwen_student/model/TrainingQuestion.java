package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One question drawn from a training bank, with its options.
 */
public class TrainingQuestion {
    /** bankId : 3 */
    private int bankId;
    /** questionType : "singleChoice" or "multipleChoice" */
    private String questionType;
    private String title;
    private String image;
    private List<OptionsBean> options;

    public int getBankId() {
        return bankId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * An option. checked, showAnswer and click are screen state, not sent by the server: options
     * start unchecked, answer hidden and tappable.
     */
    public static class OptionsBean {
        /** options : "A" (the option label) */
        private String options;
        private String content;
        private String image;
        /** isAnswer : true when this option is a correct one */
        private boolean isAnswer;
        /**
         * Both start false, so a new option shows unchecked and with its answer hidden.
         */
        private boolean checked;
        private boolean showAnswer;
        /**
         * Starts true so a fresh option can be tapped; set it false to stop further taps.
         */
        private boolean click = true;

        public String getOptions() {
            return options;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public boolean isIsAnswer() {
            return isAnswer;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
