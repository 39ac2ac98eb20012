/*
 * Holds two lists of the same ContentBean item type, mySub and content, each read through a getter
 * that returns the stored list itself rather than a copy.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class ColumnList {
    private List<ContentBean> mySub;
    private List<ContentBean> content;

    public List<ContentBean> getMySub() {
        return mySub;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * Only the item type is Serializable, so a single item can be serialized on its own while a
     * ColumnList as a whole cannot.
     */
    public static class ContentBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String people;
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
