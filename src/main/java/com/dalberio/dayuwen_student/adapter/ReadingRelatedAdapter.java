/*
 * Binds reading-related book cards in a BaseQuickAdapter list. A numeric state string on each item
 * chooses between a locked look and the loaded cover image. Every card shows the same grade text
 * that was passed to the constructor. Each of three tap areas on a card plays the shared click
 * sound and then, if a listener is set, forwards the bound item to one of the three
 * OnViewClickListener methods.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ReadingRelated;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class ReadingRelatedAdapter extends BaseQuickAdapter<ReadingRelated.ContentBean, BaseViewHolder> {
    private String mRealGrade;
    /**
     * Public, and also settable through setOnViewClickListener; while it is null, taps only play
     * the sound.
     */
    public OnViewClickListener mOnViewClickListener;

    public ReadingRelatedAdapter(int layoutResId, @Nullable List<ReadingRelated.ContentBean> data, String realGrade) {
        super(layoutResId, data);
        mRealGrade = realGrade;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReadingRelated.ContentBean item) {
        /**
         * 0 锁住
         * 1 解锁
         */
        int state = Integer.parseInt(item.getState());

        ImageView bookCoverIv = helper.getView(R.id.reading_related_book_iv);

        // state comes from parseInt above, which throws NumberFormatException on a null or
        // non-numeric value. Values other than 0 and 1 change neither the lock layer nor the
        // cover, so a recycled card keeps what it showed before.
        if (state == 0) {
            // 锁住的情况下,显示
            helper.getView(R.id.reading_related_book_lock_ll).setVisibility(View.VISIBLE);
            // A locked book shows a color resource in place of its cover, so no image is
            // requested.
            bookCoverIv.setImageResource(R.color.reading_related_leader_board_text);
        } else if (state == 1) {
            // 显示正常状态
            helper.getView(R.id.reading_related_book_lock_ll).setVisibility(View.GONE);
            GlideUtil.loadPicture(item.getImage(), bookCoverIv, -1);
        }

        helper.setText(R.id.reading_related_book_grade, mRealGrade);
        helper.setText(R.id.reading_related_book_name, item.getBookName());
        helper.setText(R.id.reading_related_collect_tv, item.getStar());
        helper.setText(R.id.reading_related_book_reward_tv, "+" + item.getKnowledge());

        // The listeners are set again on every bind so that each one captures the current item
        // rather than the item from a recycled card.
        helper.getView(R.id.reading_related_book_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onItemClick(item);
                }
            }
        });
        helper.getView(R.id.reading_related_leader_board_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onRanking(item);
                }
            }
        });
        helper.getView(R.id.reading_related_read_time_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onReading(item);
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void onItemClick(ReadingRelated.ContentBean item);

        void onRanking(ReadingRelated.ContentBean item);

        void onReading(ReadingRelated.ContentBean item);
    }
}
