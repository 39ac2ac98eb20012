/*
 * Shows one feedback entry passed in by FeedbackListActivity. The avatar and nickname come from
 * stored preferences, while the times, the user's text and the reply come from the entity. Exactly
 * one of the reply block and the no-reply notice is visible, depending on whether the reply
 * content is empty.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.model.FeedbackListEntity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 反馈详情
 */

public class FeedbackListDetailActivity extends StaticActivity {
    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_user_content)
    TextView tvUserContent;
    @BindView(R.id.tv_assistant_time)
    TextView tvAssistantTime;
    @BindView(R.id.tv_assistant_content)
    TextView tvAssistantContent;
    @BindView(R.id.ll_assistant_reply)
    LinearLayout llAssistantReply;
    @BindView(R.id.tv_no_reply)
    TextView tvNoReply;
    /**
     * Set by getBundle from the feedback_detail extra. initEventAndData dereferences it, so
     * getBundle has to have run by then.
     */
    private FeedbackListEntity mFeedbackListData;

    public static void open(Context context, FeedbackListEntity feedbackListEntity) {
        Intent intent = new Intent(context, FeedbackListDetailActivity.class);
        Bundle bundle = new Bundle();
        // This key must match the one getBundle reads; the entity travels as a Serializable.
        bundle.putSerializable("feedback_detail", feedbackListEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getBundle(Bundle extras) {
        mFeedbackListData = (FeedbackListEntity) extras.getSerializable("feedback_detail");
    }

    @Override
    protected void initEventAndData() {
        initToolbar("反馈详情");

        // An unset avatar or nickname preference reads as an empty string.
        GlideUtil.loadPicture((String) SPUtil.get("register_login_user_avatar", ""), civUserAvatar, R.drawable.official_toolbar_no_login_avatar);
        tvUsername.setText((String) SPUtil.get("register_login_user_nick_name", ""));
        tvUserTime.setText(mFeedbackListData.getCreateDate());
        tvUserContent.setText(mFeedbackListData.getContent());
        // The entity's modify date is shown as the reply time.
        tvAssistantTime.setText(mFeedbackListData.getModifyDate());
        tvAssistantContent.setText(mFeedbackListData.getReplyContent());

        // TextUtils.isEmpty treats null and an empty string alike. A missing reply therefore shows
        // the notice and hides the reply block, and any non-empty reply does the reverse.
        tvNoReply.setVisibility(TextUtils.isEmpty(mFeedbackListData.getReplyContent()) ? View.VISIBLE : View.GONE);
        llAssistantReply.setVisibility(!TextUtils.isEmpty(mFeedbackListData.getReplyContent()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back_list_detail;
    }
}
