/*
 * Shows purchase options from a ReChargeModel list through the project's BaseAdapter and marks one
 * row as selected. onBind fills each row's image, amount and price, and sends taps on the price
 * card to the listener as a position. It shows the check mark only on the row whose position
 * equals mCurrentSelectItem.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.ReChargeModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class ReChargeAdapter extends BaseAdapter<ReChargeModel> {

    private OnCLickListener mListener;
    /**
     * Position of the marked row. setCurrentSelectItem changes it without refreshing anything, so
     * the mark moves only when rows are bound again.
     */
    private int mCurrentSelectItem;

    public void setListener(OnCLickListener listener) {
        mListener = listener;
    }

    public ReChargeAdapter(@NonNull Context context, List<ReChargeModel> data, int layoutId, int currentSelectItem) {
        super(context, data, layoutId);
        this.mCurrentSelectItem = currentSelectItem;
    }

    public void setCurrentSelectItem(int currentSelectItem) {
        this.mCurrentSelectItem = currentSelectItem;
    }

    @Override
    protected void onBind(BaseViewHolder holder, ReChargeModel data, final int position) {

        GlideUtil.loadPic(mContext, data.getImage(),holder.getView(R.id.recharge_number_iv));
        ((TextView) holder.getView(R.id.recharge_number_tv)).setText("x" + data.getIngot());
        ((TextView) holder.getView(R.id.recharge_price_tv)).setText("\uffe5" + data.getMoney());
        holder.setOnClickListener(R.id.recharge_price_cv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is final and captured on each bind, so a recycled holder reports
                    // the position from its latest binding.
                    mListener.click(position);
                }
            }
        });

        if (mCurrentSelectItem == position) {
            updateSelected(holder, true);
        } else {
            updateSelected(holder, false);
        }
    }

    public void updateSelected(BaseViewHolder holder, boolean isSelected) {
        // INVISIBLE rather than GONE keeps the mark's space, so rows keep their size when the
        // selection moves.
        holder.getView(R.id.recharge_price_selected_iv).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnCLickListener {
        void click(int position);
    }

}
