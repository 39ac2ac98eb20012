/*
 * Connects VirtualItemIntroDialog's close view to its no-argument onViewClicked and later
 * disconnects it. Only this one view is looked up. Construction throws if the id is missing under
 * the root view, and unbind may run only once.
 */
package com.dalberio.dayuwen_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class VirtualItemIntroDialog_ViewBinding implements Unbinder {
  private VirtualItemIntroDialog target;

  private View ivCloseView;

  @UiThread
  public VirtualItemIntroDialog_ViewBinding(VirtualItemIntroDialog target) {
    // Binds against the dialog window's root view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualItemIntroDialog_ViewBinding(final VirtualItemIntroDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
