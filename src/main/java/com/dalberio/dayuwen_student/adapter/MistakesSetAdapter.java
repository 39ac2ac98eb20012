/*
 * Renders each mistaken question as a card: a numbered title, an optional image, a nested list of
 * its options, the chosen answer, the correct answer and the time used. The nested RecyclerView
 * gets its own MistakesSetOptionsAdapter over the item's options, and getRightAnswer builds the
 * correct-answer text from that same options list.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MistakesSet;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;

import java.util.List;

public class MistakesSetAdapter extends BaseQuickAdapter<MistakesSet, BaseViewHolder> {

    public MistakesSetAdapter() {
        super(R.layout.item_activity_mistakes_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakesSet item) {
        // The number is the layout position plus one, so the first row shows question 1 through
        // the point format.
        helper.setText(R.id.record_question, String.format(mContext.getResources().getString(R.string.point), helper.getLayoutPosition() + 1, item.getTitle()));
        ImageView imageView = helper.getView(R.id.iv_image);
        // Visibility is set in both branches because rows are recycled, and an empty or null image
        // URL hides the view.
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), imageView);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A fresh layout manager and adapter are made on every bind, so the nested list always
        // shows the current item's options.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new MistakesSetOptionsAdapter(R.layout.item_look_record_options, item.getOptions()));
        //我选择的
        helper.setText(R.id.record_question_selected, String.format(mContext.getResources().getString(R.string.choose), item.getAnswer()));
        //正确答案
        helper.setText(R.id.record_question_true_answer, String.format(mContext.getResources().getString(R.string.correct_answer), getRightAnswer(item.getOptions())));
        helper.setText(R.id.record_question_use_time, String.format(mContext.getResources().getString(R.string.used_time), TimeStampTransformUtil.formatTime(item.getTime())));
    }

    /**
     * Appends the label of each option flagged as an answer, in list order, e.g. A, B, C, D with B
     * and D flagged gives "BD"; if no option is flagged it returns an empty string.
     */
    private String getRightAnswer(List<MistakesSet.OptionsBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAnswer()) {
                stringBuilder.append(list.get(i).getOptions());
            }

        }
        return stringBuilder.toString();
    }
}
