/*
 * Holds one feedback entry: its text and creation date, the reply text and a modify date, all
 * strings. Serializable, with getters only.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class FeedbackListEntity implements Serializable {
    private String content;
    private String createDate;
    private String replyContent;
    private String modifyDate;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getModifyDate() {
        return modifyDate;
    }
}
