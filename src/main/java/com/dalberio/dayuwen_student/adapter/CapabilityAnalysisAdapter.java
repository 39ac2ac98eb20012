/*
 * Binds one ability row per CapabilityAnalysis: a gradient progress bar filled to right out of
 * total, and a label that rates the ratio as 弱, 中 or 强 with a percentage.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

public class CapabilityAnalysisAdapter extends BaseQuickAdapter<CapabilityAnalysis,BaseViewHolder> {
    public CapabilityAnalysisAdapter() {
        super(R.layout.item_capability_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapabilityAnalysis item) {
        // An empty title leaves the name view's text as it was.
        if (!TextUtils.isEmpty(item.getTitle())) helper.setText(R.id.tv_capability_name,item.getTitle());

        ShapeCornersProgressBar capability= helper.getView(R.id.sc_pb_capability);
        // A zero total skips both the bar and the division and shows 弱 0.0%.
        if (item.getTotal() != 0){
            capability.setMax(item.getTotal());
            capability.setProgress(item.getRight());

            // Casting to float first avoids integer division. Right 2 of total 5 gives 0.4, which
            // falls in the 中 band and prints 中 40.0%.
            float progress=(float) item.getRight()/item.getTotal();
            String degree;
            // Below 0.333333 rates as 弱, below 0.666666 as 中, and anything else as 强. Exactly 1 of
            // 3 gives 0.33333334f and lands in 中, while 2 of 3 lands in 强.
            if (progress < 0.333333){
                degree = "弱";
                capability.setStartColor(ContextCompat.getColor(mContext,R.color.search_result_item_bg));
                capability.setEndColor(ContextCompat.getColor(mContext,R.color.record_ability_progress_weak_end));
            }else if (progress < 0.666666){
                degree = "中";
                capability.setStartColor(ContextCompat.getColor(mContext,R.color.record_study_value_text));
                capability.setEndColor(ContextCompat.getColor(mContext,R.color.record_ability_progress_medium_start));
            }else {
                degree = "强";
                capability.setStartColor(ContextCompat.getColor(mContext,R.color.record_progress_start));
                capability.setEndColor(ContextCompat.getColor(mContext,R.color.record_progress_end));
            }
            progress*=100;
            helper.setText(R.id.tv_degree, degree+" "+String.format("%.1f",progress) + "%");
        }else {
            helper.setText(R.id.tv_degree,"弱 0.0%");
        }
    }
}
