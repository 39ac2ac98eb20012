/*
 * Screen where the user types feedback and submits it together with the stored login token. The
 * presenter answers through submitFeedbackSuccess or showError, and each of these shows a toast.
 * On success the screen also notifies the list screen over RxBus and then closes.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈
 */

public class FeedbackActivity extends DynamicActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.feedback_et)
    EditText feedbackEt;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.settings_feedback);
    }

    @Override
    public void submitFeedbackSuccess(String msg) {
        // Posts the refresh tag before finishing, so FeedbackListActivity reloads page 1 and the
        // new entry appears.
        RxBus.get().post("REFRESH_FEED_BACK_LIST");
        showToast(msg);
        finish();
    }

    @OnClick(R.id.feedback_btn)
    public void onViewClicked() {
        String feedback = feedbackEt.getText().toString();
        // Only non-empty text is sent; an empty field shows a toast and makes no request. If no
        // token is stored, the token sent is an empty string.
        if (!TextUtils.isEmpty(feedback)) {
            mPresenter.submitFeedback(feedback, (String) SPUtil.get("register_login_user_token", ""));
        } else {
            showToast("反馈内容不能为空！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);//统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
