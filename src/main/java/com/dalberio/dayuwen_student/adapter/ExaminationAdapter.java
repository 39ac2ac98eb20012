/*
 * Binds one exam question's answer options, each row showing a checkbox with the option label, its
 * text and an optional picture; the tick mirrors the option's isChecked flag on every bind.
 */
package com.dalberio.dayuwen_student.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestion;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class ExaminationAdapter extends BaseQuickAdapter<ExaminationPaperQuestion.OptionVosBean, BaseViewHolder> {

    public ExaminationAdapter() {
        super(R.layout.item_examination);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperQuestion.OptionVosBean item) {
        CheckBox cbOptionOrder = helper.getView(R.id.cb_option_order);
        // The checkbox is set in both branches so that a recycled row never keeps the previous
        // option's tick.
        if (item.isChecked()) {
            cbOptionOrder.setChecked(true);
        } else {
            cbOptionOrder.setChecked(false);
        }
        cbOptionOrder.setText(item.getOptions());
        helper.setText(R.id.tv_option_desc, item.getContent());
        ImageView imageView = helper.getView(R.id.iv_option_picture);
        // Only visibility depends on whether the image is empty; the load call below runs for
        // every option.
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadPicture(item.getImage(), imageView);
    }
}
