/*
 * Binds one answer option per row: the option label, its text content, and an image that is loaded
 * through GlideUtil and shown only when the option has an image path.
 */
package com.dalberio.dayuwen_student.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class AnswerQuestionReportErrorOptionAdapter extends BaseQuickAdapter<AnswerQuestion.OptionVosBean,BaseViewHolder> {

    public AnswerQuestionReportErrorOptionAdapter() {
        super(R.layout.item_answer_question_report_error_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerQuestion.OptionVosBean item) {
        helper.setText(R.id.tv_option,item.getOptions());
        helper.setText(R.id.tv_option_content_title,item.getContent());
        GlideUtil.loadPicture(item.getImage(),helper.getView(R.id.iv_option_content_image));
        // setGone hides the image view (GONE) when the path is empty, so a reused row does not
        // keep space for a picture it no longer has.
        helper.setGone(R.id.iv_option_content_image,!TextUtils.isEmpty(item.getImage()));
    }
}
