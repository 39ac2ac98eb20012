/*
 * Connects the four view fields of BaseActivitiesListFragment to views found by id under a given
 * root view, and clears them again on unbind. The constructor fills every field at once, and
 * unbind may run only once per instance.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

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

public class BaseActivitiesListFragment_ViewBinding implements Unbinder {
  private BaseActivitiesListFragment target;

  @UiThread
  public BaseActivitiesListFragment_ViewBinding(BaseActivitiesListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivitiesListFragment target = this.target;
    // Dropping target first makes a second call fail here rather than clear the fragment's fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialHeader = null;
    target.recyclerView = null;
    target.plTip = null;
    target.smartRefreshLayout = null;
  }
}
