/*
 * Lists columns with an image, name, summary and formatted subscriber count, and routes row,
 * subscribe and cancel-subscribe taps to an OnSubscribeListener. A Builder sets which buttons
 * appear and what a row tap reports. The private constructor leaves builder() followed by build()
 * as the way to create one. Positions are read from the holder when a tap happens, not when the
 * row is bound.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.ColumnList;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

/**
 * 描述：栏目列表适配器
 */

public class ColumnAdapter extends BaseQuickAdapter<ColumnList.ContentBean, BaseViewHolder> {

    /**
     * Holds the two flags read on every convert; the adapter keeps the Builder object itself, not
     * a copy of its flags.
     */
    private Builder mBuilder;
    public OnSubscribeListener mOnSubscribeListener;

    public interface OnSubscribeListener {
        /************************
         *
         * @param position 点击的索引
         * @param isSubscribe 点击的时候是否是订阅的
         */
        void onItemClick(int position, boolean isSubscribe);
        void onSubscribe(int position);
        void onCancelSubscribe(int position);
    }

    private ColumnAdapter(Builder builder) {
        super(R.layout.item_column_rv);
        mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Fills the row from ContentBean; getCount is formatted into the how_many_subscribe string,
     * used as the pattern.
     */
    @Override
    protected void convert(BaseViewHolder helper, ColumnList.ContentBean item) {
        GlideUtil.loadPicture(item.getImage(), helper.getView(R.id.column_item_avatar));
        helper.setText(R.id.column_item_name, item.getName());
        helper.setText(R.id.column_item_summary, item.getPeople());
        helper.setText(R.id.column_item_subscribe_number
                , String.format(mContext.getResources().getString(R.string.how_many_subscribe), item.getCount()));

        LinearLayout llColumn = helper.getView(R.id.ll_column);
        ClickEffectTextView mBtnSubscribe = helper.getView(R.id.btn_subscribe);
        ClickEffectTextView mBtnCancelSubscribe = helper.getView(R.id.btn_cancel_subscribe);

        // Buttons are only made visible here, never hidden. If both flags are set, the next
        // block's row listener replaces this one, so a row tap then reports isSubscribe as false.
        if (mBuilder.isShowCancelSubscribeButton) {
            mBtnCancelSubscribe.setVisibility(View.VISIBLE);
            llColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSubscribeListener != null) {
                        mOnSubscribeListener.onItemClick(helper.getLayoutPosition(), true);
                    }
                }
            });

        }

        // With neither flag set, this adapter sets no row listener and a row tap reports nothing.
        if (mBuilder.isShowSubscribeButton) {
            mBtnSubscribe.setVisibility(View.VISIBLE);
            llColumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSubscribeListener != null) {
                        mOnSubscribeListener.onItemClick(helper.getLayoutPosition(), false);
                    }
                }
            });

        }

        // Both button listeners are set on every bind whatever the flags; getLayoutPosition runs
        // at tap time, so it follows moves made since binding.
        mBtnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSubscribeListener != null) {
                    mOnSubscribeListener.onSubscribe(helper.getLayoutPosition());
                }
            }
        });
        mBtnCancelSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSubscribeListener != null) {
                    mOnSubscribeListener.onCancelSubscribe(helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * Both flags start false and each setter returns the Builder so calls chain;
     * builder().showSubscribeButton(true).build() gives rows with a subscribe button whose row tap
     * reports false.
     */
    public static class Builder {
        private boolean isShowCancelSubscribeButton;
        private boolean isShowSubscribeButton;

        public Builder showCancelSubscribeButton(boolean isShow) {
            isShowCancelSubscribeButton = isShow;
            return this;
        }

        public Builder showSubscribeButton(boolean isShow) {
            isShowSubscribeButton = isShow;
            return this;
        }

        public ColumnAdapter build() {
            return new ColumnAdapter(this);
        }
    }


    public void setOnSubscribeListener(OnSubscribeListener onSubscribeListener) {
        mOnSubscribeListener = onSubscribeListener;
    }
}
