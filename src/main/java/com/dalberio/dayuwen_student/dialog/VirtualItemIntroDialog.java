/*
 * Modal explaining the app's virtual items, closed through its close icon or the back key.
 * ButterKnife.bind in the constructor connects the @OnClick method to iv_close, and onStart
 * stretches the window to the screen width.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;

/**
 * 虚拟物品说明: what gold, silver, ingots, knowledge value and prestige are for.
 */
public class VirtualItemIntroDialog extends Dialog {

    public VirtualItemIntroDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_virtual_item_intro);
        setCanceledOnTouchOutside(false);

        // Has to follow setContentView, because binding looks up iv_close in the view tree already
        // set on this dialog.
        ButterKnife.bind(this);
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

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}
