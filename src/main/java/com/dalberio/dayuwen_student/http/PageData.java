package com.dalberio.dayuwen_student.http;

import java.util.List;

/**
 * One page of a paged list, the data of a paged reply: {"content":[…]}.
 */
public class PageData<T> {
    /**
     * Holds the items of one page. It stays null until it is set or filled from a reply.
     */
    private List<T> content;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
