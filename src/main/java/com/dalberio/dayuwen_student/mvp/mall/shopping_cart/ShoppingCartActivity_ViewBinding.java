/*
 * Connects ShoppingCartActivity's annotated fields to the views in its layout and sends both
 * button clicks to onViewClicked. The one-argument constructor binds against the window's decor
 * view. The two-argument constructor first lets StaticActivity_ViewBinding bind the base fields,
 * then finds each view by id and fails with a message naming the field if a view is missing or of
 * the wrong type. unbind clears the fields and both click listeners, and it may run only once.
 */
package com.dalberio.dayuwen_student.mvp.mall.shopping_cart;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ShoppingCartActivity target;

  /**
   * Kept so unbind can remove the click listener from the select-all button.
   */
  private View view2131297376;

  /**
   * Kept so unbind can remove the click listener from the pay button.
   */
  private View view2131297381;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.shoppingCartRv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rv, "field 'shoppingCartRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_select_all_btn, "field 'shoppingCartSelectAllBtn' and method 'onViewClicked'");
    target.shoppingCartSelectAllBtn = Utils.castView(view, R.id.shopping_cart_select_all_btn, "field 'shoppingCartSelectAllBtn'", ImageView.class);
    view2131297376 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not send the
    // select-all request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartSelectAllTv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_select_all_tv, "field 'shoppingCartSelectAllTv'", TextView.class);
    target.shoppingCartSilverMoneyIv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_silver_money_iv, "field 'shoppingCartSilverMoneyIv'", ImageView.class);
    target.shoppingCartSilverMoneyNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_silver_money_number, "field 'shoppingCartSilverMoneyNumber'", TextView.class);
    target.shoppingCartMoneyLine = Utils.findRequiredViewAsType(source, R.id.shopping_cart_money_line, "field 'shoppingCartMoneyLine'", TextView.class);
    target.shoppingCartGoldMoneyIv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_gold_money_iv, "field 'shoppingCartGoldMoneyIv'", ImageView.class);
    target.shoppingCartGoldMoneyNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_gold_money_number, "field 'shoppingCartGoldMoneyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_to_pay_btn, "field 'shoppingCartToPayBtn' and method 'onViewClicked'");
    target.shoppingCartToPayBtn = Utils.castView(view, R.id.shopping_cart_to_pay_btn, "field 'shoppingCartToPayBtn'", TextView.class);
    view2131297381 = view;
    // Same debounced routing for the pay button; onViewClicked tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartIngotsMoneyNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_ingots_money_number, "field 'shoppingCartIngotsMoneyNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingCartRv = null;
    target.shoppingCartSelectAllBtn = null;
    target.shoppingCartSelectAllTv = null;
    target.shoppingCartSilverMoneyIv = null;
    target.shoppingCartSilverMoneyNumber = null;
    target.shoppingCartMoneyLine = null;
    target.shoppingCartGoldMoneyIv = null;
    target.shoppingCartGoldMoneyNumber = null;
    target.shoppingCartToPayBtn = null;
    target.shoppingCartIngotsMoneyNumber = null;

    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;

    // The superclass releases the base fields last.
    super.unbind();
  }
}
