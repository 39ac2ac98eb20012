/*
 * Shows a ranked leaderboard of ContentBean entries in list order. The first three rows get medal
 * images, later rows a numeric rank, and every row an avatar, a nickname and a points value.
 * ButterKnife fills each ViewHolder's view fields when the holder is created, and onBindViewHolder
 * then writes the entry at that position into them.
 */
package com.dalberio.dayuwen_student.adapter;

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
import com.dalberio.dayuwen_student.model.AllLeaderBoard;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllLeaderBoardAdapter extends RecyclerView.Adapter<AllLeaderBoardAdapter.ViewHolder> {

    /**
     * Kept by reference. Its order is the rank order, and its size is the row count.
     */
    private List<AllLeaderBoard.ContentBean> mData;

    public AllLeaderBoardAdapter(List<AllLeaderBoard.ContentBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public AllLeaderBoardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AllLeaderBoardAdapter.ViewHolder holder, int position) {
        AllLeaderBoard.ContentBean model = mData.get(position);
        // Every branch sets the visibility of both rank views because holders are reused: a holder
        // that showed a medal at position 1 may next show position 7, and the reverse.
        if (position == 0) {
            holder.leaderBoardMineRank.setVisibility(View.GONE);
            holder.leaderBoardSuperbRankIcon.setVisibility(View.VISIBLE);
            holder.leaderBoardSuperbRankIcon.setImageResource(R.drawable.all_leader_board_first);
        } else if (position == 1) {
            holder.leaderBoardMineRank.setVisibility(View.GONE);
            holder.leaderBoardSuperbRankIcon.setVisibility(View.VISIBLE);
            holder.leaderBoardSuperbRankIcon.setImageResource(R.drawable.all_leader_board_second);
        } else if (position == 2) {
            holder.leaderBoardMineRank.setVisibility(View.GONE);
            holder.leaderBoardSuperbRankIcon.setVisibility(View.VISIBLE);
            holder.leaderBoardSuperbRankIcon.setImageResource(R.drawable.all_leader_board_third);
        } else {
            holder.leaderBoardSuperbRankIcon.setVisibility(View.GONE);
            holder.leaderBoardMineRank.setVisibility(View.VISIBLE);
            // Ranks are 1-based: position 3 shows "4" and position 9 shows "10".
            int index = position + 1;
            holder.leaderBoardMineRank.setText(String.valueOf(index));
        }
        // Loads the avatar, using the no-login avatar drawable as the fallback image.
        GlideUtil.loadPicture(model.getAvatar(), holder.leaderBoardMineAvatar, R.drawable.official_toolbar_no_login_avatar);
        // A null nickname, or null points below, leaves that TextView as it was, so a reused
        // holder can still show an earlier row's text.
        if (model.getNickname() != null) {
            holder.leaderBoardMineName.setText(model.getNickname());
        }
        if (model.getPoints() != null) {
            holder.leaderBoardMineFraction.setText(model.getPoints());
        }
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
            // Fills the @BindView fields from itemView. This must happen before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}
