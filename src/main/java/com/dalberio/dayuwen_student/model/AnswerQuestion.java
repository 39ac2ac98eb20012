/*
 * Question bean that holds both received data and later edits. Id, title, question type, time and
 * the option list have setters, while image, dId and levelId are read-only. Each option couples
 * its label, content and correctness with flags for how it is drawn and whether it can still be
 * tapped.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class AnswerQuestion implements Serializable {
    private String id;
    private int dId;
    private int levelId;
    private String title;
    private String image;
    private String questionType;
    /**
     * Held as a long, unlike the string times in the record beans.
     */
    private long time;
    /**
     * setOptionVos replaces the list reference as a whole; it does not copy or merge entries.
     */
    private List<OptionVosBean> optionVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getdId() {
        return dId;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<OptionVosBean> getOptionVos() {
        return optionVos;
    }

    public void setOptionVos(List<OptionVosBean> optionVos) {
        this.optionVos = optionVos;
    }

    /**
     * Also Serializable, which Java serialization requires of every option in the list when the
     * whole question is serialized.
     */
    public static class OptionVosBean implements Serializable {
        private String options;
        private String content;
        private String image;
        /**
         * Marks the correct option; unlike image it has a setter, so it can be changed after
         * loading.
         */
        private boolean answer;
        private boolean checked;
        /**
         * Starts true, so a fresh option is tappable until setCanClick(false) runs; every other
         * flag in this class starts false.
         */
        private boolean canClick = true;
        /**
         * showStatus, showTextColorRed and eyeVisibility are independent display state; nothing in
         * this class derives one from another or from answer or checked.
         */
        private boolean showStatus;
        private boolean showTextColorRed;
        private boolean eyeVisibility;

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public boolean isAnswer() {
            return answer;
        }

        public void setAnswer(boolean answer) {
            this.answer = answer;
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
