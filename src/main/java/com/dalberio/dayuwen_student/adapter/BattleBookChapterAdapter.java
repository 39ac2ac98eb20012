/*
 * Lists a book's chapters with a level name and a minutes-and-seconds time, drawing a divider
 * under every row except the last. The battle button passes both the row position and the
 * chapter's level id, parsed to int, to the registered OnBattleListener.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BattleBook;

import java.text.SimpleDateFormat;
import java.util.List;

public class BattleBookChapterAdapter extends BaseQuickAdapter<BattleBook.ListBean.BookListBean,BaseViewHolder> {
    public OnBattleListener mOnBattleListener;
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");

    public BattleBookChapterAdapter(int layoutResId, @Nullable List<BattleBook.ListBean.BookListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BattleBook.ListBean.BookListBean item) {
        helper.setText(R.id.tv_chapter_name,item.getLevelName());
        helper.setText(R.id.tv_time,mSimpleDateFormat.format(Long.parseLong(item.getTime())*1000));
        // Both branches set visibility because holders are reused, so a holder that once showed
        // the last row must show the divider again when it is bound to another row.
        if (helper.getLayoutPosition()==mData.size()-1) helper.getView(R.id.divider).setVisibility(View.GONE);
        else helper.getView(R.id.divider).setVisibility(View.VISIBLE);
        helper.getView(R.id.btn_battle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // levelId is parsed at click time, so a non-numeric id throws only when the button
                // is pressed.
                if (mOnBattleListener!=null) mOnBattleListener.onBattle(helper.getLayoutPosition(), Integer.parseInt(item.getLevelId()));
            }
        });
    }

    public void setOnBattleListener(OnBattleListener onBattleListener) {
        mOnBattleListener = onBattleListener;
    }

    public interface OnBattleListener {
        void onBattle(int position,int levelId);
    }
}
