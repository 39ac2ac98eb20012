/*
 * Shows a pay-to-unlock prompt at full display width. The caller sets the price shown in the hint
 * and a pay listener. Either button plays a sound and closes the dialog, and the pay button also
 * notifies the listener. The three view fields are filled by the binding run in the constructor,
 * so setPayCount works only once construction has finished.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

public class UnlockDialog extends Dialog {

    @BindView(R.id.open_lock_dialog_pay_btn)
    TextView openLockDialogPayBtn;
    @BindView(R.id.open_lock_dialog_hint)
    TextView openLockDialogHint;
    @BindView(R.id.open_lock_dialog_cancel_btn)
    ImageView openLockDialogCancelBtn;

    public UnlockDialog(@NonNull Context context) {
        super(context, R.style.Dialog);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_open_lock);
        // Fills the three view fields, so it has to run after setContentView.
        ButterKnife.bind(this);
    }

    public void setPayCount(int count) {
        // A count of 30 shows "解锁课本需要30银币". The number is inserted exactly as given, including
        // zero or a negative value.
        openLockDialogHint.setText("解锁课本需要" + count + "银币");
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

    @OnClick({R.id.open_lock_dialog_pay_btn, R.id.open_lock_dialog_cancel_btn})
    public void onViewClicked(View view) {
        // The sound plays for both buttons, before any listener runs.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.open_lock_dialog_pay_btn:
                if (mOnPayClickListener != null) {
                    mOnPayClickListener.onPay();
                }
                break;
        }
        // Cancel has no case, so it only closes the dialog; a missing listener still closes it.
        dismiss();
    }

    public OnPayClickListener mOnPayClickListener;

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        mOnPayClickListener = onPayClickListener;
    }

    public interface OnPayClickListener {
        void onPay();
    }
}
