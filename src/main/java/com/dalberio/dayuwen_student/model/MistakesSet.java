package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One wrongly answered question, with its options, the user's answer and the time used.
 */
public class MistakesSet {
    private String title;
    /** image : "" when the question has no picture */
    private String image;
    /** answer : "B" (the user's choice) */
    private String answer;
    /** time : 12 (seconds) */
    private long time;
    private List<OptionsBean> options;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAnswer() {
        return answer;
    }

    public long getTime() {
        return time;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * More than one option may have answer true, so do not stop at the first correct one.
     */
    public static class OptionsBean {
        /** options : "A" (the option label) */
        private String options;
        private String content;
        private String image;
        /** answer : true when this option is a correct one */
        private boolean answer;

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
    }
}
