/*
 * Shows the unlock-success dialog at full display width, with a read view and a close view. Taps
 * arrive through onViewClicked, which calls the optional listener's onRead only for the read view
 * and dismisses in every case.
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

public class UnLockSuccessDialog extends Dialog {

    public UnLockSuccessDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_unlock_success);
        // A tap outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);

        // Must follow setContentView so the read and close ids can be found.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Stretches the window to the display's pixel width and keeps the height already set
            // in its attributes.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @OnClick({R.id.tv_read, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read:
                if (mOnDialogViewClick != null) {
                    mOnDialogViewClick.onRead();
                }
                break;
        }
        // Also reached for the close view, which has no case, so close only dismisses.
        dismiss();
    }

    public OnDialogViewClick mOnDialogViewClick;

    public void setOnDialogViewClick(OnDialogViewClick onDialogViewClick) {
        mOnDialogViewClick = onDialogViewClick;
    }

    public interface OnDialogViewClick {
        /**
         * 马上阅读
         */
        void onRead();
    }
}
