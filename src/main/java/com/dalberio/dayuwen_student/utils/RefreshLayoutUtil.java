/*
 * Sets the refresh spinner to cycle through the primary and accent colors and returns the same
 * layout, so the call can be chained.
 */
package com.dalberio.dayuwen_student.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dalberio.dayuwen_student.R;

/**
 * 刷新样式
 */

public class RefreshLayoutUtil {
    public static SwipeRefreshLayout initRefreshStyle(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        return refreshLayout;
    }
}
