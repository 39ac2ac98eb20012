/*
 * Binds review rows for answered questions from LookRecord.DetailBean items. Each row marks the
 * answer right or wrong, numbers the question, shows an optional image and nests a list of the
 * options. The chosen answer, time used and explanation are filled from string templates, and the
 * correct answer is spelled out only for wrong answers. The error-report button depends on the
 * isBattle flag.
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
import com.dalberio.dayuwen_student.model.LookRecord;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;

import java.util.List;

public class RecordDetailAdapter extends BaseQuickAdapter<LookRecord.DetailBean, BaseViewHolder> {

    /**
     * Read at bind time; setBattle does not refresh rows, so call it before binding or refresh
     * afterwards.
     */
    private boolean isBattle = false;

    public RecordDetailAdapter() {
        super(R.layout.item_look_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookRecord.DetailBean item) {
        boolean correct = item.isCorrect();

        if (correct) {
            helper.setImageResource(R.id.iv_correct_or_not, R.drawable.ic_correct);
        } else {
            helper.setImageResource(R.id.iv_correct_or_not, R.drawable.ic_wrong);
        }
        // Layout position is zero-based, so the first row is numbered 1.
        helper.setText(R.id.tv_question, String.format(mContext.getResources().getString(R.string.point), (helper.getLayoutPosition() + 1), item.getTitle()));
        ImageView imageView = helper.getView(R.id.iv_image);
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), imageView);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and options adapter are created on every bind, replacing whatever
        // the recycled nested list held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LookRecordOptionsAdapter(R.layout.item_look_record_options, item.getOptions()));

        helper.setText(R.id.tv_choose_answer, String.format(mContext.getResources().getString(R.string.choose), item.getAnswer()));
        // setGone shows the view on true and sets it GONE on false, so the report button appears
        // only when isBattle is false. Its clicks go to the adapter's item-child click listener.
        helper.setGone(R.id.tv_answer_error, !isBattle);
        helper.addOnClickListener(R.id.tv_answer_error);
        helper.setText(R.id.tv_used_time, String.format(mContext.getResources().getString(R.string.used_time), TimeStampTransformUtil.formatTime(item.getTime())));
        TextView correctAnswer = helper.getView(R.id.tv_correct_answer);
        if (correct) {  //答对则不显示正确答案
            correctAnswer.setVisibility(View.GONE);
        } else {
            correctAnswer.setVisibility(View.VISIBLE);
            correctAnswer.setText(String.format(mContext.getResources().getString(R.string.correct_answer), getCorrectAnswer(item.getOptions())));
        }
        helper.setText(R.id.tv_explain, String.format(mContext.getResources().getString(R.string.answer_explain), item.getExplains()));
    }

    public void setBattle(boolean battle) {
        isBattle = battle;
    }

    private String getCorrectAnswer(List<LookRecord.DetailBean.OptionsBean> optionsBeans) {
        StringBuilder correctAnswer = new StringBuilder();
        // Joins the options flagged as answers in list order with no separator. For example,
        // options A (answer), B and C (answer) give "AC", and an empty string results when no
        // option is flagged.
        for (int i = 0; i < optionsBeans.size(); i++) {
            if (optionsBeans.get(i).isAnswer()) {
                correctAnswer.append(optionsBeans.get(i).getOptions());
            }
        }
        return correctAnswer.toString();
    }


}
