/*
 * Lists team members with avatar and nickname. The leader row shows a head badge, and every other
 * row shows a remove button that hands the Member itself to OnRemoveMemberListener. The waiting
 * label is hidden on both kinds of row.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.TeamDetailModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class TeamDetailAdapter extends BaseQuickAdapter<TeamDetailModel.Member, BaseViewHolder> {

    private OnRemoveMemberListener mOnRemoveMemberListener;

    public void setOnRemoveMemberListener(OnRemoveMemberListener onRemoveMemberListener) {
        this.mOnRemoveMemberListener = onRemoveMemberListener;
    }

    public TeamDetailAdapter(int layoutResId, @Nullable List<TeamDetailModel.Member> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamDetailModel.Member item) {

        GlideUtil.loadAvatarPic(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_team_name, item.getNickname());

        // Leader is a string flag, and only "true" in any case marks the leader, whose row shows
        // the head badge and no remove button. Any other value, null included, shows the remove
        // button.
        if ("true".equalsIgnoreCase(item.getLeader())) {
            helper.getView(R.id.btn_head).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_out).setVisibility(View.GONE);
            helper.getView(R.id.tv_wait).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_head).setVisibility(View.GONE);
            helper.getView(R.id.btn_out).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wait).setVisibility(View.GONE);

            // The listener is attached only on non-leader rows and passes the item instead of its
            // position, so the receiver gets the member object directly. On a leader row the
            // button is gone, so any listener left from an earlier bind cannot be tapped.
            helper.getView(R.id.btn_out).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while no remove listener is set does nothing.
                    if (mOnRemoveMemberListener != null) {
                        mOnRemoveMemberListener.remove(item);
                    }
                }
            });
        }

    }

    public interface OnRemoveMemberListener {
        void remove(TeamDetailModel.Member item);
    }
}
