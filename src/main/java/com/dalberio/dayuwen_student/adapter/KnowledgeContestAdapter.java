/*
 * Builds the knowledge contest home screen as a header row followed by category rows. The view
 * type depends only on the position, and the same test picks both the holder class and the branch
 * in onBindViewHolder. Each category row makes its own grid adapter over that category's contests.
 * Ranking taps and contest taps all reach one listener, and only the two ranking taps play the
 * click sound here.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.KnowledgeContest;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

/**
 * Knowledge contest home list. Position 0 is the header with the two ranking entries (the caller
 * puts a placeholder item there); every other row is a category with its contests in a grid.
 */
public class KnowledgeContestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CATEGORY = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, held by reference.
     */
    private List<KnowledgeContest> mData;

    public KnowledgeContestAdapter(Context context, List<KnowledgeContest> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever list item sits there, so the item at index 0 is never
        // read.
        return position == 0 ? TYPE_HEADER : TYPE_CATEGORY;
    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder at index 0, so an empty list shows no header either,
        // and a one-item list shows only the header.
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.item_knowledge_contest_header, parent, false));
        }
        return new CategoryViewHolder(mInflater.inflate(R.layout.item_knowledge_contest_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class mirrors the view type chosen in onCreateViewHolder, so a header holder
        // is only ever bound at position 0.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // Both ranking listeners are set again on each bind; they call the listener field at
            // tap time, so one set later still receives the taps.
            header.tvAllRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPoolUtil.getSoundPoolUtil().play();
                    if (mOnCommonItemClickListener != null) {
                        mOnCommonItemClickListener.onAllRanking();
                    }
                }
            });
            header.tvMineRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPoolUtil.getSoundPoolUtil().play();
                    if (mOnCommonItemClickListener != null) {
                        mOnCommonItemClickListener.onMineRanking();
                    }
                }
            });
        } else {
            CategoryViewHolder category = (CategoryViewHolder) holder;
            // The position indexes the list directly, because the placeholder already fills index
            // 0; position 2 shows the item at index 2.
            KnowledgeContest contest = mData.get(position);
            category.tvName.setText(contest.getName());
            // A fresh grid adapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous category's contests.
            ItemKnowledgeContestAdapter itemAdapter = new ItemKnowledgeContestAdapter(contest.getChildren());
            itemAdapter.setOnItemClickListener(new ItemKnowledgeContestAdapter.OnItemClickListener() {
                @Override
                public void onClick(KnowledgeContest.ChildrenBean knowledgeContestItem) {
                    if (mOnCommonItemClickListener != null) {
                        // Passes the tapped child contest itself rather than its position.
                        mOnCommonItemClickListener.onItemClick(knowledgeContestItem);
                    }
                }
            });
            // Each category shows its contests three per line.
            category.rvContest.setLayoutManager(new GridLayoutManager(mContext, 3));
            category.rvContest.setAdapter(itemAdapter);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvAllRanking;
        TextView tvMineRanking;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvAllRanking = itemView.findViewById(R.id.tv_knowledge_contest_all_ranking);
            tvMineRanking = itemView.findViewById(R.id.tv_knowledge_contest_mine_ranking);
        }
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        RecyclerView rvContest;

        CategoryViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_knowledge_contest_category);
            rvContest = itemView.findViewById(R.id.rv_knowledge_contest_item);
            // Turning off nested scrolling leaves scrolling to the outer list.
            rvContest.setNestedScrollingEnabled(false);
        }
    }

    private OnCommonItemClickListener mOnCommonItemClickListener;

    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        mOnCommonItemClickListener = onCommonItemClickListener;
    }

    public interface OnCommonItemClickListener {
        /**
         * 全平台排行
         */
        void onAllRanking();

        /**
         * 我的战绩
         */
        void onMineRanking();

        void onItemClick(KnowledgeContest.ChildrenBean bean);
    }
}
