package com.dalberio.dayuwen_student;

import android.app.Application;
import android.content.Context;

import com.dalberio.dayuwen_student.util.WxShareUtil;
import com.orhanobut.hawk.Hawk;

/**
 * The application: keeps the context that the utils and Constants read, and starts Hawk, which
 * the screens read their saved values from.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Hawk.init(this).build();
        // The success screens share to WeChat without registering first.
        WxShareUtil.getWxShareUtil().register(this);
    }

    public static Context getContext() {
        return context;
    }
}
