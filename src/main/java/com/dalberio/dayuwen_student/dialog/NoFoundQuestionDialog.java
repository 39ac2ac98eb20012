/*
 * Modal notice with a single confirm button whose anonymous listener only dismisses, with no sound
 * and no callback; onStart stretches the window to the screen width and keeps the layout's height.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.dalberio.dayuwen_student.R;

/**
 * Tells the user that the chosen level has no questions yet; its only button closes it.
 */
public class NoFoundQuestionDialog extends Dialog {

    public NoFoundQuestionDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_no_found_question);
        // Outside touches are ignored, which leaves the confirm button and the back key as the
        // ways to close it.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_no_found_question_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
