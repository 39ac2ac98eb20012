/*
 * Unchecked exception whose message is shown to the user. The message is passed in directly, or
 * mapped from a numeric result code.
 */
package com.dalberio.dayuwen_student.http;

import android.content.Context;

public class ApiException extends RuntimeException {
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    Context mContext;
    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
    /**
     * 由于服务器传递过来的错误信息直接给用户看的话，用户未必会懂，所以需要根据错误码对错误信息进行一个转换，在显示给用户
     */
    private static String getApiExceptionMessage(int code) {
        // Only WRONG_PASSWORD has its own text; every other code, USER_NOT_EXIST included, yields
        // the generic unknown-error message.
        switch (code) {
            case WRONG_PASSWORD:
                return "密码错误";

            default:
                return "未知错误";
        }
    }
}
