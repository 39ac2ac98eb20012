/*
 * Binds recent battle entries: avatar, nickname, the book title in 《》 marks followed by the level
 * name, and a minutes-and-seconds time taken from a seconds string. The start button reports the
 * row's layout position, read at click time, to the listener set via setOnBattleListener; no sound
 * is played here.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BattleDynamic;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class BattleDynamicAdapter extends BaseQuickAdapter<BattleDynamic.ContentBean,BaseViewHolder> {
    public OnBattleListener mOnBattleListener;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");

    public BattleDynamicAdapter(int layoutResId, @Nullable List<BattleDynamic.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder  helper, BattleDynamic.ContentBean item) {
        GlideUtil.loadPicture(item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_book_name,item.getNickname());
        // For book "A" and level "B", the chapter line reads 《A》B with no space between them.
        helper.setText(R.id.tv_chapter_name,"《"+item.getBookName()+"》"+item.getLevelName());
        // Uses the same seconds-to-milliseconds conversion as the other battle lists, so "125"
        // shows as 02分05秒.
        helper.setText(R.id.tv_battle_time,mSimpleDateFormat.format(Long.parseLong(item.getTime())*1000));
        helper.getView(R.id.btn_battle_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
