package com.dalberio.dayuwen_student.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout, optionally dimming the activity behind it while it shows. Build
 * it with {@link Builder}, then show it with {@link #showAtLocation}.
 */
public class CustomPopupWindow {

    public interface OnPWClosedListener {
        void onPwClosed();
    }

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final Activity mActivity;
    /**
     * 1 means the activity is not dimmed.
     */
    private final float mAlpha;
    private final OnPWClosedListener mOnPWClosedListener;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        mActivity = builder.activity;
        mAlpha = builder.alpha;
        mOnPWClosedListener = builder.onPWClosedListener;
        // Inflated without a parent, the layout's root size attributes are ignored, and the size
        // comes from the builder's width and height. Either one left unset on the builder is 0.
        mContentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, builder.focusable);
        // A background is needed for touches outside to reach the popup on older systems.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(builder.touchable);
        // -1 keeps the default popup animation; 0 would show none.
        mPopupWindow.setAnimationStyle(builder.animationStyle);
        // However the popup closes, whether by dismiss(), an outside touch or the back key, this
        // restores the brightness and then calls the listener.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setActivityAlpha(1f);
                if (mOnPWClosedListener != null) {
                    mOnPWClosedListener.onPwClosed();
                }
            }
        });
    }

    /**
     * layoutId names the layout of the screen the popup shows over; the popup is placed on that
     * screen's window, so the builder's context must be that activity.
     */
    public CustomPopupWindow showAtLocation(int layoutId, int gravity, int x, int y) {
        // The cast requires the builder's context to be an Activity. The popup is placed on its
        // decor view, and x and y offset the popup from the edge given by gravity.
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), gravity, x, y);
        // The activity is dimmed only after the popup has been shown.
        setActivityAlpha(mAlpha);
        return this;
    }

    public View getChildView(int id) {
        return mContentView.findViewById(id);
    }

    public void setChildOnClickListener(int id, View.OnClickListener listener) {
        // The id must exist in the content layout.
        mContentView.findViewById(id).setOnClickListener(listener);
    }

    /**
     * Closes the popup; the activity gets its brightness back and the close listener runs.
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Without setActivityAndAlpha the activity is not dimmed.
     */
    private void setActivityAlpha(float alpha) {
        if (mActivity == null) {
            return;
        }
        // The alpha applies to the activity's whole window.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        /**
         * A focusable popup receives key input, and the back key closes it.
         */
        private boolean focusable;
        private boolean touchable;
        private Activity activity;
        /**
         * Without setActivityAndAlpha, alpha stays 1 and activity stays null, so nothing is
         * dimmed.
         */
        private float alpha = 1f;
        /**
         * -1 keeps the default popup animation.
         */
        private int animationStyle = -1;
        private OnPWClosedListener onPWClosedListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentViewId(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /**
         * Whether a touch outside the popup closes it.
         */
        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        /**
         * The activity is dimmed to this alpha while the popup shows.
         */
        public Builder setActivityAndAlpha(Activity activity, float alpha) {
            this.activity = activity;
            this.alpha = alpha;
            return this;
        }

        /**
         * -1 keeps the system's popup animation.
         */
        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOnPWClosedListener(OnPWClosedListener onPWClosedListener) {
            this.onPWClosedListener = onPWClosedListener;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
