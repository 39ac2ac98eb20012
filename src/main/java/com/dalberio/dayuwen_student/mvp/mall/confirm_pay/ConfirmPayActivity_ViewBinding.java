/*
 * Wires ConfirmPayActivity's fields to its layout after the StaticActivity_ViewBinding superclass
 * has bound its own. Each field is filled through a required lookup with a type check. Only the
 * pay button also gets a debounced listener, which calls onViewClicked. unbind clears every field
 * and that listener, then calls the parent's unbind so its bindings are released too; calling it
 * twice throws.
 */
package com.dalberio.dayuwen_student.mvp.mall.confirm_pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ConfirmPayActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ConfirmPayActivity target;

  private View shoppingCartPayBtnView;

  @UiThread
  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target) {
    // Binds against the window's decor view, so the IDs are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPayActivity_ViewBinding(final ConfirmPayActivity target, View source) {
    // super binds the base-class fields before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has a different type, so the layout
    // and the field types must match.
    target.confirmPayRv = Utils.findRequiredViewAsType(source, R.id.confirm_pay_rv, "field 'confirmPayRv'", RecyclerView.class);
    target.confirmPayAllTv = Utils.findRequiredViewAsType(source, R.id.confirm_pay_all_tv, "field 'confirmPayAllTv'", TextView.class);
    target.shoppingCartSilverMoneyIv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_silver_money_iv, "field 'shoppingCartSilverMoneyIv'", ImageView.class);
    target.shoppingCartSilverMoneyNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_silver_money_number, "field 'shoppingCartSilverMoneyNumber'", TextView.class);
    target.shoppingCartMoneyLine = Utils.findRequiredViewAsType(source, R.id.shopping_cart_money_line, "field 'shoppingCartMoneyLine'", TextView.class);
    target.shoppingCartGoldMoneyIv = Utils.findRequiredViewAsType(source, R.id.shopping_cart_gold_money_iv, "field 'shoppingCartGoldMoneyIv'", ImageView.class);
    target.shoppingCartGoldMoneyNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_gold_money_number, "field 'shoppingCartGoldMoneyNumber'", TextView.class);
    // The pay button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.shopping_cart_pay_btn, "field 'shoppingCartPayBtn' and method 'onViewClicked'");
    target.shoppingCartPayBtn = Utils.castView(view, R.id.shopping_cart_pay_btn, "field 'shoppingCartPayBtn'", TextView.class);
    shoppingCartPayBtnView = view;
    // Debounced, so a rapid double tap calls onViewClicked only once, and that call then disables
    // the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shoppingCartIngotsMoneyNumber = Utils.findRequiredViewAsType(source, R.id.shopping_cart_ingots_money_number, "field 'shoppingCartIngotsMoneyNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmPayActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmPayRv = null;
    target.confirmPayAllTv = null;
    target.shoppingCartSilverMoneyIv = null;
    target.shoppingCartSilverMoneyNumber = null;
    target.shoppingCartMoneyLine = null;
    target.shoppingCartGoldMoneyIv = null;
    target.shoppingCartGoldMoneyNumber = null;
    target.shoppingCartPayBtn = null;
    target.shoppingCartIngotsMoneyNumber = null;

    shoppingCartPayBtnView.setOnClickListener(null);
    shoppingCartPayBtnView = null;

    // Runs last, so the parent releases its bindings after this class has released its own.
    super.unbind();
  }
}
