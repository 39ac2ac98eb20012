/*
 * Shows one capability row per topic: its icon, its title and the share of correct answers as a
 * percentage with one decimal place.
 */
package com.dalberio.dayuwen_student.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class GoodAtTopicAdapter extends BaseQuickAdapter<CapabilityAnalysis, BaseViewHolder> {

    public GoodAtTopicAdapter() {
        super(R.layout.item_record_ability_analysis_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapabilityAnalysis item) {
        GlideUtil.loadPicture(item.getIcon(), helper.getView(R.id.iv_topic));
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_topic_name, item.getTitle());
        }
        // A zero total clears the text so a recycled row does not keep its previous value.
        if (item.getTotal() != 0) {
            // The float cast avoids integer division: right 3 and total 8 give 0.375 × 100 = 37.5,
            // shown as "37.5%", while without the cast 3 / 8 would be 0. String.format uses the
            // default locale, so the decimal mark follows it.
            helper.setText(R.id.tv_scope, String.format("%.1f", ((float) item.getRight() / item.getTotal()) * 100) + "%");
        } else {
            helper.setText(R.id.tv_scope, "");
        }
    }
}
