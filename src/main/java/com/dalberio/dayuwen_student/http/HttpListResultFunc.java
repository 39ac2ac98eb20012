package com.dalberio.dayuwen_student.http;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * HttpResultFunc for list replies: a code other than 0 becomes an ApiException with the reply's
 * errmsg, otherwise the list is passed on.
 */
public class HttpListResultFunc<T> implements Function<HttpResult<List<T>>, List<T>> {
    @Override
    public List<T> apply(HttpResult<List<T>> httpResult) {
        // Only code 0 counts as success. Any other code throws, so a failed reply's data is never
        // passed on.
        if (httpResult.getCode() != 0) {
            throw new ApiException(httpResult.getErrmsg());
        }
        return httpResult.getData();
    }
}
