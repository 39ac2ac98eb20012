/*
 * Share-target sheet pinned to the bottom edge at full screen width. The three target rows and the
 * cancel text all feed one onClick, which plays the click sound and dismisses. When a listener is
 * set, it then maps the clicked id to one of the three listener methods. This constructor never
 * calls setCanceledOnTouchOutside, so whether a tap outside closes it is left to the theme's
 * default.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

/**
 * Bottom sheet of share targets: WeChat moments, WeChat friends and Weibo.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_share);

        findViewById(R.id.ll_share_wx_room).setOnClickListener(this);
        findViewById(R.id.ll_share_wx_friend).setOnClickListener(this);
        findViewById(R.id.ll_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, window.getAttributes().height);
            // Bottom gravity together with the full width makes the window sit as a sheet along
            // the lower edge of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        dismiss();
        if (mOnShareTypeListener == null) {
            return;
        }
        // The cancel text matches no case, so it only closes; every row does the same when no
        // listener is set.
        switch (view.getId()) {
            case R.id.ll_share_wx_room:
                mOnShareTypeListener.onWxRoomShare();
                break;
            case R.id.ll_share_wx_friend:
                mOnShareTypeListener.onWxFriendShare();
                break;
            case R.id.ll_share_weibo:
                mOnShareTypeListener.onWeiBoShare();
                break;
        }
    }

    public OnShareTypeListener mOnShareTypeListener;

    public void setOnShareTypeListener(OnShareTypeListener onShareTypeListener) {
        mOnShareTypeListener = onShareTypeListener;
    }

    public interface OnShareTypeListener {
        /**
         * 微信朋友圈
         */
        void onWxRoomShare();

        /**
         * 微信好友
         */
        void onWxFriendShare();

        /**
         * 微博
         */
        void onWeiBoShare();
    }
}
