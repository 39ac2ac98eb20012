/*
 * Shows a list of comments, each with avatar, user name, content and date, using ViewHolders whose
 * views ButterKnife binds from the item_comment layout.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.CommentList;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * The same list object passed to the constructor, not a copy; getItemCount and
     * onBindViewHolder both read it, so changes to it need a notify call before the RecyclerView
     * shows them.
     */
    private List<CommentList.ContentBean> mData;
    private LayoutInflater mInflater;

    public CommentAdapter(Context context, List<CommentList.ContentBean> data) {
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        return new CommentViewHolder(mInflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentList.ContentBean item = mData.get(position);
        GlideUtil.loadPicture(item.getAvatar(), holder.ivAvatar);
        holder.tvName.setText(item.getUsername());
        holder.tvComment.setText(item.getContent());
        // Keeps the text before the first space, so a value "A B" shows "A"; a value without a
        // space is shown whole.
        holder.tvTime.setText(item.getCreateDate().split(" ")[0]);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_time)
        TextView tvTime;

        /**
         * ButterKnife.bind fills the four annotated fields from view, so they can be used once the
         * constructor returns.
         */
        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
