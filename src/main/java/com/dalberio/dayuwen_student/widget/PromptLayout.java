/*
 * Wraps a screen's content in a frame and, on first need, adds one full-size TextView over it that
 * serves both the empty-data and the network-error prompt. showEmpty and showNetError both go
 * through showPrompt, which creates the view once, sets its text and a flag for which prompt is
 * up, and raises it above the content. showContent only hides that view. The click listener reads
 * the flag at tap time, so tapping the empty-data prompt does nothing.
 */
package com.dalberio.dayuwen_student.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a screen's content and can cover it with an empty-data or network-error prompt. Tapping
 * the network-error prompt asks the screen to load again.
 */
public class PromptLayout extends FrameLayout {

    public interface OnReloadClick {
        void onReload();
    }

    private TextView mPromptView;
    /**
     * May stay null, and then taps on the network-error prompt do nothing.
     */
    private OnReloadClick mOnReloadClick;
    /**
     * Set by the last showPrompt call and left unchanged by showContent.
     */
    private boolean isNetError;

    public PromptLayout(Context context) {
        super(context);
    }

    public PromptLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PromptLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnReloadClick(OnReloadClick onReloadClick) {
        mOnReloadClick = onReloadClick;
    }

    /**
     * Removes any prompt so the content shows.
     */
    public void showContent() {
        // Before any prompt has been shown there is no view, so this does nothing.
        if (mPromptView != null) {
            mPromptView.setVisibility(GONE);
        }
    }

    public void showEmpty() {
        showPrompt("暂无数据", false);
    }

    public void showNetError() {
        showPrompt("网络出错了，点击重新加载", true);
    }

    private void showPrompt(String text, boolean netError) {
        // The view is created once and reused, so repeated prompts never stack extra views.
        if (mPromptView == null) {
            mPromptView = new TextView(getContext());
            mPromptView.setGravity(Gravity.CENTER);
            mPromptView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mPromptView.setTextColor(Color.GRAY);
            // Opaque and clickable, so the content below neither shows nor takes taps.
            mPromptView.setBackgroundColor(Color.WHITE);
            mPromptView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNetError && mOnReloadClick != null) {
                        mOnReloadClick.onReload();
                    }
                }
            });
            addView(mPromptView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        isNetError = netError;
        mPromptView.setText(text);
        mPromptView.setVisibility(VISIBLE);
        // Children added to the frame after the prompt was created would otherwise draw above it
        // and take its taps.
        mPromptView.bringToFront();
    }
}
