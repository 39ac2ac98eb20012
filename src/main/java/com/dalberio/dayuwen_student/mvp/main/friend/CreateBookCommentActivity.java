/*
 * Screen for writing a text comment and sending it either as a dynamic comment or as a book
 * review, chosen by an intent flag. At start-up it reads the flag and the class id and attaches a
 * watcher that counts the input and caps it at 200 characters. A publish click checks for empty
 * text, reads the saved token and calls the matching presenter method. The presenter answers
 * through one of two success callbacks, each of which posts its own RxBus event type, shows the
 * message and closes the screen.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateClassDynamicFragmentEvent;
import com.dalberio.dayuwen_student.event.UpdateClassWriteFragmentEvent;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

public class CreateBookCommentActivity extends DynamicActivity<CreateBookCommentPresenter>
        implements CreateBookCommentContract.View {

    @BindView(R.id.toolbar_back_icon)
    ImageView toolbarBackIcon;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.create_dynamic)
    ClickEffectTextView createDynamic;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.remaining_text_number)
    TextView remainingTextNumber;

    //是否是动态界面过来的
    private boolean isFromDynamic = false;
    //班课id
    private String schoolId;
    //评论的内容
    private CharSequence commentContent;
    //最大输入限制
    private final static int MAX_INPUT_SIZE = 200;

    @Override
    protected CreateBookCommentPresenter createPresenter() {
        return new CreateBookCommentPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 发表互动评论成功后的回调
     *
     * @param msg 成功消息提示
     */
    @Override
    public void publishBookReviewSuccess(String msg) {
        //发送更新书本评论数据事件
        RxBus.get().post(new UpdateClassWriteFragmentEvent());
        showToast(msg);
        finish();
    }

    @Override
    public void publishDynamicReViewSuccess(String msg) {
        //发送更新动态评论数据事件
        RxBus.get().post(new UpdateClassDynamicFragmentEvent());
        showToast(msg);
        finish();
    }

    @Override
    protected void initEventAndData() {
        toolbarTv.setText("评论");
        // A missing extra leaves the flag false, so the book-review path is the fallback. The
        // class id is passed unchanged as the first argument of whichever publish call is made.
        isFromDynamic = getIntent().getBooleanExtra("intent_is_from_dynamic", false);
        schoolId = getIntent().getStringExtra("intent_class_id");
        //监听输入，更新已输入的字数
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the editor's live text for afterTextChanged, which runs after this method
                // for the same edit, so it is set there.
                commentContent = charSequence;
                remainingTextNumber.setText("字数(" + commentContent.length() + "/" + MAX_INPUT_SIZE + ")");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //超过最大输入长度时截断
                if (commentContent.length() > MAX_INPUT_SIZE) {
                    // Worked case: pasting 250 characters shows 250/200, then this delete removes
                    // indices 200 to 249. The delete fires the watcher again, which shows 200/200
                    // and, at length 200, skips this branch, so the nesting stops after one level.
                    editable.delete(MAX_INPUT_SIZE, editable.length());
                    remainingTextNumber.setTextColor(
                            ContextCompat.getColor(CreateBookCommentActivity.this,
                                    R.color.knowledge_contest_record_time_text));
                    // Puts the cursor at the new end of the text, since the removed span may have
                    // held it.
                    etContent.setSelection(editable.length());
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back_icon, R.id.create_dynamic})
    public void onViewClicked(View view) {
        // The click sound plays for both buttons before the id is checked.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                finish();
                break;
            case R.id.create_dynamic:
                // TextUtils.isEmpty rejects only a zero-length string, so text made only of spaces
                // is still sent.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showToast("发表内容不能为空！");
                    return;
                }
                if (isFromDynamic) {
                    // The token comes from SPUtil with an empty-string default, so an empty token
                    // is sent when none is stored.
                    mPresenter.publishDynamicReView(schoolId, etContent.getText().toString(), (String) SPUtil.get("register_login_user_token", ""));
                } else {
                    mPresenter.publishBookReview(schoolId, etContent.getText().toString(), (String) SPUtil.get("register_login_user_token", ""));
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_book_comment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so the Umeng analytics SDK can time this page's
        // foreground session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
