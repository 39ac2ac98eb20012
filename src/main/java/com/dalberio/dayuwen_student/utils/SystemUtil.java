/*
 * Reads the network state through the application context and converts dp to pixels.
 */
package com.dalberio.dayuwen_student.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalberio.dayuwen_student.App;

/**
 * Device state and unit conversion.
 */
public class SystemUtil {
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, and that counts as offline.
        return info != null && info.isConnected();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 3 dp gives 4.5 +
        // 0.5 = 5.0, so the result is 5 and not 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
