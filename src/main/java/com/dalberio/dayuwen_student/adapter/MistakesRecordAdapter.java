/*
 * Fills quiz-record rows with the book name, the elapsed time in minutes and seconds, the number
 * of right answers out of 10, and a pass or fail label whose text and colour follow isPass().
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MistakesRecord;

import java.text.SimpleDateFormat;

public class MistakesRecordAdapter extends BaseQuickAdapter<MistakesRecord.ContentBean, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");

    public MistakesRecordAdapter() {
        super(R.layout.item_record_rv);
    }

    @Override
    protected void convert(BaseViewHolder helper, MistakesRecord.ContentBean item) {
        helper.setText(R.id.record_book_name, item.getBookName());
        // getTime() is numeric seconds, and multiplying by 1000L gives milliseconds for the mm分ss秒
        // pattern, e.g. 90 becomes 90000 and prints 01分30秒 in a whole-hour time zone.
        helper.setText(R.id.record_success_time, mSimpleDateFormat.format(item.getTime() * 1000L));
        //  10个题答对的数量
        helper.setText(R.id.record_chapter_name, String.format(mContext.getResources().getString(R.string.oblique_bar), item.getRightNumber(), 10));
        //是否通过
        TextView textView = helper.getView(R.id.record_result);
        if (item.isPass()) {
            textView.setText(mContext.getResources().getString(R.string.record_success));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.record_study_value_text));
        } else {
            textView.setText(mContext.getResources().getString(R.string.record_failed));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.VIP_money_text));
        }


    }
}
