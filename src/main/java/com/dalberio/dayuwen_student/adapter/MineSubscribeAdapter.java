/*
 * Lists the user's subscriptions with image, name, people text and a subscription count, and
 * forwards two kinds of taps to an optional listener. The subscribed button reports a cancel
 * request and the row container reports an item click. The listener is set through
 * setOnMineSubscribeListener, and both taps pass only the row's position, so the caller looks up
 * the item itself.
 */
package com.dalberio.dayuwen_student.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MySub;
import com.dalberio.dayuwen_student.utils.GlideUtil;

public class MineSubscribeAdapter extends BaseQuickAdapter<MySub.ContentBean, BaseViewHolder> {

    public MineSubscribeAdapter() {
        super(R.layout.item_my_subscribe_rv);
    }

    public interface OnMineSubscribeListener {
        void onItemClick(int position);

        void onCancelSubscribe(int position);
    }

    public OnMineSubscribeListener mOnMineSubscribeListener;

    @Override
    protected void convert(final BaseViewHolder helper, MySub.ContentBean item) {
        GlideUtil.loadPicture(item.getImage(), helper.getView(R.id.my_subscribe_item_iv));
        helper.setText(R.id.my_subscribe_item_name, item.getName());
        helper.setText(R.id.my_subscribe_item_summary, item.getPeople());
        helper.setText(R.id.tv_read_count, String.format(mContext.getString(R.string.how_many_subscribe), item.getCount()));
        // Each bind attaches new click handlers that replace those left from the view's previous
        // item. The position is read with getLayoutPosition when the tap happens rather than
        // captured at bind, so it matches where the row sits at that moment.
        helper.getView(R.id.my_subscribe_item_subscribed_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMineSubscribeListener != null) {
                    mOnMineSubscribeListener.onCancelSubscribe(helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMineSubscribeListener != null) {
                    mOnMineSubscribeListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnMineSubscribeListener(OnMineSubscribeListener onMineSubscribeListener) {
        mOnMineSubscribeListener = onMineSubscribeListener;
    }
}
