/*
 * Binds shop goods into rows showing the product image loaded with Glide, the name, the price, and
 * a currency icon chosen from the price type. Tapping the item container plays the click sound and
 * passes the goods object itself to the listener, so the handler needs no position lookup.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.Goods;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

import java.util.List;

public class GoodsAdapter extends BaseAdapter<Goods> {
    /**
     * Set through setListener and read at tap time, so a replaced listener applies without
     * rebinding.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public GoodsAdapter(@NonNull Context context, List<Goods> data, int resId) {
        super(context, data, resId);


    }

    @Override
    protected void onBind(BaseViewHolder holder, final Goods data, int position) {
        ImageView imageView = holder.getView(R.id.mall_goods_item_iv);
        Glide.with(mContext).load(data.getImage()).into(imageView);
        ((TextView) holder.getView(R.id.mall_goods_item_name)).setText(data.getName());
        ((TextView) holder.getView(R.id.mall_goods_item_price)).setText(data.getPrice());
        // Matching ignores case, and a null type falls through to the last branch: "gold" and
        // "silver" get their coin icons, and anything else gets the ingot icon.
        if ("gold".equalsIgnoreCase(data.getPriceType())) {
            ((ImageView) holder.getView(R.id.mall_goods_item_money_type)).setImageResource(R.drawable.gold_money);
        } else if ("silver".equalsIgnoreCase(data.getPriceType())) {
            ((ImageView) holder.getView(R.id.mall_goods_item_money_type)).setImageResource(R.drawable.silver_money);
        } else {
            ((ImageView) holder.getView(R.id.mall_goods_item_money_type)).setImageResource(R.drawable.record_toolbar_ingots);
        }
        // While no listener is set, a tap only plays the sound.
        holder.setOnClickListener(R.id.goods_list_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                if (mListener != null) {
                    mListener.onClick(data);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(Goods data);
    }
}
