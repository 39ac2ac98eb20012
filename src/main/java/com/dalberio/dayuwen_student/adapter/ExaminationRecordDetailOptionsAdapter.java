/*
 * Binds the options of one reviewed question inside the record detail list, showing each option's
 * label, and its text and picture only when they are non-empty.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ExaminationRecordDetail;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class ExaminationRecordDetailOptionsAdapter extends BaseQuickAdapter<ExaminationRecordDetail.DetailBean.OptionsBean, BaseViewHolder> {

    public ExaminationRecordDetailOptionsAdapter(int layoutResId, @Nullable List<ExaminationRecordDetail.DetailBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationRecordDetail.DetailBean.OptionsBean item) {
        helper.setText(R.id.tv_answer_order, item.getOptions());
        TextView tvAnswerDesc = helper.getView(R.id.tv_answer_desc);
        // Visibility is set in both branches, so a recycled row shows or hides the text according
        // to this option rather than the previous one.
        if (TextUtils.isEmpty(item.getContent())) {
            tvAnswerDesc.setVisibility(View.GONE);
        } else {
            tvAnswerDesc.setVisibility(View.VISIBLE);
            tvAnswerDesc.setText(item.getContent());
        }
        ImageView imageView = helper.getView(R.id.iv_image);
        // An image is loaded only for a non-empty URL; an empty one hides the view.
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), imageView);
        }
    }
}
