/*
 * Shows CommentInfoModel.ClassesCircleComments rows, each with the commenter's avatar, nickname
 * and content, and a date with its last two characters cut off.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.CommentInfoModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class CommentInfoAdapter extends BaseAdapter<CommentInfoModel.ClassesCircleComments> {


    public CommentInfoAdapter(@NonNull Context context, List<CommentInfoModel.ClassesCircleComments> data, @LayoutRes int layoutResId) {
        super(context, data, layoutResId);
    }

    /**
     * The date keeps all but its last two characters, so "ABCDEFG" shows "ABCDE"; a date of fewer
     * than two characters makes substring throw, and a null date throws at length().
     */
    @Override
    protected void onBind(BaseViewHolder holder, CommentInfoModel.ClassesCircleComments data, int position) {
        // The avatar view must be an ImageView, the type loadAvatarPic takes.
        GlideUtil.loadAvatarPic(mContext,data.getAvatar(), holder.getView(R.id.comment_info_comment_avatar));
        ((TextView)holder.getView(R.id.comment_info_item_comment_name)).setText(data.getNickname());
        ((TextView)holder.getView(R.id.comment_info_item_comment_content)).setText(data.getContent());
        ((TextView)holder.getView(R.id.comment_info_item_comment_date)).setText(data.getCreateDate().substring(0,data.getCreateDate().length()-2));
    }
}
