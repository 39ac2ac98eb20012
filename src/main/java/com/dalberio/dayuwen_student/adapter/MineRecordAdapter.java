/*
 * Fills reading-record rows with the book name, the level name, a time shown as minutes and
 * seconds, and a pass or fail label whose text and colour follow isPass().
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineRecord;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineRecordAdapter extends BaseQuickAdapter<MineRecord.ContentBean, BaseViewHolder> {
    /**
     * The pattern has only minute and second fields, with the literal characters 分 and 秒 after
     * them, so no hour field is ever printed.
     */
    private SimpleDateFormat mSimpleDateFormat=new SimpleDateFormat("mm分ss秒");

    public MineRecordAdapter(int layoutResId, @Nullable List<MineRecord.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRecord.ContentBean item) {
        helper.setText(R.id.record_book_name,item.getBookName());
        //转为毫秒显示
        helper.setText(R.id.record_success_time,mSimpleDateFormat.format(Long.parseLong(item.getTime())*1000L));
        helper.setText(R.id.record_chapter_name,item.getLevelName());
        //是否通过
        TextView textView=helper.getView(R.id.record_result);
        if (item.isPass()){
            textView.setText(mContext.getResources().getString(R.string.record_success));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }else {
            textView.setText(mContext.getResources().getString(R.string.record_failed));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.VIP_money_text));
        }
    }
}
