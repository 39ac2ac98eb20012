/*
 * Shows each feedback item as the user's message followed by a reply. The avatar and nickname come
 * from shared preferences, not from the item, so every row shows the same stored user. The reply
 * block and the divider above it appear only when reply content is present.
 */
package com.dalberio.dayuwen_student.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.FeedbackListEntity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackListEntity, BaseViewHolder> {

    public FeedbackListAdapter() {
        super(R.layout.item_feed_back_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackListEntity item) {
        // The avatar and nickname are read from preferences on every bind, so a change to the
        // stored profile shows once the rows rebind.
        GlideUtil.loadPicture((String) SPUtil.get("register_login_user_avatar", ""), helper.getView(R.id.civ_user_avatar), R.drawable.official_toolbar_no_login_avatar);
        helper.setText(R.id.tv_username, (String) SPUtil.get("register_login_user_nick_name", ""));
        helper.setText(R.id.tv_user_time, item.getCreateDate());
        helper.setText(R.id.tv_user_content, item.getContent());
        helper.setText(R.id.tv_assistant_time, item.getModifyDate());
        helper.setText(R.id.tv_assistant_content, item.getReplyContent());
        // In this library setGone(id, true) makes the view visible, so the divider and the reply
        // block show only when a reply exists.
        helper.setGone(R.id.view_divider, !TextUtils.isEmpty(item.getReplyContent()));
        helper.setGone(R.id.ll_assistant_reply, !TextUtils.isEmpty(item.getReplyContent()));
    }
}
