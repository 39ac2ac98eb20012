package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * Reply to using a prop on a question. consumId identifies the use and goes back with the
 * answer; the question fields are filled only by the "change question" prop.
 */
public class UseGoods {
    /** consumId : "17" */
    private String consumId;
    /** id : "230" (the new question's id) */
    private String id;
    private String title;
    /** questionType : "singleChoice" or "multipleChoice" */
    private String questionType;
    /** time : 30 (time limit of the new question) */
    private long time;
    /**
     * Options of the new question. Like the other question fields, only the change-question prop
     * fills it, so it is null for other props.
     */
    private List<OptionVosBean> optionVos;

    public String getConsumId() {
        return consumId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionType() {
        return questionType;
    }

    /**
     * This is a long, unlike the string ids. It is 0 when the reply carries no new question.
     */
    public long getTime() {
        return time;
    }

    public List<OptionVosBean> getOptionVos() {
        return optionVos;
    }

    public static class OptionVosBean {
        /** options : "A" */
        private String options;
        private String content;
        /** answer : true when this option is a correct one */
        private boolean answer;

        public String getOptions() {
            return options;
        }

        public String getContent() {
            return content;
        }

        /**
         * A multipleChoice question can have more than one option marked true.
         */
        public boolean isAnswer() {
            return answer;
        }
    }
}
