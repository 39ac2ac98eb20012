/*
 * Lists the levels of one knowledge-contest category, each with an int id, a name, an icon, a
 * level number and a pass flag.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The levels of one knowledge-contest category.
 */
public class StudyUnit {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /** id : 12 (level id) */
        private int id;
        private String name;
        private String icon;
        /** orders : 1 (level number) */
        private int orders;
        /** pass : true */
        private boolean pass;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * orders is the level's number, such as 1, and is separate from its id, such as 12; the
         * list is not sorted by it here.
         */
        public int getOrders() {
            return orders;
        }

        public boolean isPass() {
            return pass;
        }
    }
}
