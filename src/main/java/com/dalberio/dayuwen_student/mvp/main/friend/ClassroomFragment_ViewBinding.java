/*
 * Connects ClassroomFragment to its layout. The constructor assigns the RecyclerView with id
 * fragment_classroom_rv to fragmentClassroomRv. It also attaches a debouncing click listener on
 * register_my_school_join that calls onViewClicked. unbind clears the field and detaches that
 * listener.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class ClassroomFragment_ViewBinding implements Unbinder {
  private ClassroomFragment target;

  /**
   * Keeps the join button so that unbind can remove its click listener later.
   */
  private View view2131297236;

  @UiThread
  public ClassroomFragment_ViewBinding(final ClassroomFragment target, View source) {
    this.target = target;

    View view;
    target.fragmentClassroomRv = Utils.findRequiredViewAsType(source, R.id.fragment_classroom_rv, "field 'fragmentClassroomRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.register_my_school_join, "method 'onViewClicked'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentClassroomRv = null;

    // Removing the listener drops the button's hold on the fragment through the anonymous listener
    // that calls target.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
