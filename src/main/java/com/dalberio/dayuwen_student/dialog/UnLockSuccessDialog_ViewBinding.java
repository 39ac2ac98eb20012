/*
 * Connects UnLockSuccessDialog's read and close views to its onViewClicked handler and later
 * disconnects them. Each listener passes the clicked view on, so the handler can tell the two
 * apart by id. unbind may run only once.
 */
package com.dalberio.dayuwen_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class UnLockSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private UnLockSuccessDialog target;

  private View tvReadView;

  private View ivCloseView;

  @UiThread
  public UnLockSuccessDialog_ViewBinding(UnLockSuccessDialog target) {
    // Binds against the window's root view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLockSuccessDialog_ViewBinding(final UnLockSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source.
    view = Utils.findRequiredView(source, R.id.tv_read, "method 'onViewClicked'");
    tvReadView = view;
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
    // Guards against a second unbind, which would otherwise touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvReadView.setOnClickListener(null);
    tvReadView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
