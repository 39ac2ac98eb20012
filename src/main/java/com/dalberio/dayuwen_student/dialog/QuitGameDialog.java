/*
 * Modal yes/no prompt whose question comes through setMessage. Confirm and cancel share one
 * onClick that plays the click sound and dismisses, and only the confirm view then reaches the
 * listener. The window is stretched to the screen width on each start, and outside touches are
 * ignored.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

/**
 * 退出确认对话框: shows the caller's question; confirm notifies the listener, cancel only closes.
 */
public class QuitGameDialog extends Dialog implements View.OnClickListener {

    private TextView tvMessage;

    public QuitGameDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_quit_game);
        setCanceledOnTouchOutside(false);

        // Kept from the constructor, so setMessage can change the text before or after show.
        tvMessage = findViewById(R.id.tv_quit_message);
        findViewById(R.id.tv_quit_confirm).setOnClickListener(this);
        findViewById(R.id.tv_quit_cancel).setOnClickListener(this);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @Override
    public void onClick(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Closes first, so a listener that finishes the activity leaves no window behind.
        dismiss();
        // The id check keeps cancel from reaching onConfirm; with a null listener, confirm behaves
        // like cancel and only closes.
        if (view.getId() == R.id.tv_quit_confirm && mOnConfirmListener != null) {
            mOnConfirmListener.onConfirm();
        }
    }

    public OnConfirmListener mOnConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
