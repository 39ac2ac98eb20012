/*
 * Page of article entries plus one sub flag for the whole page; each entry has an id, name, image
 * and a count kept as text.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class ArticleList {
    /**
     * Page-level flag, separate from the per-entry data and false when not set.
     */
    private boolean sub;
    private List<ContentBean> content;

    public boolean isSub() {
        return sub;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String name;
        private String image;
        private String numbers;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getNumbers() {
            return numbers;
        }
    }
}
