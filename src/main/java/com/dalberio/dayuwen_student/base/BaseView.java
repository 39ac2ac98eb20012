package com.dalberio.dayuwen_student.base;

/**
 * The view side of an MVP contract. Every screen shows a failed request's message.
 */
public interface BaseView {
    /**
     * Each screen chooses how the message appears.
     */
    void showError(String msg);
}
