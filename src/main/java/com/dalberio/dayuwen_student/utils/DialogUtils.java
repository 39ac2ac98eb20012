package com.dalberio.dayuwen_student.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dalberio.dayuwen_student.R;

/**
 * Dialogs shared by the screens.
 */
public class DialogUtils {
    /**
     * Shows a spinner until the caller dismisses it when loading ends; touches outside it do not
     * close it.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is already showing when it is returned. The back key can still cancel it,
        // since only outside touches are turned off.
        dialog.show();
        return dialog;
    }
}
