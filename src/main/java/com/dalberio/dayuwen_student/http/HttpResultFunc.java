/*
 * RxJava mapping step that unwraps an HttpResult. Any nonzero code throws ApiException with the
 * server's errmsg; otherwise it returns the data.
 */
package com.dalberio.dayuwen_student.http;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<HttpResult<T>,T> {
    @Override
    public T apply(HttpResult<T> httpResult) {
        if (httpResult.getCode() != 0) {
            throw new ApiException(httpResult.getErrmsg());
        }
        return httpResult.getData();
    }
}
