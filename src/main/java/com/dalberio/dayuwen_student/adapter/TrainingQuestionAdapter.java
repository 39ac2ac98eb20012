/*
 * Lists question banks, one row per bank, and shows only each bank's title; what a row tap does is
 * left to whoever registers the adapter's item click listener.
 */
package com.dalberio.dayuwen_student.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.TrainingQuestionList;

/**
 * 训练题题库列表: one row per question bank, opened by a row tap.
 */
public class TrainingQuestionAdapter extends BaseQuickAdapter<TrainingQuestionList, BaseViewHolder> {

    public TrainingQuestionAdapter() {
        super(R.layout.item_training_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingQuestionList item) {
        helper.setText(R.id.tv_training_question_title, item.getTitle());
    }
}
