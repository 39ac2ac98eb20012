/*
 * Binds each answer option of a battle question into a row, mapping the option's flags to its
 * checkbox, description, right/wrong mark, text color, eye button and whether the row is enabled.
 * Each bind writes every one of these views in both branches, so a recycled row takes on only the
 * current option's state. Taps on the row or on the eye button play the click sound and then
 * report the row's position to the single registered OnOptionChooseListener, which decides what
 * happens next.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class FightAdapter extends BaseQuickAdapter<BattleOther.OptionsBean, BaseViewHolder> {
    /**
     * Public, and also set through setOnOptionChooseListener; while it is null, taps still play
     * the sound but report nothing.
     */
    public OnOptionChooseListener mOnOptionChooseListener;

    public FightAdapter(int layoutResId, @Nullable List<BattleOther.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BattleOther.OptionsBean item) {
        LinearLayout ll = helper.getView(R.id.ll_choice);
        CheckBox cb = helper.getView(R.id.cb_answer_order);
        TextView tvDesc = helper.getView(R.id.tv_answer_desc);
        ImageView iv = helper.getView(R.id.iv_image);
        ImageButton ib = helper.getView(R.id.ib_eye);
        TextView tvStatus = helper.getView(R.id.tv_status);
        cb.setText(item.getOptions());
        // tvDesc is shown only when the option has content and hidden otherwise, so a recycled
        // row does not keep a previous option's description.
        if (item.getContent()!=null && !item.getContent().equals("")) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getContent());
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        // A disabled view does not run its click listener on touch, so a row with canClick false
        // never reaches onChoose; the eye button is not disabled here and can still reach
        // onPerspective.
        if (item.isCanClick()) {
            ll.setEnabled(true);
        } else {
            ll.setEnabled(false);
        }
        if (item.isChecked()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        // The mark reads √ when the option is the answer and x otherwise, and it appears only
        // while showStatus is set.
        if (item.isShowStatus()) {
            tvStatus.setVisibility(View.VISIBLE);
            if (item.isAnswer()) {
                tvStatus.setText("√");
            } else {
                tvStatus.setText("x");
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        if (item.isShowTextColorRed()) {
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.battle_text_color));
        } else {
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        if (item.isEyeVisibility()) {
            ib.setVisibility(View.VISIBLE);
        } else {
            ib.setVisibility(View.GONE);
        }

        // Listeners are set anew on each bind and read getLayoutPosition at tap time, so the
        // reported index follows the row's current place in the list, not the place it had when
        // bound.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnOptionChooseListener != null) {
                    mOnOptionChooseListener.onChoose(helper.getLayoutPosition());
                }
            }
        });
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnOptionChooseListener != null) {
                    mOnOptionChooseListener.onPerspective(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnOptionChooseListener(OnOptionChooseListener onOptionChooseListener) {
        mOnOptionChooseListener = onOptionChooseListener;
    }

    /**
     * Both callbacks receive the layout position of the tapped row, read at the moment of the tap.
     */
    public interface OnOptionChooseListener {
        void onChoose(int position);

        void onPerspective(int position);
    }
}
