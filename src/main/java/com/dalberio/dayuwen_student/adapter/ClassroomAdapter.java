/*
 * Lists the user's schools by name, reusing the area search result row layout.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MySchoolModel;

public class ClassroomAdapter extends BaseQuickAdapter<MySchoolModel, BaseViewHolder> {
    public ClassroomAdapter() {
        super(R.layout.item_area_sresult_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySchoolModel item) {
        // setGone with true keeps the rank view visible, though no rank text is set for it here.
        helper.setGone(R.id.area_search_NO, true);
        helper.setText(R.id.area_search_school_name, item.getSchoolName());
    }
}
