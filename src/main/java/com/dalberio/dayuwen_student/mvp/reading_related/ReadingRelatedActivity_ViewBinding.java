/*
 * Wires ReadingRelatedActivity's views with Butter Knife. It looks up the grade RecyclerView and
 * the ViewPager by id into the activity's fields and routes clicks on the recommend row to
 * onViewClicked. unbind undoes all of that.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ReadingRelatedActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ReadingRelatedActivity target;

  private View recommendRlView;

  @UiThread
  public ReadingRelatedActivity_ViewBinding(ReadingRelatedActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingRelatedActivity_ViewBinding(final ReadingRelatedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.readingRelatedGradeRv = Utils.findRequiredViewAsType(source, R.id.reading_related_grade_rv, "field 'readingRelatedGradeRv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.reading_related_recommend_rl, "method 'onViewClicked'");
    recommendRlView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingRelatedActivity target = this.target;
    // A second unbind call fails here. The fields are nulled and the listener removed before the
    // base class releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readingRelatedGradeRv = null;
    target.viewPager = null;

    recommendRlView.setOnClickListener(null);
    recommendRlView = null;

    super.unbind();
  }
}
