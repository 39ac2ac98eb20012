/*
 * Shows a daily question's options as tappable rows, each with its option label, optional text and
 * optional image. The checked state is taken from each option's isChecked flag on every bind, and
 * the adapter never changes that flag itself. A tap plays a sound and passes the row's layout
 * position to the registered listener. Any change to the flags, and the refresh that shows it,
 * must come from the listener's side.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.DailyQuestion;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class DailyQuestionAdapter extends BaseQuickAdapter<DailyQuestion.QuestionBean.OptionVosBean, BaseViewHolder> {

    public OnOptionChooseListener mOnOptionChooseListener;

    public DailyQuestionAdapter(int layoutResId, @Nullable List<DailyQuestion.QuestionBean.OptionVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DailyQuestion.QuestionBean.OptionVosBean item) {
        LinearLayout llChoice = helper.getView(R.id.ll_choice);
        CheckBox cbOption = helper.getView(R.id.cb_answer_order);
        TextView tvOptionContent = helper.getView(R.id.tv_answer_desc);
        ImageView ivOptionImage = helper.getView(R.id.iv_image);
        cbOption.setText(item.getOptions());

        // Null or empty content hides the text. The other branch sets VISIBLE explicitly because a
        // recycled row may have been hidden.
        if (item.getContent() == null || item.getContent().equals("")) {
            tvOptionContent.setVisibility(View.GONE);
        } else {
            tvOptionContent.setVisibility(View.VISIBLE);
            tvOptionContent.setText(item.getContent());
        }

        // The image follows the same rule: it is loaded and shown only for a non-empty URL.
        if (item.getImage() == null || item.getImage().equals("")) {
            ivOptionImage.setVisibility(View.GONE);
        } else {
            ivOptionImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), ivOptionImage);
        }

        if (item.isChecked()) {
            cbOption.setChecked(true);
        } else {
            cbOption.setChecked(false);
        }
        llChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnOptionChooseListener != null) {
                    // The layout position is read at tap time rather than captured at bind, so it
                    // reflects where the row is now.
                    mOnOptionChooseListener.onChoose(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnOptionChooseListener(OnOptionChooseListener onOptionChooseListener) {
        this.mOnOptionChooseListener = onOptionChooseListener;
    }

    public interface OnOptionChooseListener {
        void onChoose(int position);
    }
}
