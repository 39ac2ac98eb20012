/*
 * Read-only ad entry of id, title and URL strings, with getters and no setters.
 */
package com.dalberio.dayuwen_student.model;

public class AdDetail {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
