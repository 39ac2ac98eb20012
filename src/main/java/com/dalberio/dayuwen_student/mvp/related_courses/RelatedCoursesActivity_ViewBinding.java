/*
 * Connects RelatedCoursesActivity's @BindView fields to its layout and wires both tab header
 * layouts to the single onViewClicked(View) handler. Lookups go through Utils, which fails when an
 * id is missing or has the wrong type. Each clickable header is cast into its field and also kept
 * in a private field, with its own debounced listener. unbind clears the target's fields first,
 * then detaches both listeners through the private copies, and then lets the base class finish; a
 * second unbind throws.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RelatedCoursesActivity_ViewBinding extends StaticActivity_ViewBinding {
  private RelatedCoursesActivity target;

  /**
   * Private copies of the two clickable headers, which unbind uses to remove the listeners after
   * the target's fields are already null.
   */
  private View relatedCoursesDoingRlView;

  private View relatedCoursesExitRlView;

  @UiThread
  public RelatedCoursesActivity_ViewBinding(RelatedCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedCoursesActivity_ViewBinding(final RelatedCoursesActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for both clickable headers; each result is stored in its own field
    // before the next lookup overwrites it.
    View view;
    target.relatedCoursesDoingTv = Utils.findRequiredViewAsType(source, R.id.related_courses_doing_tv, "field 'relatedCoursesDoingTv'", TextView.class);
    target.relatedCoursesDoingCv = Utils.findRequiredViewAsType(source, R.id.related_courses_doing_cv, "field 'relatedCoursesDoingCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.related_courses_doing_rl, "field 'relatedCoursesDoingRl' and method 'onViewClicked'");
    target.relatedCoursesDoingRl = Utils.castView(view, R.id.related_courses_doing_rl, "field 'relatedCoursesDoingRl'", RelativeLayout.class);
    relatedCoursesDoingRlView = view;
    // The listener passes on the clicked view, so onViewClicked can switch on its id to pick the
    // tab; taps that come in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relatedCoursesExitTv = Utils.findRequiredViewAsType(source, R.id.related_courses_exit_tv, "field 'relatedCoursesExitTv'", TextView.class);
    target.relatedCoursesExitCv = Utils.findRequiredViewAsType(source, R.id.related_courses_exit_cv, "field 'relatedCoursesExitCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.related_courses_exit_rl, "field 'relatedCoursesExitRl' and method 'onViewClicked'");
    target.relatedCoursesExitRl = Utils.castView(view, R.id.related_courses_exit_rl, "field 'relatedCoursesExitRl'", RelativeLayout.class);
    relatedCoursesExitRlView = view;
    // Same handler as the first header; only the view's id tells the two headers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager has no click binding, so unbind needs no private copy of it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RelatedCoursesActivity target = this.target;
    // Throws on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relatedCoursesDoingTv = null;
    target.relatedCoursesDoingCv = null;
    target.relatedCoursesDoingRl = null;
    target.relatedCoursesExitTv = null;
    target.relatedCoursesExitCv = null;
    target.relatedCoursesExitRl = null;
    target.viewPager = null;

    relatedCoursesDoingRlView.setOnClickListener(null);
    relatedCoursesDoingRlView = null;
    relatedCoursesExitRlView.setOnClickListener(null);
    relatedCoursesExitRlView = null;

    super.unbind();
  }
}
