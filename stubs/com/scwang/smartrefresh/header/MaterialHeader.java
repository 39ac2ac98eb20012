// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header.MaterialHeader):
// written from the app's callers, only the members the app uses.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Refresh header: a spinning progress circle that SmartRefreshLayout shows while it refreshes.
 */
public class MaterialHeader extends FrameLayout {

    private final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Tints the spinner with the first color. */
    public void setColorSchemeColors(int... colors) {
        // Only colors[0] is used, where the library cycles through every color.
        mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }
}
