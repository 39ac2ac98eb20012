/*
 * Registers the app id in Constants.WX_ID with the WeChat SDK each time this receiver gets a
 * broadcast; the API object is created with a null id.
 */
package com.dalberio.dayuwen_student;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null).registerApp(Constants.WX_ID);
    }
}
