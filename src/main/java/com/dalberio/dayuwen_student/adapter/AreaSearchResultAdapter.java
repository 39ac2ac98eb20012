/*
 * Lists school search results, each with a rank number and the school name. Tapping a row plays
 * the shared click sound and hands the bound SchoolModel to the listener registered through
 * setListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.SchoolModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class AreaSearchResultAdapter extends BaseAdapter<SchoolModel> {

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    private OnClickListener mListener;

    public AreaSearchResultAdapter(@NonNull Context context, List<SchoolModel> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /**
     * The rank is the 1-based position with a "0" put in front, so position 0 shows "01" and
     * position 4 shows "05".
     */
    @Override
    protected void onBind(BaseViewHolder holder, SchoolModel data, int position) {

        ((TextView)(holder.getView(R.id.area_search_NO))).setText("0" + (position + 1));

        ((TextView)(holder.getView(R.id.area_search_school_name))).setText(data.getName());

        holder.setOnClickListener(R.id.area_search_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                // Without a registered listener, a tap still plays the sound but reports nothing.
                if (mListener != null) {
                    mListener.onClick(data);
                }
            }
        });
    }

    public interface OnClickListener {
        void onClick(SchoolModel data);
    }

}
