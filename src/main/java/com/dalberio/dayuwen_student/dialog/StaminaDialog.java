/*
 * Shows the stamina dialog at full display width and turns taps on its buy, use and close views
 * into calls on an optional listener. The constructor sets the layout before binding, so the click
 * handlers can find their views. onStart then widens the window. Every handled tap ends in
 * dismiss, and a buy or use tap first notifies the listener if one is set.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;

/**
 * 体力对话框
 */
public class StaminaDialog extends Dialog {

    public StaminaDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_stamina);
        // A tap outside the window does not close it, so the handled views or the back key are the
        // ways out.
        setCanceledOnTouchOutside(false);

        // Must come after setContentView, because binding looks up the ids among the window's
        // views and fails if one is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width becomes the display width in pixels, so a 1080-pixel-wide display gives a
            // 1080-pixel window; the height already in the window's attributes is kept.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @OnClick({R.id.tv_buy_stamina, R.id.tv_use_stamina, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_stamina:
                if (mOnDialogViewClick != null) {
                    mOnDialogViewClick.onBuyStamina();
                }
                break;
            case R.id.tv_use_stamina:
                if (mOnDialogViewClick != null) {
                    mOnDialogViewClick.onUseStamina();
                }
                break;
        }
        // Reached for all three ids, so the close view only dismisses, and a null listener still
        // closes the dialog.
        dismiss();
    }

    public OnDialogViewClick mOnDialogViewClick;

    public void setOnDialogViewClick(OnDialogViewClick onDialogViewClick) {
        mOnDialogViewClick = onDialogViewClick;
    }

    public interface OnDialogViewClick {
        /**
         * 购买体力
         */
        void onBuyStamina();

        /**
         * 使用体力
         */
        void onUseStamina();
    }
}
