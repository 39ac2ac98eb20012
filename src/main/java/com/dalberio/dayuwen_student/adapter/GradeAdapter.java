/*
 * Lists grade names, marking the row at mCurrentPosition with the selected icon and every other
 * row with the unselected one. Taps play the click sound and report the row's bound position. The
 * caller then either moves the selection with setCurrentPosition and refreshes, or restyles a
 * holder directly through updateSelected.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class GradeAdapter extends BaseAdapter<String> {
    private OnClickListener mListener;
    /**
     * Defaults to 0, so the first grade appears selected until the caller sets another index.
     */
    private int mCurrentPosition = 0;

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    public GradeAdapter(@NonNull Context context, List<String> data, int resId) {
        super(context, data, resId);


    }

    /**
     * Stores the index only; the icons change when rows are bound again.
     */
    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    @Override
    protected void onBind(BaseViewHolder holder, String data, final int position) {
        ((TextView) holder.getView(R.id.search_result_school_grade_tv)).setText(data);
        if (position == mCurrentPosition) {
            updateSelected(holder, true);
        } else {
            updateSelected(holder, false);
        }
        holder.setOnClickListener(R.id.search_result_school_grade_fl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    /**
     * Swaps only the icon; the text and the click handling stay as bound.
     */
    public void updateSelected(BaseViewHolder holder, boolean isSelected) {
        if (isSelected) {
            ((ImageView) holder.getView(R.id.search_result_school_grade_iv)).setImageResource(R.drawable.first_grade_select);
        } else {

            ((ImageView) holder.getView(R.id.search_result_school_grade_iv)).setImageResource(R.drawable.first_grade_no_select);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
