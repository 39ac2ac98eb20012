/*
 * Prompts for the daily question. Both buttons go to one onClick, which plays the click sound and
 * dismisses the dialog. It calls the listener's onStart only for the start button and only when a
 * listener is set.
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
 * 每日一题提示: start asks the listener to load today's question; close just dismisses.
 */
public class DailyQuestionDialog extends Dialog implements View.OnClickListener {

    public DailyQuestionDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_daily_question);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_daily_question_start).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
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
        // This is the listener's own onStart, not Dialog.onStart. It runs before dismiss, so it is
        // called while the dialog is still showing.
        if (view.getId() == R.id.tv_daily_question_start && mOnDailyQuestionListener != null) {
            mOnDailyQuestionListener.onStart();
        }
        // Any click closes the dialog, whichever button it was and whether or not a listener is
        // set.
        dismiss();
    }

    /**
     * Null until setOnDailyQuestionListener is called. Without it, the start button only closes
     * the dialog.
     */
    public OnDailyQuestionListener mOnDailyQuestionListener;

    public void setOnDailyQuestionListener(OnDailyQuestionListener onDailyQuestionListener) {
        mOnDailyQuestionListener = onDailyQuestionListener;
    }

    public interface OnDailyQuestionListener {
        /**
         * 开始答题
         */
        void onStart();
    }
}
