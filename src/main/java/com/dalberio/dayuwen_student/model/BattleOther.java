/*
 * Serializable question bean carrying an id, title and type, a time as a long, a member time as a
 * string, a right flag and the options. The question-level fields are read-only. Each option pairs
 * read-only label, content and correctness with settable display flags.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class BattleOther implements Serializable {
    private String id;
    private String title;
    private String questionType;
    private long time;
    private String memberTime;
    /**
     * Read through getIsRight, and false when never set.
     */
    private boolean isRight;
    private List<OptionsBean> options;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionType() {
        return questionType;
    }

    public long getTime() {
        return time;
    }

    public String getMemberTime() {
        return memberTime;
    }

    public boolean getIsRight() {
        return isRight;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * Serializable too, so the option list serializes with the question; unlike AnswerQuestion's
     * options, content and answer have no setters here.
     */
    public static class OptionsBean implements Serializable {
        private String options;
        private String content;
        private boolean answer;
        private boolean checked;
        /**
         * canClick starts true and every other flag starts false, so a new option is tappable and
         * undecorated until its setters run.
         */
        private boolean canClick = true;
        private boolean showStatus;
        private boolean showTextColorRed;
        private boolean eyeVisibility;

        public String getOptions() {
            return options;
        }

        public String getContent() {
            return content;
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

        public boolean isCanClick() {
            return canClick;
        }

        public void setCanClick(boolean canClick) {
            this.canClick = canClick;
        }

        public boolean isShowStatus() {
            return showStatus;
        }

        public void setShowStatus(boolean showStatus) {
            this.showStatus = showStatus;
        }

        public boolean isShowTextColorRed() {
            return showTextColorRed;
        }

        public void setShowTextColorRed(boolean showTextColorRed) {
            this.showTextColorRed = showTextColorRed;
        }

        public boolean isEyeVisibility() {
            return eyeVisibility;
        }

        public void setEyeVisibility(boolean eyeVisibility) {
            this.eyeVisibility = eyeVisibility;
        }
    }
}
