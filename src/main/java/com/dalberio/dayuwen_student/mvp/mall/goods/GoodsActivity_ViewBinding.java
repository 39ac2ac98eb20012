/*
 * Binds GoodsActivity's grid field and routes clicks on the cart and recharge icons to its
 * onViewClicked, and unbind undoes all of it. Views are looked up in the given root, or in the
 * window's decor view for the one-argument constructor, after the superclass has bound its own
 * views.
 */
package com.dalberio.dayuwen_student.mvp.mall.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class GoodsActivity_ViewBinding extends StaticActivity_ViewBinding {
    private GoodsActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View ivShoppingCart;
    private View ivRecharge;

    @UiThread
    public GoodsActivity_ViewBinding(GoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's required lookups throw when the id is missing from the layout or has
        // another type, so a layout mismatch fails at binding time.
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "method 'onViewClicked'");
        ivShoppingCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
        ivRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsRv = null;

        ivShoppingCart.setOnClickListener(null);
        ivShoppingCart = null;
        ivRecharge.setOnClickListener(null);
        ivRecharge = null;

        super.unbind();
    }
}
