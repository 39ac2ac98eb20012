/*
 * Renders a list of study levels, each row showing a pass or lock icon and, for rows up to a
 * chosen index, the level's order number.
 */
package com.dalberio.dayuwen_student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.StudyUnit;

public class ContestLevelListAdapter extends BaseQuickAdapter<StudyUnit.ListBean, BaseViewHolder> {

    /**
     * Layout position of the current level; it is 0 until setIndex is called.
     */
    private int mIndex;

    public ContestLevelListAdapter() {
        super(R.layout.item_contest_level_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyUnit.ListBean item) {
        TextView levelOrder = helper.getView(R.id.tv_level_order);
        ImageView ivLevel = helper.getView(R.id.iv_contest_level);
        if (item.isPass()) {
            ivLevel.setImageResource(R.drawable.icon_checkpoint);
        } else {
            ivLevel.setImageResource(R.drawable.icon_lock);
        }
        // The row at mIndex always gets the checkpoint icon and overrides a lock set above; for
        // example, with mIndex 3 the fourth row is unlocked even when isPass() is false.
        if(mIndex == helper.getLayoutPosition()){
            ivLevel.setImageResource(R.drawable.icon_checkpoint);
        }

        // Rows after the index show no number.
        if (helper.getLayoutPosition() <= mIndex) {
            levelOrder.setText(String.valueOf(item.getOrders()));
        } else {
            levelOrder.setText("");
        }
    }

    /**
     * Only stores the value; bound rows change only after the adapter is notified to rebind.
     */
    public void setIndex(int index) {
        mIndex = index;
    }
}
