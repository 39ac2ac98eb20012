/*
 * Lists class names as rows where at most one position, the one held in mSelectPosition, is drawn
 * with the highlight text color and background, and every other row with the plain pair. Tapping a
 * row plays the click sound and passes its index to the listener; moving the highlight is left to
 * the caller through setSelectPosition.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.FindClassModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class FindClassAdapter extends BaseAdapter<FindClassModel> {
    private OnClickListener mListener;
    /**
     * Starts at 0, so the first row is highlighted until the caller picks another; a value outside
     * the list highlights no row.
     */
    private int mSelectPosition = 0;

    public FindClassAdapter(@NonNull Context context,
                            List<FindClassModel> data,
                            int resId) {
        super(context, data, resId);
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the index; rows change their look on their next bind, so the caller has to
     * refresh the list for the new highlight to show.
     */
    public void setSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    @Override
    protected void onBind(BaseViewHolder holder, FindClassModel data, final int position) {
        ((TextView) holder.getView(R.id.search_result_school_grade_tv)).setText(data.getName());
        holder.getView(R.id.search_result_school_grade_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mListener != null) {
                    // position is the one captured when the row was bound, not read from the
                    // holder at tap time.
                    mListener.onClick(position);
                }
            }
        });

        // Both branches set text color and background together, so a recycled row drops the look
        // of its previous position.
        if (position == mSelectPosition) {
            ((TextView) holder.getView(R.id.search_result_school_grade_tv)).setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.getView(R.id.search_result_school_grade_rl).setBackgroundColor(ContextCompat.getColor(mContext, R.color.choose_class_item_bg));
        } else {
            ((TextView) holder.getView(R.id.search_result_school_grade_tv)).setTextColor(ContextCompat.getColor(mContext, R.color.reading_related_leader_board_text));
            holder.getView(R.id.search_result_school_grade_rl).setBackgroundColor(ContextCompat.getColor(mContext, R.color.join_new_class_item_bg));
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
