/*
 * Modal that shows a level introduction. The constructor keeps a reference to the content view and
 * wires the close icon to dismiss; setContent fills the text, and onStart widens the window to the
 * screen width.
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

/**
 * 关卡介绍: shows the level introduction passed by the caller.
 */
public class PassIntroDialog extends Dialog {

    /**
     * Looked up once in the constructor, so setContent works whether it is called before or after
     * the dialog is shown.
     */
    private TextView tvContent;

    public PassIntroDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_pass_intro);
        setCanceledOnTouchOutside(false);

        tvContent = findViewById(R.id.tv_pass_intro_content);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        tvContent.setText(content);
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
}
