/*
 * Application interceptor that adds a token header to every outgoing request.
 */
package com.dalberio.dayuwen_student.http;

import android.text.TextUtils;

import com.dalberio.dayuwen_student.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token;
        // The in-memory HttpMethods.token wins when it is non-empty. Otherwise the value saved
        // under register_login_user_token is used, defaulting to empty, so the header is always
        // sent.
        if(!TextUtils.isEmpty(HttpMethods.token)){
            token = HttpMethods.token;
        }else {
            token = (String) SPUtil.get("register_login_user_token", "");
        }
        // addHeader appends, so a token header already on the request is kept alongside this one.
        builder.addHeader("token", token);
        return chain.proceed(builder.build());
    }
}
