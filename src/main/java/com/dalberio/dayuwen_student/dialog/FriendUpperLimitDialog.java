/*
 * Full-width modal prompt shown when the friend limit is reached. The constructor inflates the
 * layout and turns off cancelling by outside touches. It routes the recharge text and the close
 * icon to one onClick, which plays the click sound, calls the listener for recharge alone and then
 * dismisses. The listener may be set at any time before a click and may stay null.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

/**
 * 好友数已达上限: offers a recharge (a higher VIP level allows more friends).
 */
public class FriendUpperLimitDialog extends Dialog implements View.OnClickListener {

    public FriendUpperLimitDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_friend_upper_limit);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_friend_upper_limit_recharge).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Recomputed on each start from the current display, so the window spans the full
            // screen width and keeps the layout's height; on a 1080-pixel-wide screen the width
            // set is 1080.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @Override
    public void onClick(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        if (view.getId() == R.id.tv_friend_upper_limit_recharge && mOnFriendUpperLimitClick != null) {
            mOnFriendUpperLimitClick.onRecharge();
        }
        dismiss();
    }

    /**
     * Public and nullable; onClick checks it before use, so it may be assigned directly or through
     * the setter.
     */
    public OnFriendUpperLimitClick mOnFriendUpperLimitClick;

    public void setOnFriendUpperLimitClick(OnFriendUpperLimitClick onFriendUpperLimitClick) {
        mOnFriendUpperLimitClick = onFriendUpperLimitClick;
    }

    public interface OnFriendUpperLimitClick {
        /**
         * 去充值
         */
        void onRecharge();
    }
}
