/*
 * Binds the activity's tab RecyclerView and ViewPager by id on top of StaticActivity_ViewBinding,
 * and releases them on unbind.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ContestMyRecordActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ContestMyRecordActivity target;

  @UiThread
  public ContestMyRecordActivity_ViewBinding(ContestMyRecordActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestMyRecordActivity_ViewBinding(ContestMyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contestMyRecordSortRv = Utils.findRequiredViewAsType(source, R.id.contest_my_record_sort_rv, "field 'contestMyRecordSortRv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ContestMyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contestMyRecordSortRv = null;
    target.viewPager = null;

    // This binding's own fields are cleared first, then the base binding releases the fields it
    // set. A second unbind throws before reaching super.
    super.unbind();
  }
}
