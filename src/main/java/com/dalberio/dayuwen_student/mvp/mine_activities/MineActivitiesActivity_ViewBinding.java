/*
 * Binds MineActivitiesActivity's views and click handlers in the constructor and releases them in
 * unbind, which may run only once per binding. Each required view is looked up under the given
 * root, and the two header rows are kept in fields so unbind can detach their listeners.
 */
package com.dalberio.dayuwen_student.mvp.mine_activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class MineActivitiesActivity_ViewBinding extends StaticActivity_ViewBinding {
  private MineActivitiesActivity target;

  private View view2131296292;

  private View view2131296295;

  @UiThread
  public MineActivitiesActivity_ViewBinding(MineActivitiesActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivitiesActivity_ViewBinding(final MineActivitiesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // it names the field from the description string.
    target.activityDoingTv = Utils.findRequiredViewAsType(source, R.id.activity_doing_tv, "field 'activityDoingTv'", TextView.class);
    target.activityDoingCv = Utils.findRequiredViewAsType(source, R.id.activity_doing_cv, "field 'activityDoingCv'", CardView.class);
    target.activityExitTv = Utils.findRequiredViewAsType(source, R.id.activity_exit_tv, "field 'activityExitTv'", TextView.class);
    target.activityExitCv = Utils.findRequiredViewAsType(source, R.id.activity_exit_cv, "field 'activityExitCv'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_doing_rl, "method 'onViewClicked'");
    view2131296292 = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_exit_rl, "method 'onViewClicked'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivitiesActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDoingTv = null;
    target.activityDoingCv = null;
    target.activityExitTv = null;
    target.activityExitCv = null;
    target.viewPager = null;

    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;

    super.unbind();
  }
}
