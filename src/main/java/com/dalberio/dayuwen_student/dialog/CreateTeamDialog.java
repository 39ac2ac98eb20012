/*
 * Collects a team name. The confirm button trims the input and rejects empty text with a toast.
 * Otherwise it passes the name to the listener and closes. The close icon and the back key dismiss
 * the dialog without calling the listener.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.utils.ToastUtil;

/**
 * 创建团队: asks for the team name and hands it to the listener.
 */
public class CreateTeamDialog extends Dialog {

    private EditText etTeamName;

    public CreateTeamDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_create_team);
        setCanceledOnTouchOutside(false);

        etTeamName = findViewById(R.id.et_team_name);
        findViewById(R.id.tv_create_team_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns input of only spaces into empty text. A name that passes
                // therefore starts and ends with a non-space character.
                String teamName = etTeamName.getText().toString().trim();
                if (TextUtils.isEmpty(teamName)) {
                    ToastUtil.shortShow("请输入团队名称");
                    return;
                }
                if (mOnTeamNameListener != null) {
                    mOnTeamNameListener.onTeamName(teamName);
                }
                // Dismisses even when no listener is set. The typed text is not cleared, so it is
                // still there if the same instance is shown again.
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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

    /**
     * Null until set. A null listener lets confirm close the dialog without passing the name on.
     */
    public OnTeamNameListener mOnTeamNameListener;

    public void setOnTeamNameListener(OnTeamNameListener onTeamNameListener) {
        mOnTeamNameListener = onTeamNameListener;
    }

    public interface OnTeamNameListener {
        void onTeamName(String teamName);
    }
}
