/*
 * Binds each Unit into one row of a level path and picks one of three looks from its star count
 * and from mTheFirstUnlockPos: a passed level, the one playable unpassed level, or a locked level.
 * The caller sets the playable position and the book id through the setters. convert reads the
 * position each time a row binds, and the click handler reads mBookId when the row is tapped.
 * Tapping an enabled row plays a sound, stores the boss flag in Hawk and opens RelatedActivity2
 * with the level's details as intent extras.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Unit;
import com.dalberio.dayuwen_student.mvp.reading_related.related.RelatedActivity2;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RightUnitPassAdapter extends BaseQuickAdapter<Unit, BaseViewHolder> {

    /**
     * Kept because the click handler starts the activity from this context and colours are read
     * from its resources.
     */
    private Context mContext;
    /**
     * -1 means no row is playable. Any other value marks the single unpassed row that shows the
     * start button and accepts clicks.
     */
    private int mTheFirstUnlockPos = -1;// 第一个已解锁但未通关的关卡位置
    /**
     * Sent to RelatedActivity2 as the "bookId" extra. It stays 0 until setBookId runs.
     */
    private int mBookId;

    public RightUnitPassAdapter(Context context, int layoutResId, @Nullable List<Unit> data) {
        super(layoutResId, data);

        this.mContext = context;
    }

    public void setBookId(int bookId) {
        mBookId = bookId;
    }

    /**
     * Only rows bound after this call use the new value. Rows already on screen keep their look
     * until the adapter rebinds them.
     */
    public void setTheFirstUnlockPos(int theFirstUnlockPos) {
        this.mTheFirstUnlockPos = theFirstUnlockPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Unit item) {
        final FrameLayout frameLayout = helper.getView(R.id.pass_unit_item_layout);

        helper.setText(R.id.pass_unit_pass_number, item.getOrders());

        final ImageView passBorderView = helper.getView(R.id.pass_unit_pass_border);
        CircleImageView circleImageView = helper.getView(R.id.pass_unit_battle);
        GlideUtil.loadPicture(item.getIcon(), circleImageView);

        final ImageView flagView = helper.getView(R.id.pass_unit_flag);
        final ClickEffectTextView clickEffectTextView = helper.getView(R.id.btn_start_pass);
        // The star count arrives as a string. parseInt throws NumberFormatException out of convert
        // if the string is not a plain integer.
        final int star = Integer.parseInt(item.getStar());
        final boolean isBoss = item.isBoss();

        if (star == 0) {    // 关卡未通过

            // For example, with mTheFirstUnlockPos = 3, only row 3 among the zero-star rows gets
            // the name, start button and yellow border, and the other zero-star rows take the
            // locked branch. The -1 test means that no row is playable while the field is unset.
            if (helper.getLayoutPosition() == mTheFirstUnlockPos && mTheFirstUnlockPos != -1) {

                // 隐藏未解锁布局, 显示解锁布局
                helper.getView(R.id.tv_lock).setVisibility(View.GONE);
                helper.getView(R.id.ll_unlock).setVisibility(View.VISIBLE);
                clickEffectTextView.setVisibility(View.VISIBLE); // 显示pk开始按钮

                helper.setText(R.id.pass_unit_pass_name, item.getName());
                if (isBoss) {  // 显示boss关

                    // 设置boss关红旗标识
                    flagView.setImageResource(R.drawable.pass_unit_red_flag);

                    // 设置boss关背景
                    helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_boss_bg);

                    // 设置名字颜色
                    helper.setTextColor(R.id.pass_unit_pass_name, mContext.getResources().getColor(R.color.white));

                    // 设置开始按钮颜色
                    clickEffectTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Boss rows give the start button white text and a 1px white stroke in both
                    // normal and pressed states. Normal rows set no button colours here.
                    clickEffectTextView.setNormalStroke(1, ContextCompat.getColor(mContext, R.color.white));
                    clickEffectTextView.setPressedTextColor(ContextCompat.getColor(mContext, R.color.white));
                    clickEffectTextView.setPressedStroke(1, ContextCompat.getColor(mContext, R.color.white));

                } else {    // 显示普通关

                    // 设置普通关蓝旗标识
                    flagView.setImageResource(R.drawable.pass_unit_blue_flag);

                    // 设置普通关背景
                    helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_pass_bg);

                    // 设置名字颜色
                    helper.setTextColor(R.id.pass_unit_pass_name, mContext.getResources().getColor(R.color.search_result_item_bg));
                }

                passBorderView.setImageResource(R.drawable.pass_unit_pass_yellow_border);   // 显示未通关时的黄边框

                frameLayout.setEnabled(true);   // 可点击
            } else {    // 未解锁该关卡

                // 隐藏解锁布局，显示未解锁布局
                helper.getView(R.id.ll_unlock).setVisibility(View.GONE);
                helper.getView(R.id.tv_lock).setVisibility(View.VISIBLE);

                flagView.setImageResource(R.drawable.pass_unit_gray_flag);

                passBorderView.setImageResource(R.drawable.pass_unit_pass_gray_border);
                // Disabling the frame stops taps on locked rows from reaching the click listener
                // set at the end of convert, even though the listener is still attached.
                frameLayout.setEnabled(false);
            }
        } else { // 已通关

            // 隐藏未解锁布局, 显示解锁布局
            helper.getView(R.id.tv_lock).setVisibility(View.GONE);
            helper.getView(R.id.ll_unlock).setVisibility(View.VISIBLE);
            // Passed rows show their name, flag and stars but hide the start button.
            clickEffectTextView.setVisibility(View.GONE); // 隐藏pk开始按钮

            helper.setText(R.id.pass_unit_pass_name, item.getName());

            if (isBoss) {  // 显示boss关

                // 设置boss关红旗标识
                flagView.setImageResource(R.drawable.pass_unit_red_flag);

                // 设置boss关背景
                helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_boss_bg);

                // 设置名字颜色
                helper.setTextColor(R.id.pass_unit_pass_name, mContext.getResources().getColor(R.color.white));

            } else {    // 显示普通关

                // 设置普通关蓝旗标识
                flagView.setImageResource(R.drawable.pass_unit_blue_flag);

                // 设置普通关背景
                helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_pass_bg);

                // 设置名字颜色
                helper.setTextColor(R.id.pass_unit_pass_name, mContext.getResources().getColor(R.color.search_result_item_bg));
            }

            passBorderView.setImageResource(R.drawable.pass_unit_pass_yellow_border);   // 显示黄边框

            // Each count from 1 to 5 sets the visibility of all five star views, so for example 3
            // stars shows the first three and keeps the space of the last two.
            switch (star) {
                case 1:
                    showStar(helper, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                    break;
                case 2:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                    break;
                case 3:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                    break;
                case 4:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                    break;
                case 5:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    break;
            }

            // Passed rows stay clickable, so replaying a finished level goes through the same
            // click handler as a first attempt.
            frameLayout.setEnabled(true);
        }

        // 最后一个item的分割线要隐藏
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.getView(R.id.unit_pass_bottom_line).setVisibility(View.GONE);
            helper.getView(R.id.unit_pass_top_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.unit_pass_bottom_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.unit_pass_top_line).setVisibility(View.VISIBLE);
        }

        // 关卡点击
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundPoolUtil.getSoundPoolUtil().play();

                // The boss flag goes to Hawk storage under "IS_BOSS_LEVEL" and not into the
                // intent, and each click overwrites it.
                Hawk.put("IS_BOSS_LEVEL", isBoss);

                Intent intent = new Intent(mContext, RelatedActivity2.class);
                // This adapter always sends passMode 0.
                intent.putExtra("passMode", 0);
                // The level id is stored as a string and parsed here, so a non-numeric id throws
                // when the row is tapped.
                intent.putExtra("levelId", Integer.parseInt(item.getId()));
                // mBookId is read when the row is tapped, not when it is bound, so a later
                // setBookId call applies to rows already shown.
                intent.putExtra("bookId", mBookId);
                intent.putExtra("passName", item.getName());
                intent.putExtra("introduction", item.getIntroduction());
                intent.putExtra("isShow", item.isShow());
                mContext.startActivity(intent);
            }
        });
    }

    // 显示五角星
    private void showStar(BaseViewHolder helper, int star1, int star2, int star3, int star4, int star5) {

        helper.getView(R.id.pass_unit_first_star).setVisibility(star1);
        helper.getView(R.id.pass_unit_second_star).setVisibility(star2);
        helper.getView(R.id.pass_unit_third_star).setVisibility(star3);
        helper.getView(R.id.pass_unit_fourth_star).setVisibility(star4);
        helper.getView(R.id.pass_unit_fifth_star).setVisibility(star5);
    }
}
