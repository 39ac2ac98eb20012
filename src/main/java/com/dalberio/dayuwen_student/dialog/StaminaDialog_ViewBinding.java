/*
 * Connects StaminaDialog's buy, use and close views to its onViewClicked handler and later
 * disconnects them. Construction looks up each id under a root view and installs a debouncing
 * listener that passes the clicked view on, so the handler can switch on its id. unbind removes
 * those listeners and may run only once.
 */
package com.dalberio.dayuwen_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class StaminaDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private StaminaDialog target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View tvBuyStaminaView;

  private View tvUseStaminaView;

  private View ivCloseView;

  @UiThread
  public StaminaDialog_ViewBinding(StaminaDialog target) {
    // Uses the dialog window's root view, so the content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaminaDialog_ViewBinding(final StaminaDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source, and the message names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_buy_stamina, "method 'onViewClicked'");
    tvBuyStaminaView = view;
    // The debouncing listener drops taps that arrive before an earlier tap's handling has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_stamina, "method 'onViewClicked'");
    tvUseStaminaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the view from keeping a reference back to the dialog.
    tvBuyStaminaView.setOnClickListener(null);
    tvBuyStaminaView = null;
    tvUseStaminaView.setOnClickListener(null);
    tvUseStaminaView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
