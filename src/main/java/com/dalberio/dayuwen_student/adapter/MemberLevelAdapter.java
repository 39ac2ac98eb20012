/*
 * Binds one row per VIP level through the shared BaseAdapter. Each row shows the level's image and
 * price and marks the level whose id matches the userVip given to the constructor. A tap on the
 * row's layout reports the level id to the listener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.MemberLevelModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class MemberLevelAdapter extends BaseAdapter<MemberLevelModel.Vips> {

    private OnClickListener mListener;
    private String userVip;


    public interface OnClickListener{
        void onClick(String id);
    }

    public void setListener(OnClickListener listener){
        mListener=listener;
    }

    public MemberLevelAdapter(@NonNull Context context, List<MemberLevelModel.Vips> list, int itemRes,String userVip) {
        super(context, list, itemRes);
        this.userVip=userVip;
    }

    @Override
    protected void onBind(BaseViewHolder holder, MemberLevelModel.Vips data, int position) {

        GlideUtil.loadPic(mContext,data.getImage(),holder.getView(R.id.member_level_vip_iv));
        ((TextView)holder.getView(R.id.member_level_vip_money_number)).setText(data.getPrice());
        // The match ignores case, so an id "a1" and a userVip "A1" count as the current level.
        // Only matching rows show the marker and all others hide it, which also resets recycled
        // rows.
        if (userVip.equalsIgnoreCase(data.getId())) {
            holder.getView(R.id.member_level_vip_current_level).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.member_level_vip_current_level).setVisibility(View.GONE);
        }


        holder.setOnClickListener(R.id.member_level_vip_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at tap time, so setListener may be called after binding; with
                // no listener a tap does nothing.
                if (mListener!=null){
                    mListener.onClick(data.getId());
                }
            }
        });

    }
}
