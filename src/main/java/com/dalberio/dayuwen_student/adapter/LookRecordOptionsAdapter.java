/*
 * Binds each answer option of a LookRecord detail into a row. The option label is always shown,
 * while the content text and the image each appear only when present.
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
import com.dalberio.dayuwen_student.model.LookRecord;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class LookRecordOptionsAdapter extends BaseQuickAdapter<LookRecord.DetailBean.OptionsBean, BaseViewHolder> {
    public LookRecordOptionsAdapter(int layoutResId, @Nullable List<LookRecord.DetailBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookRecord.DetailBean.OptionsBean item) {
        helper.setText(R.id.tv_answer_order, item.getOptions());
        TextView tvAnswerDesc = helper.getView(R.id.tv_answer_desc);
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // text. The other branch sets VISIBLE explicitly because a recycled row may have been
        // hidden for an earlier option.
        if (TextUtils.isEmpty(item.getContent())) {
            tvAnswerDesc.setVisibility(View.GONE);
        } else {
            tvAnswerDesc.setVisibility(View.VISIBLE);
            tvAnswerDesc.setText(item.getContent());
        }
        ImageView ivImage = helper.getView(R.id.iv_image);
        // The image follows the same rule: with no address the image view is hidden, and it is
        // shown and loaded otherwise.
        if (TextUtils.isEmpty(item.getImage())) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), ivImage);
        }
    }
}
