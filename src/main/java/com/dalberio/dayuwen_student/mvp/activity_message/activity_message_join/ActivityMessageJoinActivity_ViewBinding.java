/*
 * Wires the join button of ActivityMessageJoinActivity to its onViewClicked method through a
 * debouncing click listener, on top of the bindings the superclass sets up. unbind undoes this
 * wiring, and it may run only once after the constructor.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_join;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ActivityMessageJoinActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ActivityMessageJoinActivity target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View view2131296313;

  @UiThread
  public ActivityMessageJoinActivity_ViewBinding(ActivityMessageJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMessageJoinActivity_ViewBinding(final ActivityMessageJoinActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.activity_message_join_btn, "method 'onViewClicked'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296313.setOnClickListener(null);
    view2131296313 = null;

    super.unbind();
  }
}
