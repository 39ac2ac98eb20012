/*
 * Binds the level list of a book, one Unit per row showing its order number and icon, with a look
 * that depends on its star count and on the position given to setTheFirstUnlockPos. A row with
 * stars is a passed level and shows its name and one to five stars. A row without stars is either
 * the one playable next level, with a start button, or a locked gray row that cannot be tapped.
 * Tapping an enabled row plays a sound, records whether the level is a boss level and opens
 * RelatedActivity2 with the level's details and the book id from setBookId.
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

/**
 * 闯关单元列表适配器
 */
public class LeftUnitPassAdapter extends BaseQuickAdapter<Unit, BaseViewHolder> {
    private Context mContext;
    /**
     * Read when a row is tapped, not when it is bound, so it only has to be set before the first
     * tap; until then it is 0.
     */
    private int mBookId;
    /**
     * Layout position of the single unpassed level that may be started; the initial -1 means no
     * row gets the unlocked look and every zero-star row is locked.
     */
    private int mTheFirstUnlockPos = -1;

    public LeftUnitPassAdapter(Context context, int layoutResId, @Nullable List<Unit> data) {
        super(layoutResId, data);
        mContext = context;
    }

    public void setBookId(int bookId) {
        this.mBookId = bookId;
    }

    /**
     * 设置第一个可解锁关卡的位置
     */
    public void setTheFirstUnlockPos(int theFirstUnlockPos) {
        this.mTheFirstUnlockPos = theFirstUnlockPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Unit item) {
        FrameLayout frameLayout = helper.getView(R.id.pass_unit_item_layout);
        helper.setText(R.id.pass_unit_pass_number, item.getOrders());
        ImageView passBorder = helper.getView(R.id.pass_unit_pass_border);
        CircleImageView circleImageView = helper.getView(R.id.pass_unit_battle);
        GlideUtil.loadPicture(item.getIcon(), circleImageView);
        ImageView imageMark = helper.getView(R.id.pass_unit_flag);
        ClickEffectTextView btnStartPass = helper.getView(R.id.btn_start_pass);
        // The star count arrives as a string and is parsed on every bind; text that is not a
        // number makes parseInt throw.
        int star = Integer.parseInt(item.getStar());
        final boolean isBoss = item.isBoss();
        if (star == 0) { // 未通关的关卡
            // Example: with mTheFirstUnlockPos 3, a zero-star row at position 3 gets the unlocked
            // look and start button, while zero-star rows at 4 and 5 fall to the locked branch
            // below.
            if (helper.getLayoutPosition() == mTheFirstUnlockPos && mTheFirstUnlockPos != -1) {
                helper.getView(R.id.tv_lock).setVisibility(View.GONE);
                helper.getView(R.id.ll_unlock).setVisibility(View.VISIBLE);
                btnStartPass.setVisibility(View.VISIBLE);
                helper.setText(R.id.pass_unit_pass_name, item.getName());
                // Boss rows get white name text, and the start button gets white text and a 1-unit
                // white stroke in both its normal and pressed states.
                if (isBoss) {
                    imageMark.setImageResource(R.drawable.pass_unit_red_flag);
                    helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_boss_bg);
                    helper.setTextColor(R.id.pass_unit_pass_name, ContextCompat.getColor(mContext, R.color.white));
                    btnStartPass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnStartPass.setNormalStroke(1, ContextCompat.getColor(mContext, R.color.white));
                    btnStartPass.setPressedTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnStartPass.setPressedStroke(1, ContextCompat.getColor(mContext, R.color.white));

                } else {
                    imageMark.setImageResource(R.drawable.pass_unit_blue_flag);
                    helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_pass_bg);
                    helper.setTextColor(R.id.pass_unit_pass_name, ContextCompat.getColor(mContext, R.color.search_result_item_bg));
                }
                passBorder.setImageResource(R.drawable.pass_unit_pass_yellow_border);
                // Enabled so the tap listener attached below can fire; locked rows are disabled
                // instead.
                frameLayout.setEnabled(true);

            } else {
                helper.getView(R.id.ll_unlock).setVisibility(View.GONE);
                helper.getView(R.id.tv_lock).setVisibility(View.VISIBLE);
                imageMark.setImageResource(R.drawable.pass_unit_gray_flag);
                passBorder.setImageResource(R.drawable.pass_unit_pass_gray_border);
                // A disabled layout does not deliver clicks, so tapping a locked level does
                // nothing even though the listener below is still attached.
                frameLayout.setEnabled(false);
            }
        } else { // 已通关的关卡
            helper.getView(R.id.tv_lock).setVisibility(View.GONE);
            helper.getView(R.id.ll_unlock).setVisibility(View.VISIBLE);
            // Passed levels show their name and stars but no start button; the row itself is
            // enabled further down and still opens the level when tapped.
            btnStartPass.setVisibility(View.GONE);
            helper.setText(R.id.pass_unit_pass_name, item.getName());
            if (isBoss) {
                imageMark.setImageResource(R.drawable.pass_unit_red_flag);
                helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_boss_bg);
                helper.setTextColor(R.id.pass_unit_pass_name, mContext.getResources().getColor(R.color.white));

            } else {
                imageMark.setImageResource(R.drawable.pass_unit_blue_flag);
                helper.getView(R.id.pass_unit_pass_ll).setBackgroundResource(R.drawable.pass_unit_pass_bg);
                helper.setTextColor(R.id.pass_unit_pass_name, mContext.getResources().getColor(R.color.search_result_item_bg));
            }
            passBorder.setImageResource(R.drawable.pass_unit_pass_yellow_border);
            // Each count from 1 to 5 sets the visibility of all five star views.
            switch (star) {
                case 1:
                    showStar(helper, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                    break;
                case 2:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                    break;
                case 3:
                    // Example: a star count of 3 shows the first three star views and makes the
                    // last two INVISIBLE, which keeps their space in the layout.
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                    break;
                case 4:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
                    break;
                case 5:
                    showStar(helper, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                    break;
            }
            frameLayout.setEnabled(true);
        }
        // 隐藏多余的线
        if (helper.getLayoutPosition() == mData.size() - 1) {
            // Only the last row, at mData.size() - 1, hides both connecting lines. Every other row
            // shows them again, because its view may have been the last row before it was
            // recycled.
            helper.getView(R.id.unit_pass_bottom_line).setVisibility(View.GONE);
            helper.getView(R.id.unit_pass_top_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.unit_pass_bottom_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.unit_pass_top_line).setVisibility(View.VISIBLE);
        }

        // item and isBoss are captured from this bind, and the listener replaces the one left by
        // the row's previous item.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();

                // Stored with Hawk under IS_BOSS_LEVEL rather than in the intent; each tap
                // overwrites the value from the last one.
                Hawk.put("IS_BOSS_LEVEL", isBoss); // 存入 是否是boss关
                Intent intent = new Intent(mContext, RelatedActivity2.class);
                intent.putExtra("passMode", 0);
                // The level id is a string on Unit and is parsed to an int only at tap time.
                intent.putExtra("levelId", Integer.parseInt(item.getId()));
                intent.putExtra("bookId", mBookId);
                //传递关卡名称
                intent.putExtra("passName", item.getName());
                intent.putExtra("introduction",item.getIntroduction());
                intent.putExtra("isShow", item.isShow());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * @param helper     helper
     * @param firstStar  第一个星星的可见性
     * @param secondStar 第二个星星的可见性
     * @param thirdStar  第三个星星的可见性
     * @param fourStar   第四个星星的可见性
     * @param fiveStar   第五个星星的可见性
     */
    private void showStar(BaseViewHolder helper, int firstStar, int secondStar, int thirdStar, int fourStar, int fiveStar) {
        helper.getView(R.id.pass_unit_first_star).setVisibility(firstStar);
        helper.getView(R.id.pass_unit_second_star).setVisibility(secondStar);
        helper.getView(R.id.pass_unit_third_star).setVisibility(thirdStar);
        helper.getView(R.id.pass_unit_fourth_star).setVisibility(fourStar);
        helper.getView(R.id.pass_unit_fifth_star).setVisibility(fiveStar);
    }
}
