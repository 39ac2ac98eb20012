/*
 * Binds HomeFragment's annotated fields to views found under the root view `source`, and attaches
 * click listeners that route every tap to target.onViewClicked. The constructor must run after the
 * layout is inflated; unbind reverses it once, clearing the fields and detaching the listeners.
 * The avatar and the search button are both a field and a click target, so one lookup feeds both.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each clicked view is kept in its own field so unbind can remove its listener later; the three
   * tab containers have no field in the fragment and exist only here.
   */
  private View view2131296933;

  private View view2131296932;

  private View view2131296925;

  private View view2131296919;

  private View view2131296922;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // the error message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.main_home_toolbar_user_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.main_home_toolbar_user_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296933 = view;
    // A debouncing listener ignores further taps until the main thread re-enables it, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_home_toolbar_to_search, "field 'mainHomeToolbarToSearch' and method 'onViewClicked'");
    target.mainHomeToolbarToSearch = Utils.castView(view, R.id.main_home_toolbar_to_search, "field 'mainHomeToolbarToSearch'", ImageView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only need a field, so they get a typed lookup with no listener.
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_official_tv, "field 'tvOfficial'", TextView.class);
    target.cvOfficial = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_official_cv, "field 'cvOfficial'", CardView.class);
    target.tvActivities = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_activity_tv, "field 'tvActivities'", TextView.class);
    target.cvActivities = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_activity_cv, "field 'cvActivities'", CardView.class);
    target.mainHomeToolbarTaskTv = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_task_tv, "field 'mainHomeToolbarTaskTv'", TextView.class);
    target.mainHomeToolbarTaskCv = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_task_cv, "field 'mainHomeToolbarTaskCv'", CardView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_column_tv, "field 'tvColumn'", TextView.class);
    target.cvColumn = Utils.findRequiredViewAsType(source, R.id.main_home_toolbar_column_cv, "field 'cvColumn'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_home_toolbar_official_rl, "method 'onViewClicked'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_home_toolbar_activity_rl, "method 'onViewClicked'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_home_toolbar_column_rl, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of silently running, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no view references once its view is torn down.
    target.ivAvatar = null;
    target.mainHomeToolbarToSearch = null;
    target.tvOfficial = null;
    target.cvOfficial = null;
    target.tvActivities = null;
    target.cvActivities = null;
    target.mainHomeToolbarTaskTv = null;
    target.mainHomeToolbarTaskCv = null;
    target.tvColumn = null;
    target.cvColumn = null;
    target.viewPager = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
