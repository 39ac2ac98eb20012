/*
 * Fills VipLevelDialog's list and level fields and wires its close view to onViewClicked, then
 * undoes this in unbind. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind may run only once.
 */
package com.dalberio.dayuwen_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class VipLevelDialog_ViewBinding implements Unbinder {
  private VipLevelDialog target;

  private View ivCloseView;

  @UiThread
  public VipLevelDialog_ViewBinding(VipLevelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipLevelDialog_ViewBinding(final VipLevelDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Needs a TextView with this id, otherwise construction throws.
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, since the dialog's handler takes no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipLevelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled, so setVipLevel or any use of the list view after unbind would throw.
    target.recyclerView = null;
    target.tvVipLevel = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
