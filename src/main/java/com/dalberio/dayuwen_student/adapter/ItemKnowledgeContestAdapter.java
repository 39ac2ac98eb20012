/*
 * Lists KnowledgeContest.ChildrenBean entries in a RecyclerView, one item_knowledge_contest row
 * each, showing the entry's image and name. The list given to the constructor is kept by reference
 * and read directly for the count and for binding. A tap on a row's container hands that row's
 * entry to the listener set with setOnItemClickListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.KnowledgeContest;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class ItemKnowledgeContestAdapter extends RecyclerView.Adapter<ItemKnowledgeContestAdapter.ViewHolder> {
    private List<KnowledgeContest.ChildrenBean> mData;
    /**
     * Read at tap time, not bind time, so a listener set after rows are already shown still
     * receives their taps; while it is null, taps do nothing.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onClick(KnowledgeContest.ChildrenBean knowledgeContestItem);
    }


    public ItemKnowledgeContestAdapter(List<KnowledgeContest.ChildrenBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_contest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KnowledgeContest.ChildrenBean knowledgeContestItem = mData.get(position);
        GlideUtil.loadPicture(knowledgeContestItem.getImage(), holder.ivImage, R.drawable.knowledge_contest_rv_item_icon);
        // The name is written only when it is non-null; a null name leaves the text view as it
        // already was.
        if (knowledgeContestItem.getName() != null) holder.tvBookName.setText(knowledgeContestItem.getName());
        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so a recycled row reports the entry it currently shows.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)mOnItemClickListener.onClick(knowledgeContestItem);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
