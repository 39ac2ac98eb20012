/*
 * Attaches debouncing click listeners to the register and login buttons, both forwarding to
 * BootLoginActivity.onViewClicked, and removes them in unbind. No fields are bound; the views are
 * kept only so their listeners can be cleared.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class BootLoginActivity_ViewBinding extends StaticActivity_ViewBinding {
  private BootLoginActivity target;

  private View registerBtnView;
  private View loginBtnView;

  @UiThread
  public BootLoginActivity_ViewBinding(BootLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BootLoginActivity_ViewBinding(final BootLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The activity declares no field for this button, so the view is looked up only for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BootLoginActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    // Parent bindings are released after this class's listeners.
    super.unbind();
  }
}
