/*
 * Shows a title and a description passed to setData in a dialog as wide as the screen. Only the
 * close icon or the back key dismisses it.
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
 * 能力说明: the name of one ability and what it measures.
 */
public class CapabilityAnalysisDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvDescription;

    public CapabilityAnalysisDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_capability_analysis);
        setCanceledOnTouchOutside(false);

        tvTitle = findViewById(R.id.tv_capability_dialog_title);
        tvDescription = findViewById(R.id.tv_capability_dialog_description);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Nothing is cached, so call this before or while the dialog is showing. A second call simply
     * overwrites both texts.
     */
    public void setData(String title, String description) {
        tvTitle.setText(title);
        tvDescription.setText(description);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The height set by the layout stays. Only the width changes, to the full screen width
            // in pixels.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }
}
