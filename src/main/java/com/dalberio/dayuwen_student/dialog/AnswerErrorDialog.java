/*
 * Reports an error in a recorded answer. setData fills the title, the optional image and the
 * options from a LookRecord.DetailBean and empties the feedback box. onStart widens the window to
 * the screen, and onClick passes trimmed, non-empty feedback to the listener. Submitting leaves
 * the dialog open. Closing it by the icon, the back key or a dismiss call from outside fires the
 * dismiss listener, which calls onClose. It uses the same dialog_report_error layout as
 * AnswerQuestionReportErrorDialog but has its own model type, adapter and prompt text.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AnswerErrorOptionAdapter;
import com.dalberio.dayuwen_student.model.LookRecord;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;

/**
 * 答案纠错: the report dialog for a question of an answer record. It reports through the same
 * listener type as {@link AnswerQuestionReportErrorDialog}.
 */
public class AnswerErrorDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivImage;
    private EditText etFeedback;
    private AnswerErrorOptionAdapter mAdapter;

    public AnswerErrorDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_report_error);
        setCanceledOnTouchOutside(false);

        tvTitle = findViewById(R.id.tv_report_error_title);
        ivImage = findViewById(R.id.iv_report_error_image);
        etFeedback = findViewById(R.id.et_report_error);
        RecyclerView recyclerView = findViewById(R.id.rv_report_error_option);
        mAdapter = new AnswerErrorOptionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.tv_report_error_submit).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // Registered once, so every dismissal reports onClose, whatever closed the dialog.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnFeedBackListener != null) {
                    mOnFeedBackListener.onClose();
                }
            }
        });
    }

    /**
     * Can be called again on the same instance for another question. The text box, image and
     * options are all reset, so nothing from the previous question stays.
     */
    public void setData(LookRecord.DetailBean question) {
        etFeedback.setText("");
        tvTitle.setText(question.getTitle());
        if (TextUtils.isEmpty(question.getImage())) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(getContext(), question.getImage(), ivImage);
        }
        // The adapter's own list is cleared before addData, so the new options replace the old
        // ones instead of being appended to them.
        mAdapter.getData().clear();
        mAdapter.addData(question.getOptions());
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
        switch (view.getId()) {
            case R.id.tv_report_error_submit:
                // After trimming, input of only spaces counts as empty and gets the prompt instead
                // of reaching the listener.
                String feedback = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    ToastUtil.shortShow("请描述答案的错误");
                    return;
                }
                if (mOnFeedBackListener != null) {
                    mOnFeedBackListener.onFeedBack(feedback);
                }
                // The dialog stays open after a submit. Only the close icon, the back key or a
                // dismiss call from outside ends it.
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Null until setOnFeedBackListener is called. Until then a valid submit reaches no one and a
     * dismissal reports nothing.
     */
    private AnswerQuestionReportErrorDialog.OnFeedBackListener mOnFeedBackListener;

    public void setOnFeedBackListener(AnswerQuestionReportErrorDialog.OnFeedBackListener onFeedBackListener) {
        mOnFeedBackListener = onFeedBackListener;
    }
}
