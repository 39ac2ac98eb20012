/*
 * Read-only article detail made of two strings and a boolean flag, each with a getter only.
 */
package com.dalberio.dayuwen_student.model;

public class ArticleDetail {
    private String number;
    private String collection;
    private boolean flag;

    public String getNumber() {
        return number;
    }

    public String getCollection() {
        return collection;
    }

    public boolean isFlag() {
        return flag;
    }
}
