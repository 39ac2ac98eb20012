/*
 * Shows one row per mistake group, putting its name and its count into two text views of the
 * item_mistakes_rv layout.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Mistakes;

public class MistakesAdapter extends BaseQuickAdapter<Mistakes.MistakeBean, BaseViewHolder> {

    public MistakesAdapter() {
        super(R.layout.item_mistakes_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mistakes.MistakeBean mistakeBean) {
        helper.setText(R.id.record_mistakes_book_name,mistakeBean.getName());
        helper.setText(R.id.record_mistakes_number_tv,mistakeBean.getCount());
    }
}
