/*
 * Holds one page of graded books. Each entry gives the book's id, name, cover image, lock state,
 * star rating, knowledge reward and silver unlock price, all as strings.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One page of graded books.
 */
public class ReadingRelated {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /** id : "7" */
        private String id;
        private String bookName;
        private String image;
        /** state : "0" locked, "1" unlocked */
        private String state;
        /** star : "4.5" */
        private String star;
        /** knowledge : "20" (knowledge value the book rewards) */
        private String knowledge;
        /** silver : "100" (price to unlock) */
        private String silver;

        public String getId() {
            return id;
        }

        public String getBookName() {
            return bookName;
        }

        public String getImage() {
            return image;
        }

        /**
         * Returns the raw code, "0" for locked and "1" for unlocked; other values pass through
         * without any check.
         */
        public String getState() {
            return state;
        }

        /**
         * The star value can have a fraction, such as "4.5", and Integer.parseInt throws
         * NumberFormatException on that, so it has to be parsed as a decimal.
         */
        public String getStar() {
            return star;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public String getSilver() {
            return silver;
        }
    }
}
