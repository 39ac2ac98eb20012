/*
 * Connects the four view fields of RelatedCoursesFragment to views found by id under a given root,
 * and clears them again on unbind, which works once per binding object.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelatedCoursesFragment_ViewBinding implements Unbinder {
  private RelatedCoursesFragment target;

  @UiThread
  public RelatedCoursesFragment_ViewBinding(RelatedCoursesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing from the
    // layout or the view has another type.
    target.simpleListRv = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'simpleListRv'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedCoursesFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleListRv = null;
    target.materialHeader = null;
    target.smartRefreshLayout = null;
    target.plTip = null;
  }
}
