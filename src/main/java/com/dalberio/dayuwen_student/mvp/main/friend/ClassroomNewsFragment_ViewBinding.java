/*
 * Links ClassroomNewsFragment's rvList field to the R.id.simple_list_rv view inside the given root
 * view, and clears it again on unbind. The lookup throws if the view is missing or is not a
 * RecyclerView.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class ClassroomNewsFragment_ViewBinding implements Unbinder {
  private ClassroomNewsFragment target;

  @UiThread
  public ClassroomNewsFragment_ViewBinding(ClassroomNewsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomNewsFragment target = this.target;
    // unbind works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
