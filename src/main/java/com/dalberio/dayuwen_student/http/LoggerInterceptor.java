/*
 * Sends each OkHttp logging line to LogUtil at error level, under the tag LoggerInterceptor.
 */
package com.dalberio.dayuwen_student.http;

import com.dalberio.dayuwen_student.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggerInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.e("LoggerInterceptor",message);
    }
}
