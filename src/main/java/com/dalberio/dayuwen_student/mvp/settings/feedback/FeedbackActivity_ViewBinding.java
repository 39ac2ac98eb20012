/*
 * Binds FeedbackActivity's input field and submit button from the view tree and wires the button's
 * click to onViewClicked. unbind reverses every assignment, so the activity no longer holds these
 * views.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends StaticActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View view2131296604;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.feedback_btn, "method 'onViewClicked'");
    view2131296604 = view;
    // The debouncing listener ignores clicks that land before its reset runs on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEt = null;

    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    super.unbind();
  }
}
