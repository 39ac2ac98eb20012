/*
 * Full-width modal offering two choices when energy bottles run short. Both buttons share one
 * onClick: it plays the click sound, dismisses, and then, when a listener is set, calls onBuy or
 * onWander according to the clicked view's id. Outside touches do not close it, so the two buttons
 * and the back key are the ways to leave.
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
 * 能量瓶不足: buy more energy bottles, or wander off.
 */
public class InsufficientEnergyBottleDialog extends Dialog implements View.OnClickListener {

    public InsufficientEnergyBottleDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_insufficient_energy_bottle);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_energy_bottle_buy).setOnClickListener(this);
        findViewById(R.id.tv_energy_bottle_wander).setOnClickListener(this);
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
        // Closing comes before the null check, so either button closes the dialog even when no
        // listener has been set.
        dismiss();
        if (mOnDialogClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_energy_bottle_buy:
                mOnDialogClickListener.onBuy();
                break;
            case R.id.tv_energy_bottle_wander:
                mOnDialogClickListener.onWander();
                break;
        }
    }

    /**
     * Public and nullable; onClick tests it only after dismissing, so it can be assigned directly
     * or through the setter at any point before a click.
     */
    public OnDialogClickListener mOnDialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        /**
         * 随便逛逛
         */
        void onWander();

        /**
         * 购买能量瓶
         */
        void onBuy();
    }
}
