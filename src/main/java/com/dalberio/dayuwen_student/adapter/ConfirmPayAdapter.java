/*
 * Lists ShoppingCartModel cart items for confirming a payment, each with the goods picture and
 * name, a currency icon chosen from the price type, the price, and the quantity.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;
import com.dalberio.dayuwen_student.utils.GlideUtil;

import java.util.List;

public class ConfirmPayAdapter extends BaseAdapter<ShoppingCartModel.CartItem> {


    public ConfirmPayAdapter(@NonNull Context context, List<ShoppingCartModel.CartItem> data, @LayoutRes int id) {
        super(context, data, id);
    }

    /**
     * Each field is read through getGoods, so a null goods object throws before any view is set;
     * the quantity gets an x prefix, so 3 shows as x3.
     */
    @Override
    protected void onBind(BaseViewHolder holder, ShoppingCartModel.CartItem itemData, int position) {
        GlideUtil.loadPic(mContext,itemData.getGoods().getImage(), holder.getView(R.id.confirm_pay_goods_pic));
        ((TextView)holder.getView(R.id.confirm_pay_goods_name)).setText(itemData.getGoods().getName());
        // priceType is matched ignoring case: gold and silver get their own icons, and anything
        // else, null included, falls back to the ingots icon.
        if("gold".equalsIgnoreCase(itemData.getGoods().getPriceType())){
            ((ImageView)holder.getView(R.id.confirm_pay_money_type)).setImageResource(R.drawable.gold_money);
        } else if("silver".equalsIgnoreCase(itemData.getGoods().getPriceType())){
            ((ImageView)holder.getView(R.id.confirm_pay_money_type)).setImageResource(R.drawable.silver_money);
        } else {
            ((ImageView)holder.getView(R.id.confirm_pay_money_type)).setImageResource(R.drawable.record_toolbar_ingots);
        }
        ((TextView)holder.getView(R.id.confirm_pay_money_price)).setText(itemData.getGoods().getPrice());
        ((TextView)holder.getView(R.id.confirm_pay_money_number)).setText("x" + itemData.getQuantity());

    }

}
