/*
 * Binds team member rows only to make each row's detail area clickable, and onBind reads no field
 * of the Member. A tap reports the bind-time position to OnItemClickListener and is ignored while
 * no listener is set.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.TeamModel;

import java.util.List;

public class TeamAdapter extends BaseAdapter<TeamModel.Member> {

    /**
     * Public, so it can be assigned directly as well as through the setter. It is read when the
     * row is tapped.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TeamAdapter(@NonNull Context context, List<TeamModel.Member> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, TeamModel.Member member, final int position) {
        holder.setOnClickListener(R.id.ll_team_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(position);
                }
            }

        });
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
