/*
 * Binds each MineBadge to an item_all_badge_rv row, whose only bound content is the badge image
 * handed to GlideUtil.loadPicture with the all_badge_item_iv view.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineBadge;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class MineBadgeAdapter extends BaseQuickAdapter<MineBadge, BaseViewHolder> {
    public MineBadgeAdapter() {
        super(R.layout.item_all_badge_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBadge item) {
        GlideUtil.loadPicture(item.getImage(), helper.getView(R.id.all_badge_item_iv));
    }
}
