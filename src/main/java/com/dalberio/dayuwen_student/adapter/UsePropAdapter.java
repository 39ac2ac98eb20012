/*
 * Shows each owned prop with its picture, name and count. It hands the prop to the listener when
 * the row's use button is pressed. The row layout and the starting list come from the caller.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

/**
 * Props the user owns, each with a use button.
 */
public class UsePropAdapter extends BaseQuickAdapter<UseProp, BaseViewHolder> {

    public UsePropAdapter(int layoutResId, @Nullable List<UseProp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UseProp item) {
        GlideUtil.loadPic(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_prop));
        helper.setText(R.id.tv_name, item.getName());
        // Shows the count after an X, so a sum of 3 reads "X3".
        helper.setText(R.id.tv_count, "X" + item.getSum());
        // Set on every bind with this row's item captured, so a recycled button reports the prop
        // it shows now; no tap is reported until a listener is set.
        helper.getView(R.id.btn_use_prop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUsePropListener != null) {
                    mOnUsePropListener.onUsed(item);
                }
            }
        });
    }

    private OnUsePropListener mOnUsePropListener;

    public void setOnUsePropListener(OnUsePropListener onUsePropListener) {
        mOnUsePropListener = onUsePropListener;
    }

    public interface OnUsePropListener {
        void onUsed(UseProp useProp);
    }
}
