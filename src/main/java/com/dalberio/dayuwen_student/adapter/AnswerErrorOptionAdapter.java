/*
 * Binds the answer options of an error report: the option label, its text content, and an image
 * shown only when one is given.
 */
package com.dalberio.dayuwen_student.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.LookRecord;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class AnswerErrorOptionAdapter extends BaseQuickAdapter<LookRecord.DetailBean.OptionsBean, BaseViewHolder> {
    public AnswerErrorOptionAdapter() {
        super(R.layout.item_answer_question_report_error_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookRecord.DetailBean.OptionsBean item) {
        helper.setText(R.id.tv_option, item.getOptions());
        helper.setText(R.id.tv_option_content_title, item.getContent());
        GlideUtil.loadPicture(item.getImage(), helper.getView(R.id.iv_option_content_image));
        // setGone hides or shows the image view: it stays visible only when the image string is
        // non-empty. The load call above runs either way.
        helper.setGone(R.id.iv_option_content_image, !TextUtils.isEmpty(item.getImage()));
    }
}
