package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The user's library: the books bought and the number of books read.
 */
public class MyLibraryModel {
    /** count : 3 (books read) */
    private int count;
    /**
     * Stays null unless the response sets it.
     */
    private List<Book> bookList;

    public int getCount() {
        return count;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public static class Book {
        /** id : "7" */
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
