/*
 * Lists class members as avatars. Each row loads the member's avatar, shows a monitor label when
 * the member is marked as head, and reports avatar taps, with the tapped member, to the
 * OnClickListener given to setListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.ClassModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassroomStudentListAdapter extends BaseAdapter<ClassModel.Member> {
    /**
     * Null until setListener runs; avatar taps before that do nothing.
     */
    private OnClickListener mListener;

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public ClassroomStudentListAdapter(@NonNull Context context,
                                       List<ClassModel.Member> data,
                                       @LayoutRes int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, final ClassModel.Member data, int position) {
        CircleImageView crvAvatar = holder.getView(R.id.classroom_student_list_item_avatar_civ);
        GlideUtil.loadAvatarPic(mContext, data.getAvatar(), crvAvatar);
        // head is compared with "true" ignoring case; null or any other value hides the label with
        // GONE so it takes no space, and setting both cases keeps recycled rows from showing a
        // stale label.
        if ("true".equalsIgnoreCase(data.getHead())) {
            holder.getView(R.id.classroom_student_list_item_monitor_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.classroom_student_list_item_monitor_tv).setVisibility(View.GONE);
        }
        // The listener receives the bound Member itself, captured as final, rather than a
        // position.
        holder.setOnClickListener(R.id.classroom_student_list_item_avatar_civ, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(data);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(ClassModel.Member member);
    }
}
