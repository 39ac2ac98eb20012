/*
 * Binds each team invitation to a row built from the layout given to the constructor. The row
 * shows the inviter's avatar, the team name and the invite line. Its accept button plays the click
 * sound and passes that invitation to the listener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.TeamInvitationModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

/**
 * Team invitations: who invites the user into which team, with an accept button per row.
 */
public class TeamVerifyAdapter extends BaseAdapter<TeamInvitationModel> {
    private OnAgreeJoinTeamListener mOnAgreeJoinTeamListener;

    public void setOnAgreeJoinTeamListener(OnAgreeJoinTeamListener onAgreeJoinTeamListener) {
        mOnAgreeJoinTeamListener = onAgreeJoinTeamListener;
    }

    public TeamVerifyAdapter(@NonNull Context context, List<TeamInvitationModel> data, int resId) {
        super(context, data, resId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, final TeamInvitationModel data, int position) {
        // The avatar is loaded through the avatar-specific Glide call, separate from the plain
        // picture loader.
        GlideUtil.loadAvatarPic(mContext, data.getAvatar(), holder.getView(R.id.item_friend_avatar_civ));
        ((TextView) holder.getView(R.id.tv_team_name)).setText(data.getTeamName());
        ((TextView) holder.getView(R.id.item_friend_name_tv)).setText(data.getNickname() + " 邀请你加入团队");
        // The listener is replaced on every bind and captures this row's invitation, so a recycled
        // row reports the invitation it shows now.
        holder.setOnClickListener(R.id.item_friend_challenge_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnAgreeJoinTeamListener != null) {
                    // Nothing happens on accept until setOnAgreeJoinTeamListener has been called.
                    mOnAgreeJoinTeamListener.agree(data);
                }
            }
        });
    }

    public interface OnAgreeJoinTeamListener {
        void agree(TeamInvitationModel data);
    }
}
