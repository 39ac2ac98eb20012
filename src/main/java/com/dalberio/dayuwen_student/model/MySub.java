package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the columns (public numbers) the user subscribes to.
 */
public class MySub {
    /**
     * Stays null unless the response sets it; check before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One subscribed column. Serializable because it is handed to the column screen as an Intent
     * extra.
     */
    public static class ContentBean implements Serializable {
        /** id : "6" */
        private String id;
        /**
         * Any field added here must be Serializable, or passing the bean as an extra fails.
         */
        private String name;
        private String image;
        /** people : the column's summary line */
        private String people;
        /** count : "12" (subscribers) */
        private String count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPeople() {
            return people;
        }

        public String getCount() {
            return count;
        }
    }
}
