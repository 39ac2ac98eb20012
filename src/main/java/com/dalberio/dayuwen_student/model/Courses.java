/*
 * Holds a list of course items; each ContentBean carries an id, name, icon, type, start and end,
 * creation date, registered count, link flag, link and content, all as strings. Items are
 * Serializable but the outer holder is not, so a single course can be serialized alone.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;
import java.util.List;

public class Courses {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String courseName;
        private String icon;
        private String type;
        private String start;
        private String end;
        private String createDate;
        private String registeredNumber;
        /**
         * isLink is a string, not a boolean, so any check on it compares text rather than testing
         * a flag.
         */
        private String isLink;
        private String link;
        private String content;

        public String getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRegisteredNumber() {
            return registeredNumber;
        }

        public String getIsLink() {
            return isLink;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }
    }
}
