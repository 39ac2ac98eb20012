/*
 * Modal that shows a caller-supplied prompt about a currency shortfall and offers an exchange or a
 * recharge. The two offer buttons and the close icon share one onClick. It plays the click sound,
 * calls the matching listener method when a listener is set, and then dismisses, so the callback
 * runs while the dialog is still showing. Outside touches do not close it, and the window is
 * widened to the screen width on each start.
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
 * 货币不足: shows the caller's prompt and offers a currency exchange or a recharge.
 */
public class SilverDialog extends Dialog implements View.OnClickListener {

    private TextView tvPrompt;

    public SilverDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_silver);
        setCanceledOnTouchOutside(false);

        // Found once here, so setPrompt can set the text before or after show.
        tvPrompt = findViewById(R.id.tv_silver_prompt);
        findViewById(R.id.tv_silver_exchange).setOnClickListener(this);
        findViewById(R.id.tv_silver_recharge).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setPrompt(String prompt) {
        tvPrompt.setText(prompt);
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
        if (mOnDialogViewClick != null) {
            // iv_close matches no case, so that click reaches only the dismiss below, as do both
            // offers when the listener is null.
            switch (view.getId()) {
                case R.id.tv_silver_exchange:
                    mOnDialogViewClick.onCurrencyExchange();
                    break;
                case R.id.tv_silver_recharge:
                    mOnDialogViewClick.onRecharge();
                    break;
            }
        }
        dismiss();
    }

    public OnDialogViewClick mOnDialogViewClick;

    public void setOnDialogViewClick(OnDialogViewClick onDialogViewClick) {
        mOnDialogViewClick = onDialogViewClick;
    }

    public interface OnDialogViewClick {
        /**
         * 货币兑换
         */
        void onCurrencyExchange();

        /**
         * 充值
         */
        void onRecharge();
    }
}
