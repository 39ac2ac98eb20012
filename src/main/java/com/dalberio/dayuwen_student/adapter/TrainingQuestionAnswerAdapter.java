/*
 * Draws one answer option per row of a training question. It takes the checked state, the optional
 * picture, the answer mark and whether the row accepts taps from flags on the option item. So
 * whoever updates those flags must notify the adapter before the row changes.
 */
package com.dalberio.dayuwen_student.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.TrainingQuestion;
import com.dalberio.dayuwen_student.utils.GlideUtil;

/**
 * Options of a training question. The check box follows the item's checked flag; once the
 * answer is revealed the rows stop taking taps and the right options are marked.
 */
public class TrainingQuestionAnswerAdapter extends BaseQuickAdapter<TrainingQuestion.OptionsBean, BaseViewHolder> {

    public TrainingQuestionAnswerAdapter() {
        super(R.layout.item_training_question_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingQuestion.OptionsBean item) {
        CheckBox cbOption = helper.getView(R.id.cb_training_option);
        // Set from the item on every bind, because rows are reused and would otherwise keep
        // another option's check.
        cbOption.setChecked(item.isChecked());
        cbOption.setText(item.getOptions());
        helper.setText(R.id.tv_training_option_desc, item.getContent());
        ImageView imageView = helper.getView(R.id.iv_training_option_picture);
        // A null or empty image hides the picture, so a recycled row drops the previous option's
        // picture.
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPic(mContext, item.getImage(), imageView);
        }
        // The answer mark is visible when isShowAnswer is true and gone otherwise.
        helper.setGone(R.id.iv_training_option_answer, item.isShowAnswer());
        // A false click flag disables the row, so it stops taking taps.
        helper.itemView.setEnabled(item.isClick());
    }
}
