/*
 * Shows a reviewed exam question by question. Each row has a correct or wrong mark, the numbered
 * title, an optional picture, a nested list of the options, the chosen answer and the time used.
 * It adds the correct answer when the pick was wrong, then the explanation. Text comes from
 * resource format strings filled with the row's values. The correct answer is rebuilt by joining
 * the labels of every option flagged as an answer.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ExaminationRecordDetail;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;

import java.util.List;

public class ExaminationRecordDetailAdapter extends BaseQuickAdapter<ExaminationRecordDetail.DetailBean, BaseViewHolder> {

    public ExaminationRecordDetailAdapter() {
        super(R.layout.item_look_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationRecordDetail.DetailBean item) {

        if (item.getCorrect()) {
            helper.setImageResource(R.id.iv_correct_or_not, R.drawable.ic_correct);
        } else {
            helper.setImageResource(R.id.iv_correct_or_not, R.drawable.ic_wrong);
        }

        // The question number is the layout position plus one, so the first row reads 1.
        helper.setText(R.id.tv_question, String.format(mContext.getResources().getString(R.string.point), helper.getLayoutPosition() + 1, item.getTitle()));

        ImageView imageView = helper.getView(R.id.iv_image);
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), imageView);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Each bind creates a new layout manager and options adapter for the nested list, so a
        // recycled row shows this question's options, not the previous one's.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ExaminationRecordDetailOptionsAdapter(R.layout.item_look_record_options, item.getOptions()));

        helper.setText(R.id.tv_choose_answer, String.format(mContext.getResources().getString(R.string.choose), item.getAnswer()));

        helper.setText(R.id.tv_used_time, String.format(mContext.getResources().getString(R.string.used_time), TimeStampTransformUtil.formatTime(item.getTime())));

        TextView textView = helper.getView(R.id.tv_correct_answer);
        // The correct-answer line is hidden for a correct pick and filled from the options
        // otherwise; visibility is set in both branches because rows are recycled.
        if (item.getCorrect()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.format(mContext.getResources().getString(R.string.correct_answer), getCorrectAnswer(item.getOptions())));
        }

        helper.setText(R.id.tv_explain, String.format(mContext.getResources().getString(R.string.answer_explain), item.getExplains()));
    }

    /**
     * Joins, in list order and with no separator, the labels of the options marked as answers; for
     * example, options A, B, C and D with B and D correct give "BD". If no option is marked, the
     * result is an empty string.
     */
    private String getCorrectAnswer(List<ExaminationRecordDetail.DetailBean.OptionsBean> optionsBeans) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < optionsBeans.size(); i++) {
            if (optionsBeans.get(i).getIsAnswer()) {
                builder.append(optionsBeans.get(i).getOptions());
            }
        }
        return builder.toString();
    }

}
