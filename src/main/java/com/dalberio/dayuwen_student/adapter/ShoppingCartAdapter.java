/*
 * Renders cart rows and turns taps on select, plus, minus and delete into calls on an
 * OnOperatingListener that carry the row position. The click handlers never change the CartItem.
 * Selection state and quantity are read from the item as strings: "true" in any case means
 * selected, and the quantity is parsed as an integer. The three public methods that take a holder
 * update one row's views directly and leave the data as it is. Every tap plays the shared click
 * sound first.
 */
package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.BaseAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.model.ShoppingCartModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;

import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter<ShoppingCartModel.CartItem> {

    /**
     * Null until setListener runs. While it is null, select, plus and delete taps only play the
     * sound.
     */
    private OnOperatingListener mListener;

    public void setListener(OnOperatingListener mListener) {
        this.mListener = mListener;
    }

    public ShoppingCartAdapter(@NonNull Context context, List<ShoppingCartModel.CartItem> list, @LayoutRes int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(BaseViewHolder holder, final ShoppingCartModel.CartItem data, final int position) {

        ImageView selectBtn = holder.getView(R.id.shopping_cart_select_btn);
        ImageView goodsPic = holder.getView(R.id.shopping_cart_goods_pic);
        TextView goodsName = holder.getView(R.id.shopping_cart_goods_name);
        ImageView moneyType = holder.getView(R.id.shopping_cart_money_type);
        TextView moneyNumber = holder.getView(R.id.shopping_cart_money_number);
        TextView payNumber = holder.getView(R.id.shopping_cart_pay_number);

        // Any value other than "true" in any case, null included, shows the unselected icon.
        if ("true".equalsIgnoreCase(data.getIsSelected())) {
            selectBtn.setImageResource(R.drawable.shopping_cart_select_all);
        } else {
            selectBtn.setImageResource(R.drawable.shopping_cart_no_select_all);
        }

        GlideUtil.loadPic(mContext, data.getGoods().getImage(), goodsPic);
        goodsName.setText(data.getGoods().getName());

        // The price type picks the currency icon: "gold" and "silver" in any case get their own
        // icons, and any other value, null included, falls back to the ingots icon.
        if ("gold".equalsIgnoreCase(data.getGoods().getPriceType())) {
            moneyType.setImageResource(R.drawable.gold_money);
        } else if ("silver".equalsIgnoreCase(data.getGoods().getPriceType())) {
            moneyType.setImageResource(R.drawable.silver_money);
        } else {
            moneyType.setImageResource(R.drawable.record_toolbar_ingots);
        }

        moneyNumber.setText(data.getGoods().getPrice());
        payNumber.setText(data.getQuantity());

        holder.setOnClickListener(R.id.shopping_cart_select_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundPoolUtil.getSoundPoolUtil().play();

                if (mListener != null) {
                    // The decision uses the item's selection state at the time of the tap: a
                    // selected row calls cancelSelect, and any other row calls select.
                    if ("true".equalsIgnoreCase(data.getIsSelected())) {
                        mListener.cancelSelect(position);
                    } else {
                        mListener.select(position);
                    }
                }
            }
        });

        holder.setOnClickListener(R.id.shopping_cart_add_number_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundPoolUtil.getSoundPoolUtil().play();

                // The new count goes to the listener and is not written back to the item. For
                // example, quantity "2" sends onNumberChanged(position, 3). Integer.valueOf throws
                // if the quantity string is not numeric.
                int number = Integer.valueOf(data.getQuantity());

                if (mListener != null) {
                    number++;
                    mListener.onNumberChanged(position, number);
                }

            }
        });

        holder.setOnClickListener(R.id.shopping_cart_cut_number_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundPoolUtil.getSoundPoolUtil().play();

                int i = Integer.valueOf(data.getQuantity());

                // Quantity does not go below 1. At 1 or less only a toast appears, and otherwise,
                // for example, "3" sends onNumberChanged(position, 2).
                if (i > 1) {
                    if (mListener != null) {
                        i--;
                        mListener.onNumberChanged(position, i );
                    }
                } else {
                    ToastUtil.shortShow("不能再减了！");
                }

            }
        });

        holder.setOnClickListener(R.id.shopping_cart_delete_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundPoolUtil.getSoundPoolUtil().play();

                if (mListener != null) {
                    // The delete tap goes straight to the listener, with no confirmation step
                    // here.
                    mListener.delete(position);
                }
            }
        });
    }

    /**
     * Callbacks through which row taps leave the adapter. Each one receives the row position
     * captured at bind time.
     */
    public interface OnOperatingListener {
        void onNumberChanged(int position, int number);
        void select(int position);
        void cancelSelect(int position);
        void delete(int position);
    }

    /**
     * Sets only the quantity text on the given holder and leaves the CartItem as it is, so a later
     * rebind shows whatever the data holds.
     */
    public void onNumberChanged(BaseViewHolder holder, String number) {
        ((TextView) holder.getView(R.id.shopping_cart_pay_number)).setText(number);
    }

    /**
     * Shows the selected icon on that holder only. The item's isSelected value does not change.
     */
    public void select(BaseViewHolder holder) {
        ((ImageView) holder.getView(R.id.shopping_cart_select_btn)).setImageResource(R.drawable.shopping_cart_select_all);
    }

    public void cancelSelect(BaseViewHolder holder) {
        ((ImageView) holder.getView(R.id.shopping_cart_select_btn)).setImageResource(R.drawable.shopping_cart_no_select_all);
    }
}
