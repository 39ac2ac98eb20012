/*
 * Shows messages through one shared Toast, created on first use and then given new text and
 * duration, so a new message replaces the one on screen instead of queueing behind it.
 */
package com.dalberio.dayuwen_student.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalberio.dayuwen_student.App;

/**
 * Toast显示器
 */

public class ToastUtil {
    private static Toast mToast;

    public static void longShow(int stringResId) {
        ToastUtil.longShow(App.getContext().getString(stringResId));
    }

    /**
     * Unlike shortShow this does not move to the main thread, so it must be called from there.
     */
    public static void longShow(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void shortShow(int stringResId) {
        ToastUtil.shortShow(App.getContext().getString(stringResId));
    }

    public static void shortShow(final String message) {
        // called off the main thread (an OkHttp callback), it shows the toast on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call re-enters shortShow on the main looper, where the check passes and
            // the toast is shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    shortShow(message);
                }
            });
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
