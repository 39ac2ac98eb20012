/*
 * Read-only holder of one activity message with title, body, type and creation date as strings; no
 * setter or constructor assigns them, so they start out null.
 */
package com.dalberio.dayuwen_student.model;

public class ActivityMessageModel {
    private String title;
    private String content;
    private String messageType;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getCreateDate() {
        return createDate;
    }
}
