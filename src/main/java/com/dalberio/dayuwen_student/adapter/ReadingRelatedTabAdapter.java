/*
 * Binds grade tabs: each row shows the tab's grade name, and shows its bottom line only when the
 * tab is checked.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ReadingRelatedTab;

public class ReadingRelatedTabAdapter extends BaseQuickAdapter<ReadingRelatedTab, BaseViewHolder> {


    public ReadingRelatedTabAdapter() {
        super(R.layout.item_reading_related_grade_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingRelatedTab item) {
        helper.setText(R.id.reading_related_grade_name, item.getGrade());
        if (item.isChecked()) {
            helper.getView(R.id.reading_related_grade_bottom_line).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the line's space, so checked and unchecked tabs have the same
            // height.
            helper.getView(R.id.reading_related_grade_bottom_line).setVisibility(View.INVISIBLE);
        }
    }
}
