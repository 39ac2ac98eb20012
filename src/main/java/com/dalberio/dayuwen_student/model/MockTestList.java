package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

/**
 * One mock examination paper. Serializable because it is handed to the examination screen in a
 * Bundle.
 */
public class MockTestList implements Serializable {
    /** id : 4 */
    private Integer id;
    private String title;
    /** time : 1800 (time allowed for the paper) */
    private long time;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
