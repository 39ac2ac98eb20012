/*
 * Fills one unit-picker row with the unit's icon, loaded through GlideUtil, and the unit's name.
 * The row layout is fixed to item_choose_unit_rv, and the constructor passes no data list.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.StudyUnit;
import com.dalberio.dayuwen_student.utils.GlideUtil;

/**
 * 学习单元adapter
 */

public class StudyUnitAdapter extends BaseQuickAdapter<StudyUnit.ListBean, BaseViewHolder> {

    public StudyUnitAdapter() {
        super(R.layout.item_choose_unit_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyUnit.ListBean item) {

        // 加载单元图标
        GlideUtil.loadPicture(item.getIcon(), helper.getView(R.id.choose_unit_iv));

        // 设置名字
        helper.setText(R.id.choose_unit_tv, item.getName());
    }
}
