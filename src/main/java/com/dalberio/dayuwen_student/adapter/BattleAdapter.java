/*
 * Renders battle opponents with avatar, nickname, level name and a time shown as minutes and
 * seconds. Each row's battle button plays the click sound and reports the row's current layout
 * position to the OnBattleListener set by setOnBattleListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Battle;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class BattleAdapter extends BaseQuickAdapter<Battle.ContentBean,BaseViewHolder>{
    public OnBattleListener mOnBattleListener;
    /**
     * Prints only minutes and seconds. The time string is read as seconds and multiplied by 1000,
     * so "95" becomes 95000 ms and prints as 01分35秒.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");

    public BattleAdapter(int layoutResId, @Nullable List<Battle.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Battle.ContentBean item) {
        GlideUtil.loadPicture(item.getAvatar(), helper.getView(R.id.battle_user_avatar));
        helper.setText(R.id.battle_user_name,item.getNickname());
        helper.setText(R.id.battle_unit,item.getLevelName());
        // A time that is not a whole number makes Long.parseLong throw while the row is being
        // bound.
        helper.setText(R.id.tv_battle_time,mSimpleDateFormat.format(Long.parseLong(item.getTime())*1000));
        helper.getView(R.id.battle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                // The position is read when the button is clicked, not when the row is bound, so
                // it follows later moves of the row.
                if (mOnBattleListener!=null) mOnBattleListener.onBattle(helper.getLayoutPosition());
            }
        });
    }

    public void setOnBattleListener(OnBattleListener onBattleListener) {
        mOnBattleListener = onBattleListener;
    }

    public interface OnBattleListener {
        void onBattle(int position);
    }
}
