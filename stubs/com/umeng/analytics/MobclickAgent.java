/*
 * Stand-in for Umeng analytics (com.umeng.analytics), a reporting service that can't be reached
 * here: the served SDK builds reports for Umeng's servers on every resume. This plain stand-in
 * keeps the calls that the app makes and sends nothing; it only logs them.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String id) {
        Log.d(TAG, "sign in " + id);
    }
}
