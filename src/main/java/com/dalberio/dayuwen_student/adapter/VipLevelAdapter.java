/*
 * Shows each gift of a VIP level as its name and an X-prefixed count, using the fixed
 * item_vip_level row layout.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.VIPDetailModel;

/**
 * Gift goods of a VIP level: name and count of each.
 */
public class VipLevelAdapter extends BaseQuickAdapter<VIPDetailModel.Goods, BaseViewHolder> {

    public VipLevelAdapter() {
        super(R.layout.item_vip_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPDetailModel.Goods item) {
        helper.setText(R.id.tv_vip_goods_name, item.getName());
        // A sum of 5 shows as "X5".
        helper.setText(R.id.tv_vip_goods_count, "X" + item.getSum());
    }
}
