/*
 * Binds contest record rows in item_contest_my_record_rv: level name, elapsed time, a pass/fail
 * badge, the date, the right-answer count and a look-over button. Tapping the button opens
 * FunContestMineRecordSuccessActivity for a passed record, with the whole item as a Serializable
 * extra under "AllRecord". For a failed record it opens AllRecordFailedActivity with the total
 * count, the right count and the parsed record ID.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.AllRecord;
import com.dalberio.dayuwen_student.mvp.game_failure.AllRecordFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.FunContestMineRecordSuccessActivity;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import java.text.SimpleDateFormat;

public class AllRecordAdapter extends BaseQuickAdapter<AllRecord.ContentBean, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat;

    public AllRecordAdapter() {
        super(R.layout.item_contest_my_record_rv);
        // Only minutes and seconds are printed. One instance is shared by every row.
        mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllRecord.ContentBean item) {
        helper.setText(R.id.my_record_item_unit_name, item.getLevelName());
        // The time text is seconds, turned into milliseconds: "125" gives 125000 ms, shown as
        // "02分05秒" in a zone whose offset is whole hours. A null or non-numeric time throws
        // NumberFormatException while the row binds.
        helper.setText(R.id.my_record_item_unit_time, mSimpleDateFormat.format(Long.parseLong(item.getTime()) * 1000));
        ClickEffectTextView status = helper.getView(R.id.my_record_item_unit_result);
        // The badge is made visible on every bind, whatever its state in the layout or in a reused
        // row.
        status.setVisibility(View.VISIBLE);
        // Text colour and the 1-width stroke take the same colour resource, one for passed and one
        // for failed records.
        if (item.isPass()) {
            status.setText(mContext.getResources().getString(R.string.record_success));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.knowledge_contest_record_time_text));
            status.setNormalStroke(1, ContextCompat.getColor(mContext, R.color.knowledge_contest_record_time_text));
        } else {
            status.setText(mContext.getResources().getString(R.string.record_failed));
            status.setTextColor(ContextCompat.getColor(mContext, R.color.battle_success_bg));
            status.setNormalStroke(1, ContextCompat.getColor(mContext, R.color.battle_success_bg));
        }
        // createDate is handed to getYearMonthDay to produce the date column text.
        helper.setText(R.id.my_record_item_unit_date, TimeStampTransformUtil.getYearMonthDay(item.getCreateDate()));
        // The oblique_bar format receives two arguments: the right-answer count as a string and
        // the constant 10. Which placeholders use them depends on that string resource.
        helper.setText(R.id.my_record_item_true_number_tv, String.format(mContext.getResources().getString(R.string.oblique_bar),
                String.valueOf(item.getRightNumber()), 10));
        ClickEffectTextView lookOverBtn = helper.getView(R.id.my_record_item_look_btn);
        // The button label is set on each bind rather than relying on the layout.
        lookOverBtn.setText(mContext.getResources().getString(R.string.official_look_over));
        lookOverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (item.isPass()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("AllRecord", item);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, FunContestMineRecordSuccessActivity.class);
                } else {
                    intent.putExtra("totalNum", item.getTotalNumber());
                    intent.putExtra("rightNum", item.getRightNumber());
                    // The record ID is parsed only when the button is tapped, so a non-numeric ID
                    // throws at that moment.
                    intent.putExtra("recordId", Integer.parseInt(item.getId()));
                    intent.setClass(mContext, AllRecordFailedActivity.class);
                }
                mContext.startActivity(intent);
            }
        });
    }

}
