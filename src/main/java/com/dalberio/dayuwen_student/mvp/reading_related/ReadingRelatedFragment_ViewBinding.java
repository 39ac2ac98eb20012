/*
 * Binds ReadingRelatedFragment's RecyclerView, refresh layout, header and prompt layout by id from
 * the fragment's root view, and clears them again in unbind. Each lookup throws an exception
 * naming the field if the view is missing or has the wrong type.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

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

public class ReadingRelatedFragment_ViewBinding implements Unbinder {
  private ReadingRelatedFragment target;

  @UiThread
  public ReadingRelatedFragment_ViewBinding(ReadingRelatedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingRelatedFragment target = this.target;
    // unbind may run only once; a second call throws instead of nulling fields on a target that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.plTip = null;
  }
}
