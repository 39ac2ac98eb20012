/*
 * Binds order line items into list rows: the goods picture through GlideUtil, the item name, and
 * the quantity inserted into the R.string.x format string.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineOrders;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class MineOrdersDetailAdapter extends BaseQuickAdapter<MineOrders.OrderListBean,BaseViewHolder>{

    public MineOrdersDetailAdapter(int layoutResId, @Nullable List<MineOrders.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrders.OrderListBean item) {
       GlideUtil.loadPicture(item.getGoodsImage(), helper.getView(R.id.iv_image));
       helper.setText(R.id.tv_name,item.getName());
       helper.setText(R.id.tv_count,String.format(mContext.getResources().getString(R.string.x),item.getQuantity()));
       // The divider is hidden only on the row whose layout position is the last index, e.g. with
       // three items only position 2 matches mData.size()-1.
       if (helper.getLayoutPosition()==mData.size()-1){
           helper.getView(R.id.divider).setVisibility(View.GONE);
       }
    }
}
