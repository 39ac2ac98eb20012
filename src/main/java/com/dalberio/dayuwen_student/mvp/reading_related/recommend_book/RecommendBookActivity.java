/*
 * Lets a student recommend a book by name and reason, sending both to the presenter along with a
 * stored login token. Both fields must be non-empty before anything is sent. The presenter reports
 * back through showResult, which shows the server's message and opens
 * RecommendBookSuccessActivity, or through showError, which only shows a toast. The view fields
 * are filled in by RecommendBookActivity_ViewBinding.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.recommend_book;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 书籍推荐
 */
public class RecommendBookActivity extends DynamicActivity<RecommendBookPresenter> implements RecommendBookContract.View {

    @BindView(R.id.recommend_reason_tv)
    TextView recommendReasonTv;
    @BindView(R.id.recommend_book_reason_et)
    EditText recommendBookReasonEt;
    @BindView(R.id.recommend_book_name_tv)
    TextView recommendBookNameTv;
    @BindView(R.id.recommend_book_name_et)
    EditText recommendBookNameEt;

    @Override
    protected int getLayout() {
        return R.layout.activity_recommend_book;
    }

    @Override
    protected RecommendBookPresenter createPresenter() {
        return new RecommendBookPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.recommend_book_toolbar_name);
        // On any touch, the reason field becomes focusable in touch mode, whatever focus state it
        // started with. Returning false lets the EditText still handle the touch itself, so the
        // cursor and keyboard work as usual.
        recommendBookReasonEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recommendBookReasonEt.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @OnClick({R.id.recommend_book_commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_book_commit_btn:
                // The name is checked before the reason, so if both are empty only the name
                // message appears. TextUtils.isEmpty rejects only null or zero-length text, so
                // whitespace-only input passes.
                String bookName = recommendBookNameEt.getText().toString();
                if (TextUtils.isEmpty(bookName)) {
                    showToast("书籍名称不能为空");
                    return;
                }
                String reason = recommendBookReasonEt.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    showToast("推荐理由不能为空");
                    return;
                }
                // If no token is stored, the default "" is returned and the request still goes out
                // with an empty token.
                String registerLoginUserToken = (String) SPUtil.get("register_login_user_token", "");
                mPresenter.recommend(bookName, reason, registerLoginUserToken);
                break;
        }
    }

    @Override
    public void showResult(String result) {
        showToast(result);
        // The success screen is started on top of this one, which is not finished and stays on the
        // back stack.
        startActivity(new Intent(this, RecommendBookSuccessActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics onResume here and onPause below must stay paired so session timing stays
        // correct.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
