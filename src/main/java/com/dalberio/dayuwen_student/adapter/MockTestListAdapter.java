/*
 * Lists mock tests by title and registers the start button as a child click, so taps on it reach
 * the listener set with setOnItemChildClickListener rather than the row click listener.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MockTestList;

public class MockTestListAdapter extends BaseQuickAdapter<MockTestList,BaseViewHolder>{

    public MockTestListAdapter() {
        super(R.layout.item_mock_test_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockTestList item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.addOnClickListener(R.id.tv_start);
    }
}
