/*
 * Passes error messages to Android's Log at error level, under the caller's tag.
 */
package com.dalberio.dayuwen_student.util;

import android.util.Log;

/**
 * Log output.
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
