/*
 * Connects PayGoodsActivity's six detail views to its fields and sends clicks on back, cart,
 * add-to-cart and buy to its single onViewClicked handler; unbind reverses this. The one-argument
 * constructor binds against the window's decor view, and the two-argument one against any root,
 * after the superclass has bound its own views. Each listener is Butter Knife's
 * DebouncingOnClickListener, which ignores further clicks until the next main-thread frame after
 * one is handled.
 */
package com.dalberio.dayuwen_student.mvp.mall.pay_goods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class PayGoodsActivity_ViewBinding extends StaticActivity_ViewBinding {
    private PayGoodsActivity target;

    /**
     * Held only so unbind can remove their click listeners; the activity keeps no references to
     * these views.
     */
    private View toolbarBackIcon;
    private View toolbarRightTv;
    private View tvAddShoppingCart;
    private View tvBuy;

    @UiThread
    public PayGoodsActivity_ViewBinding(PayGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayGoodsActivity_ViewBinding(final PayGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a mismatched
        // layout fails here rather than at first use.
        target.payGoodsPic = Utils.findRequiredViewAsType(source, R.id.pay_goods_pic, "field 'payGoodsPic'", ImageView.class);
        target.payGoodsName = Utils.findRequiredViewAsType(source, R.id.pay_goods_name, "field 'payGoodsName'", TextView.class);
        target.tvBuyUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_buy_upper_limit, "field 'tvBuyUpperLimit'", TextView.class);
        target.payGoodsSummary = Utils.findRequiredViewAsType(source, R.id.pay_goods_summary, "field 'payGoodsSummary'", TextView.class);
        target.payGoodsPriceType = Utils.findRequiredViewAsType(source, R.id.pay_goods_price_type, "field 'payGoodsPriceType'", ImageView.class);
        target.payGoodsPrice = Utils.findRequiredViewAsType(source, R.id.pay_goods_price, "field 'payGoodsPrice'", TextView.class);
        // One local is reused for the four clickable views. Each view gets its own listener, which
        // passes the clicked view to onViewClicked, where the handler switches on its id.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onViewClicked'");
        toolbarBackIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "method 'onViewClicked'");
        toolbarRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "method 'onViewClicked'");
        tvAddShoppingCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayGoodsActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's fields no longer hold the views, so any code that reads them
        // after unbind sees null.
        target.payGoodsPic = null;
        target.payGoodsName = null;
        target.tvBuyUpperLimit = null;
        target.payGoodsSummary = null;
        target.payGoodsPriceType = null;
        target.payGoodsPrice = null;

        // Listeners are detached before the view references are dropped.
        toolbarBackIcon.setOnClickListener(null);
        toolbarBackIcon = null;
        toolbarRightTv.setOnClickListener(null);
        toolbarRightTv = null;
        tvAddShoppingCart.setOnClickListener(null);
        tvAddShoppingCart = null;
        tvBuy.setOnClickListener(null);
        tvBuy = null;

        // The superclass clears its own bindings last, the reverse of the constructor's order.
        super.unbind();
    }
}
