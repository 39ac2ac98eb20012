/*
 * Connects the school-choice screen's join button to its click handler through a debouncing
 * listener. The view is found in the window's decor view unless a source is passed. No activity
 * field is assigned, and unbind detaches the listener once.
 */
package com.dalberio.dayuwen_student.mvp.my_school;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class MySchoolActivity_ViewBinding extends StaticActivity_ViewBinding {
  private MySchoolActivity target;

  /**
   * Held only so unbind can remove the listener; the activity keeps no reference to this view.
   */
  private View registerMySchoolJoinView;

  @UiThread
  public MySchoolActivity_ViewBinding(MySchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySchoolActivity_ViewBinding(final MySchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.register_my_school_join, "method 'onViewClicked'");
    registerMySchoolJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity's switch can match its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    registerMySchoolJoinView.setOnClickListener(null);
    registerMySchoolJoinView = null;

    super.unbind();
  }
}
