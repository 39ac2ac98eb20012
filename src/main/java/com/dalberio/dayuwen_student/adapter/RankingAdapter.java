/*
 * Shows a leaderboard in a RecyclerView. Each row is inflated from the leader-board item layout
 * and its views are bound through ButterKnife in the holder. onBindViewHolder copies the avatar,
 * nickname and knowledge value from the list entry at that position. The list is kept by
 * reference, so getItemCount follows whatever the caller puts into it, and the screen changes only
 * after the caller notifies the adapter.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Ranking;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<Ranking.ContentBean> mData;

    public RankingAdapter(Context context, List<Ranking.ContentBean> data) {
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params resolve against it.
        View view = mInflater.inflate(R.layout.item_leader_board_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.loadPicture(mData.get(position).getAvatar(), holder.leaderBoardMineAvatar);
        holder.leaderBoardMineName.setText(mData.get(position).getNickname());
        holder.leaderBoardMineFraction.setText(mData.get(position).getKnowledge());
        // Rank numbers start at 4: position 0 shows "4" and position 2 shows "6".
        holder.leaderBoardMineRank.setText(String.valueOf(position + 4));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leader_board_mine_rank)
        TextView leaderBoardMineRank;
        @BindView(R.id.leader_board_superb_rank_icon)
        ImageView leaderBoardSuperbRankIcon;
        @BindView(R.id.leader_board_mine_avatar)
        CircleImageView leaderBoardMineAvatar;
        @BindView(R.id.leader_board_mine_name)
        TextView leaderBoardMineName;
        @BindView(R.id.leader_board_mine_fraction)
        TextView leaderBoardMineFraction;

        public ViewHolder(View itemView) {
            super(itemView);
            // Finds the generated ViewBinding for this class and fills the annotated fields; the
            // Unbinder it returns is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }
}
