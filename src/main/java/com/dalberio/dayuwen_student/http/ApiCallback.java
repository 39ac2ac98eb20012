/*
 * Callback receiving either the parsed response model or a failure message.
 */
package com.dalberio.dayuwen_student.http;

public interface ApiCallback<M> {
    void onSuccess(M model);
    void onFailure(String msg);
}
