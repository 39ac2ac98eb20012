package com.dalberio.dayuwen_student.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version.
 */
public class PackageInfoUtil {
    /**
     * Returns 0 if the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package data; only versionCode is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 stands for "version unknown".
            return 0;
        }
    }
}
