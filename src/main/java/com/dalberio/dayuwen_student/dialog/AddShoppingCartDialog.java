/*
 * Shows a quantity picker. The constructor routes five buttons to one onClick. The caller sets the
 * name, type and max before showing it. onStart resets the count and widens the window, and
 * onClick either steps the count or hands it to the listener. The type and the max only work
 * together: isLimited reads the type, and mMax is checked only for that type. Confirm and buy
 * share one branch and differ only in which listener method receives the count.
 */
package com.dalberio.dayuwen_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;

/**
 * Chooses how many of one goods to add to the cart or to buy now. Energy goods are limited to
 * the day's remaining purchase count (setMax); other goods have no upper limit.
 */
public class AddShoppingCartDialog extends Dialog implements View.OnClickListener {

    private TextView tvGoodsName;
    private TextView tvCount;

    private String mGoodsType;
    /**
     * Today's remaining purchases for a limited good. It stays 0 until setMax is called, and 0
     * blocks both confirm and buy for a limited good.
     */
    private int mMax;
    private int mCount = 1;

    public AddShoppingCartDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_add_shopping_cart);
        setCanceledOnTouchOutside(false);

        tvGoodsName = findViewById(R.id.tv_add_cart_goods_name);
        tvCount = findViewById(R.id.tv_add_cart_count);
        findViewById(R.id.tv_add_cart_cut).setOnClickListener(this);
        findViewById(R.id.tv_add_cart_add).setOnClickListener(this);
        findViewById(R.id.tv_add_cart_confirm).setOnClickListener(this);
        findViewById(R.id.tv_add_cart_buy).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setGoodsName(String goodsName) {
        tvGoodsName.setText(goodsName);
    }

    public void setGoodsType(String goodsType) {
        mGoodsType = goodsType;
    }

    public void setMax(int max) {
        mMax = max;
    }

    /**
     * The constant comes first, so a null type (setGoodsType never called) counts as unlimited
     * instead of throwing.
     */
    private boolean isLimited() {
        return "energy".equals(mGoodsType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every opening starts again from one piece.
        mCount = 1;
        tvCount.setText(String.valueOf(mCount));
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width becomes the full screen width in pixels and the height keeps what the
            // window attributes already hold. For example, a 1080-pixel-wide screen gives a
            // 1080-pixel-wide dialog.
            window.setLayout(dm.widthPixels, window.getAttributes().height);
        }
    }

    @Override
    public void onClick(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.tv_add_cart_cut:
                // The count never goes below one, so a tap at one does nothing.
                if (mCount > 1) {
                    mCount--;
                    tvCount.setText(String.valueOf(mCount));
                }
                break;
            case R.id.tv_add_cart_add:
                // With mMax 3 and mCount 3 the tap only shows the toast. With mMax 0 even the
                // first tap is refused. Unlimited goods grow with no cap.
                if (isLimited() && mCount >= mMax) {
                    ToastUtil.shortShow("已达到当日最大购买量");
                } else {
                    mCount++;
                    tvCount.setText(String.valueOf(mCount));
                }
                break;
            case R.id.tv_add_cart_confirm:
            case R.id.tv_add_cart_buy:
                // Only mMax 0 is rejected here. The add button already stops at a positive mMax,
                // and onStart resets the count, so a positive cap is kept.
                if (isLimited() && mMax == 0) {
                    ToastUtil.shortShow("已达到当日最大购买量");
                    return;
                }
                if (mOnAddShoppingCartClick != null) {
                    if (view.getId() == R.id.tv_add_cart_confirm) {
                        mOnAddShoppingCartClick.onAddShoppingCart(mCount);
                    } else {
                        mOnAddShoppingCartClick.onBuy(mCount);
                    }
                }
                // The dialog closes after either choice, even when no listener is set.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Null until setOnAddShoppingCartClick is called. With no listener, confirm and buy only close
     * the dialog.
     */
    public OnAddShoppingCartClick mOnAddShoppingCartClick;

    public void setOnAddShoppingCartClick(OnAddShoppingCartClick onAddShoppingCartClick) {
        mOnAddShoppingCartClick = onAddShoppingCartClick;
    }

    public interface OnAddShoppingCartClick {
        /**
         * 加入购物车
         */
        void onAddShoppingCart(int num);

        /**
         * 立即购买
         */
        void onBuy(int num);
    }
}
