/*
 * Binds RechargeActivity's views when constructed. It fills the two view fields and attaches
 * debounced click listeners to the VIP-privileges link and the recharge button, both of which call
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind clears the
 * fields and listeners and can run only once.
 */
package com.dalberio.dayuwen_student.mvp.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends StaticActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Kept so that unbind can detach this view's listener.
   */
  private View view2131297153;

  private View view2131297614;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted text names the field in the
    // error.
    target.rechargeRv = Utils.findRequiredViewAsType(source, R.id.recharge_rv, "field 'rechargeRv'", RecyclerView.class);
    target.tvUpgradeRequest = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_request, "field 'tvUpgradeRequest'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_view_vip_privileges, "method 'onViewClicked'");
    view2131297614 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeRv = null;
    target.tvUpgradeRequest = null;

    // Listeners are removed before the views are released and super.unbind runs.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;

    super.unbind();
  }
}
