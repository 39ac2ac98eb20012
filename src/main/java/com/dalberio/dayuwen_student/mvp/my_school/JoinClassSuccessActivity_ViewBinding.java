/*
 * Binds the join-class success screen's single button to its activity. The constructor finds the
 * view, stores it in the activity's field and attaches a debouncing click listener that calls
 * onViewClicked with no argument. unbind undoes each step and may run only once. The one-argument
 * constructor searches the window's decor view, so the layout must already be set, or the required
 * lookup fails.
 */
package com.dalberio.dayuwen_student.mvp.my_school;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class JoinClassSuccessActivity_ViewBinding extends StaticActivity_ViewBinding {
  private JoinClassSuccessActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View joinClassSuccessBtnView;

  @UiThread
  public JoinClassSuccessActivity_ViewBinding(JoinClassSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinClassSuccessActivity_ViewBinding(final JoinClassSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.join_class_success_btn, "field 'joinClassSuccessBtn' and method 'onViewClicked'");
    target.joinClassSuccessBtn = Utils.castView(view, R.id.join_class_success_btn, "field 'joinClassSuccessBtn'", TextView.class);
    joinClassSuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JoinClassSuccessActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinClassSuccessBtn = null;

    joinClassSuccessBtnView.setOnClickListener(null);
    joinClassSuccessBtnView = null;

    // Parent bindings are released last, after this class's own references.
    super.unbind();
  }
}
