package com.dalberio.dayuwen_student;

import android.app.Application;
import android.content.Context;

import com.dalberio.dayuwen_student.push.PushIntentService;
import com.dalberio.dayuwen_student.util.WxShareUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.igexin.sdk.PushManager;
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
        // Set before anything else below starts, so code run during start-up can already reach the
        // context through getContext.
        context = getApplicationContext();
        Hawk.init(this).build();
        // The success screens share to WeChat without registering first.
        WxShareUtil.getWxShareUtil().register(this);
        // Getui hands the client id and the messages to PushIntentService; the push switch of the
        // settings is applied at every start.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
        // A missing setting counts as on, so push stays on until the user turns it off.
        if ((boolean) SPUtil.get(Constants.IS_TURN_ON_PUSH, true)) {
            PushManager.getInstance().turnOnPush(this);
        } else {
            PushManager.getInstance().turnOffPush(this);
        }
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
