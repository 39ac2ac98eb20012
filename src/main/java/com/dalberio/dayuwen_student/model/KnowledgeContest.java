/*
 * Holds a named group and its child entries; each ChildrenBean has an id, name and image, all
 * read-only strings.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class KnowledgeContest {
    private String name;
    /**
     * Null until filled; the getter returns this list itself.
     */
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
