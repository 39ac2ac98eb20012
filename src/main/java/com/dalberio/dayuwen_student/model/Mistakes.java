package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The mistake book: the total of wrong answers and one entry per book.
 */
public class Mistakes {
    /** count : "12" */
    private String count;
    /**
     * Holds one entry per book, and stays null unless the response sets it.
     */
    private List<MistakeBean> mistake;

    public String getCount() {
        return count;
    }

    public List<MistakeBean> getMistake() {
        return mistake;
    }

    public static class MistakeBean {
        /** id : 3 (book id) */
        private int id;
        private String name;
        /** count : "5" */
        private String count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
