/*
 * Tab strip for battle level categories: each tab shows its name, and the underline is visible
 * only while the item's checked flag is set. The adapter itself never changes that flag.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.AllBattleLevelCategory;

public class AllRecordTabAdapter extends BaseQuickAdapter<AllBattleLevelCategory, BaseViewHolder> {

    public AllRecordTabAdapter() {
        super(R.layout.item_reading_related_grade_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBattleLevelCategory item) {
        helper.setText(R.id.reading_related_grade_name, item.getName());
        // Both branches set the underline visibility, so a reused view never keeps the underline
        // from another tab.
        if (item.isChecked()) {
            helper.getView(R.id.reading_related_grade_bottom_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.reading_related_grade_bottom_line).setVisibility(View.GONE);
        }
    }

}
