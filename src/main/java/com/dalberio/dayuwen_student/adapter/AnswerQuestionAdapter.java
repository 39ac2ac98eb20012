/*
 * Binds quiz answer options. Every visual state comes from flags on the option item: checked,
 * enabled, the correct/wrong mark, red text and the eye button. A caller changes what is shown by
 * updating the items and refreshing, not by touching the views. A tap on the option row or on the
 * eye button plays the shared click sound, then reports the row's position to
 * OnOptionChooseListener.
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
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class AnswerQuestionAdapter extends BaseQuickAdapter<AnswerQuestion.OptionVosBean, BaseViewHolder> {

    /**
     * Public and may be null. Taps still play the sound when no listener is set.
     */
    public OnOptionChooseListener mOnOptionChooseListener;

    public AnswerQuestionAdapter(int layoutResId, @Nullable List<AnswerQuestion.OptionVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AnswerQuestion.OptionVosBean item) {
        LinearLayout llChoice = helper.getView(R.id.ll_choice);
        CheckBox cbAnswerOrder = helper.getView(R.id.cb_answer_order);
        TextView tvAnswerDesc = helper.getView(R.id.tv_answer_desc);
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageButton ibEye = helper.getView(R.id.ib_eye);
        TextView tvStatus = helper.getView(R.id.tv_status);

        cbAnswerOrder.setText(item.getOptions());
        // A null or empty description hides its TextView, and the image below follows the same
        // rule. Otherwise the view is made visible again, because holders are reused.
        if (item.getContent() == null || item.getContent().equals("")) {
            tvAnswerDesc.setVisibility(View.GONE);
        } else {
            tvAnswerDesc.setVisibility(View.VISIBLE);
            tvAnswerDesc.setText(item.getContent());
        }
        if (item.getImage() == null || item.getImage().equals("")) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImage(), ivImage);
        }
        // Disabling llChoice keeps its click listener from firing, so locked options never reach
        // onChoose or play the sound.
        if (item.isCanClick()) {
            llChoice.setEnabled(true);
        } else {
            llChoice.setEnabled(false);
        }
        // The CheckBox follows item.isChecked on every bind. The click handlers never change it,
        // so the listener must update the item for the change to show after the next refresh.
        if (item.isChecked()) {
            cbAnswerOrder.setChecked(true);
        } else {
            cbAnswerOrder.setChecked(false);
        }
        // When the status is shown, correct options get "√" and all others "x". When it is not
        // shown, the mark is hidden regardless of correctness.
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
        // The description is drawn in battle_text_color when flagged, and in white otherwise.
        if (item.isShowTextColorRed()) {
            tvAnswerDesc.setTextColor(ContextCompat.getColor(mContext, R.color.battle_text_color));
        } else {
            tvAnswerDesc.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        if (item.isEyeVisibility()) {
            ibEye.setVisibility(View.VISIBLE);
        } else {
            ibEye.setVisibility(View.GONE);
        }
        // getLayoutPosition is read when the tap happens, not at bind time, so the reported index
        // matches the holder's place in the list at that moment.
        llChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mOnOptionChooseListener != null) {
                    mOnOptionChooseListener.onChoose(helper.getLayoutPosition());
                }
            }
        });
        ibEye.setOnClickListener(new View.OnClickListener() {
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
     * onChoose is sent for a tap on the option row and onPerspective for the eye button. Both
     * receive the row's layout position.
     */
    public interface OnOptionChooseListener {
        void onChoose(int position);

        void onPerspective(int position);
    }

}
