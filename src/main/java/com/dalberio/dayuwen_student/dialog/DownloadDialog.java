/*
 * Shows download progress as a bar plus a percent label. Neither the back key nor an outside touch
 * cancels it, so only a dismiss call closes it. setProgress is the only way to change what it
 * shows.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;

/**
 * Progress of the app update download; the download service updates it and closes it.
 */
public class DownloadDialog extends Dialog {

    private ProgressBar pbDownload;
    private TextView tvPercent;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_download);
        setCanceledOnTouchOutside(false);
        // This also blocks the back key, so the dialog stays until it is dismissed in code.
        setCancelable(false);

        pbDownload = findViewById(R.id.pb_download);
        tvPercent = findViewById(R.id.tv_download_percent);
    }

    /**
     * @param percent 0 to 100
     */
    public void setProgress(int percent) {
        pbDownload.setProgress(percent);
        // Both views get the same value: 42 sets the bar to 42 and the label to "42%". ProgressBar
        // clamps out-of-range values, but the label shows the number as given.
        tvPercent.setText(percent + "%");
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
