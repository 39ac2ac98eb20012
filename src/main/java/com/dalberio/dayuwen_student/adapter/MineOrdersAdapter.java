/*
 * Shows the user's orders, each row holding its creation date and a nested vertical list of the
 * order's entries. Every bind gives the row's inner RecyclerView a new LinearLayoutManager and a
 * new MineOrdersDetailAdapter built from item.getOrderList(). A recycled row therefore drops the
 * previous order's entries.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineOrders;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;

public class MineOrdersAdapter extends BaseQuickAdapter<MineOrders, BaseViewHolder> {
    public MineOrdersAdapter() {
        super(R.layout.item_mine_orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrders item) {
        helper.setText(R.id.tv_time, TimeStampTransformUtil.getCorrectDate(item.getCreateDate()));
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new MineOrdersDetailAdapter(R.layout.item_mine_orders_detail,item.getOrderList()));
    }

}
