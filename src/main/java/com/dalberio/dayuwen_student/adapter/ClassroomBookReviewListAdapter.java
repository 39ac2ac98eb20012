/*
 * Shows classroom book reviews with the reviewer's avatar, name, comment text and creation date.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.BookReviewModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

/**
 * The mContext used below comes from the project's BaseAdapter.
 */
public class ClassroomBookReviewListAdapter extends BaseAdapter<BookReviewModel> {

    public ClassroomBookReviewListAdapter(@NonNull Context context, List<BookReviewModel> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /**
     * The date drops its last two characters, so a 10-character createDate shows its first 8. A
     * value shorter than two characters throws StringIndexOutOfBoundsException, and a null one
     * throws NullPointerException.
     */
    @Override
    protected void onBind(BaseViewHolder holder, BookReviewModel data, int position) {

        //设置头像
        GlideUtil.loadAvatarPic(mContext, data.getAvatar(), holder.getView(R.id.classroom_book_review_list_item_avatar));
        //设置姓名
        ((TextView)(holder.getView(R.id.classroom_book_review_list_item_name))).setText(data.getMemberName());
        //设置评论
        ((TextView)(holder.getView(R.id.classroom_book_review_list_item_content))).setText(data.getCommentContent());
        //设置日期
        ((TextView)(holder.getView(R.id.classroom_book_review_list_item_date))).setText(data.getCreateDate().substring(0,data.getCreateDate().length() - 2));

    }

}
