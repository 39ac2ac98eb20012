/*
 * Shows home-page columns with their name, people text and image, and reports taps on each row's
 * look button by position. Only the look button is wired; the rest of the row gets no listener
 * from this adapter.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class HomeColumnAdapter extends BaseQuickAdapter<HomeColumn, BaseViewHolder> {
    /**
     * Public, and also set through setOnHomeColumnListener; while it is null, the button does
     * nothing.
     */
    public OnHomeColumnListener mOnHomeColumnListener;

    public HomeColumnAdapter() {
        super(R.layout.item_home_column);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeColumn item) {
        helper.setText(R.id.official_reading_column_raiders, item.getName());
        helper.setText(R.id.official_reading_column_raiders_info, item.getPeople());
        GlideUtil.loadPicture(item.getImage(), helper.getView(R.id.official_reading_column_iv));
        helper.getView(R.id.btn_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHomeColumnListener != null) {
                    // getLayoutPosition is read at tap time, so the index matches the row's
                    // current place even after items move.
                    mOnHomeColumnListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnHomeColumnListener(OnHomeColumnListener onHomeColumnListener) {
        mOnHomeColumnListener = onHomeColumnListener;
    }

    public interface OnHomeColumnListener {
        void onItemClick(int position);
    }
}
