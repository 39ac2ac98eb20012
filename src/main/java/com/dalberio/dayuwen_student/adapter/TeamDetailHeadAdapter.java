/*
 * Shows team members in a header list with avatar and nickname, an add-friend button for members
 * who are not yet friends, and a leader label. Tapping add-friend passes the Member object to
 * OnAddFriendListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.TeamDetailModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class TeamDetailHeadAdapter extends BaseQuickAdapter<TeamDetailModel.Member, BaseViewHolder> {

    /**
     * Public and read when the button is tapped, so a listener set after rows are bound still
     * takes effect.
     */
    public OnAddFriendListener onAddFriendListener;

    public TeamDetailHeadAdapter(int layoutResId, @Nullable List<TeamDetailModel.Member> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final TeamDetailModel.Member member) {
        GlideUtil.loadAvatarPic(mContext, member.getAvatar(), holder.getView(R.id.iv_avatar));
        ((TextView) holder.getView(R.id.tv_team_name)).setText(member.getNickname());

        // Only "true" in any case counts as already a friend. Null or any other value shows the
        // add-friend button.
        if ("true".equalsIgnoreCase(member.getIsFriend())) {
            holder.getView(R.id.btn_add_friend).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.btn_add_friend).setVisibility(View.VISIBLE);
        }

        // The leader label uses the same string test, so only "true" in any case shows it.
        if ("true".equalsIgnoreCase(member.getLeader())) {
            holder.getView(R.id.tv_team_leader).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_team_leader).setVisibility(View.GONE);
        }

        // The listener is attached on every row, but on friend rows the button is gone and cannot
        // be tapped.
        holder.getView(R.id.btn_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddFriendListener != null) {
                    onAddFriendListener.onAdd(member);
                }
            }
        });
    }

    public void setOnAddFriendListener(OnAddFriendListener onAddFriendListener) {
        this.onAddFriendListener = onAddFriendListener;
    }

    public interface OnAddFriendListener {
        void onAdd(TeamDetailModel.Member item);
    }
}
