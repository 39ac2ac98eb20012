/*
 * Binds FailedActivity's image, message and back button from its layout and clears them again in
 * unbind.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related_failed;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class FailedActivity_ViewBinding extends StaticActivity_ViewBinding {
  private FailedActivity target;

  private View btnBackView;

  @UiThread
  public FailedActivity_ViewBinding(FailedActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FailedActivity_ViewBinding(final FailedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivFailure = Utils.findRequiredViewAsType(source, R.id.iv_failure, "field 'ivFailure'", ImageView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
    // The button has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view passed to doClick is not
        // forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FailedActivity target = this.target;
    // Calling unbind twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFailure = null;
    target.tvFailure = null;

    // Removing the listener drops its captured reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    super.unbind();
  }
}
