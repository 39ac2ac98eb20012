/*
 * Lists friend requests with avatar, nickname and username, and shows either an accepted marker or
 * an accept button on each row, depending on the request's status. Pressing the button plays the
 * click sound and hands the request and its bound position to the OnAgreeListener; the adapter
 * itself changes no status.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.FriendVerificationModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class FriendVerificationAdapter extends BaseAdapter<FriendVerificationModel> {
    private OnAgreeListener mOnAgreeListener;

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        mOnAgreeListener = onAgreeListener;
    }

    public FriendVerificationAdapter(@NonNull Context context, List<FriendVerificationModel> data, int resId) {
        super(context, data, resId);


    }

    @Override
    protected void onBind(BaseViewHolder holder, final FriendVerificationModel data, final int position) {
        GlideUtil.loadAvatarPic(mContext, data.getAvatar(),holder.getView(R.id.item_friend_avatar_civ));
        ((TextView) holder.getView(R.id.item_friend_name_tv)).setText(data.getNickname());
        ((TextView) holder.getView(R.id.item_friend_phone_tv)).setText(data.getUsername());
        ((TextView) holder.getView(R.id.item_friend_challenge_btn)).setText("接受");
        // The check ignores case and tolerates null: a null or any other status shows the button,
        // so only requests whose status reads agree, in any case, are shown as accepted.
        if ("agree".equalsIgnoreCase(data.getStatus())) {
            holder.getView(R.id.item_friend_agree).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_friend_challenge_btn).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.item_friend_agree).setVisibility(View.GONE);
            holder.getView(R.id.item_friend_challenge_btn).setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is hidden, but a view set to GONE takes no
        // taps, so accepted rows cannot fire agree.
        holder.setOnClickListener(R.id.item_friend_challenge_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnAgreeListener != null) {
                    mOnAgreeListener.agree(data, position);
                }
            }
        });
    }

    /**
     * agree receives the model itself, so the handler can change its status and rebind the row at
     * position.
     */
    public interface OnAgreeListener {
        void agree(FriendVerificationModel data, int position);
    }
}
