/*
 * Groups search results into three lists: books, goods and articles. Each item carries only an id
 * and a name as strings. The three bean classes have the same shape but stay separate, so each
 * list keeps its own element type.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * Search results in three groups: books, goods and articles.
 */
public class Search {
    /**
     * Any of the three lists can be null when the response leaves that group out; the getters
     * return it as it is, not as an empty list.
     */
    private List<BookBean> book;
    private List<GoodsBean> goods;
    private List<EssayBean> essay;

    public List<BookBean> getBook() {
        return book;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<EssayBean> getEssay() {
        return essay;
    }

    public static class BookBean {
        /** id : "7" */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GoodsBean {
        /** id : "12" */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class EssayBean {
        /** id : "40" */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
