/*
 * Fills UsePropDialog's list field and wires its close view to onViewClicked, then clears both in
 * unbind. The list view needs only a typed lookup, and the close view needs only a listener.
 * Construction throws if either id is missing, and unbind may run once.
 */
package com.dalberio.dayuwen_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class UsePropDialog_ViewBinding implements Unbinder {
  private UsePropDialog target;

  private View ivCloseView;

  @UiThread
  public UsePropDialog_ViewBinding(UsePropDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsePropDialog_ViewBinding(final UsePropDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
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
    UsePropDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's list field, so the dialog must not use its list view after this.
    target.recyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
