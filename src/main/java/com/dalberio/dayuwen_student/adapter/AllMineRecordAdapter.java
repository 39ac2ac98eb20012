/*
 * Renders record rows: book name, elapsed time, a pass/fail badge and level name. Each row's look
 * button opens a detail screen. A passed record opens the success screen with the whole item as a
 * Serializable extra under "MineRecord". A failed record opens the failure screen with the total
 * count, the right count and the numeric record ID as extras.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.dalberio.dayuwen_student.mvp.game_failure.MineRecordFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.MineRecordSuccessActivity;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class AllMineRecordAdapter extends BaseQuickAdapter<MineRecord.ContentBean, BaseViewHolder> {

    /**
     * The pattern prints only minutes and seconds. One instance serves all rows.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public AllMineRecordAdapter(int layoutResId, @Nullable List<MineRecord.ContentBean> data) {
        super(layoutResId, data);
        mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineRecord.ContentBean item) {
        helper.setText(R.id.all_record_item_book_name, item.getBookName());
        // getTime holds a count of seconds as text and is multiplied into milliseconds: "75"
        // becomes 75000 ms, which formats as "01分15秒" in a zone whose offset is whole hours. A
        // null or non-numeric value throws NumberFormatException during binding.
        helper.setText(R.id.all_record_item_time, mSimpleDateFormat.format(Long.parseLong(item.getTime()) * 1000));
        ClickEffectTextView status = helper.getView(R.id.all_record_item_result);
        // For each outcome, the badge's text colour and its 1-width stroke share one colour
        // resource.
        if (item.isPass()) {
            status.setText(mContext.getResources().getString(R.string.record_success));
            status.setNormalStroke(1, ContextCompat.getColor(mContext, R.color.VIP_money_text));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.VIP_money_text));
        } else {
            status.setText(mContext.getResources().getString(R.string.record_failed));
            status.setNormalStroke(1, ContextCompat.getColor(mContext, R.color.official_button_text));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.official_button_text));
        }
        helper.setText(R.id.all_record_item_unit_name, item.getLevelName());
        // item is final, so the listener acts on the record that was bound to this row at this
        // bind.
        helper.getView(R.id.all_record_item_look_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (item.isPass()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MineRecord", item);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, MineRecordSuccessActivity.class);
                } else {
                    intent.putExtra("totalNum", item.getTotalNumber());
                    intent.putExtra("rightNum", item.getRightNumber());
                    // The ID is parsed when the button is tapped, so a non-numeric ID throws at
                    // that moment rather than during binding.
                    intent.putExtra("recordId", Integer.parseInt(item.getId()));
                    intent.setClass(mContext, MineRecordFailedActivity.class);
                }
                mContext.startActivity(intent);
            }
        });
    }
}
