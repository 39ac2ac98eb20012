/*
 * Lists contest records with name, time taken, date and right-answer count. Each row also gets a
 * battle button that plays a click sound and passes the record's name and numeric id to the
 * OnContestBattleListener set on the adapter.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ContestBattleDetail;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import java.text.SimpleDateFormat;

public class ContestBattleDetailAdapter extends BaseQuickAdapter<ContestBattleDetail.ContentBean, BaseViewHolder> {
    private SimpleDateFormat mSimpleDateFormat;
    public OnContestBattleListener mOnContestBattleListener;

    public ContestBattleDetailAdapter() {
        super(R.layout.item_contest_my_record_rv);
        // One formatter serves every row; it prints only minutes and seconds, and convert passes
        // it milliseconds.
        mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");
    }

    @Override
    protected void convert(BaseViewHolder holder, final ContestBattleDetail.ContentBean item) {
        holder.setText(R.id.my_record_item_unit_name, item.getName());

        // getTime is taken as seconds and multiplied by 1000L, a long product that cannot overflow
        // int. So 125 becomes 125000 ms and shows 02分05秒 where the time zone offset is in whole
        // hours; the hour part is dropped, so 3725 shows the same.
        holder.setText(R.id.my_record_item_unit_time
                , mSimpleDateFormat.format(item.getTime() * 1000L));

        holder.setText(R.id.my_record_item_unit_date, TimeStampTransformUtil.getYearMonthDay(item.getCreateDate()));

        // The oblique_bar pattern is filled with the right-answer count and the constant 10.
        holder.setText(R.id.my_record_item_true_number_tv
                , String.format(mContext.getResources().getString(R.string.oblique_bar), item.getRightNumber(), 10));


        ClickEffectTextView look = holder.getView(R.id.my_record_item_look_btn);
        look.setText(mContext.getResources().getString(R.string.battle));
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnContestBattleListener != null) {
                    // getId must be a decimal integer string or parseInt throws inside the click
                    // handler; without a listener the tap only plays the sound.
                    mOnContestBattleListener.onBattle(item.getName(), Integer.parseInt(item.getId()));
                }
            }
        });
    }

    public interface OnContestBattleListener {
        void onBattle(String passName, int recordId);
    }

    public void setOnContestBattleListener(OnContestBattleListener onContestBattleListener) {
        mOnContestBattleListener = onContestBattleListener;
    }
}
