/*
 * Connects the record-list screen's recycler, prompt and refresh-layout fields to views found by
 * id, and sets them to null on unbind. By default the search root is the activity window's decor
 * view. The superclass's bindings are made before these and released after them.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExaminationRecordDetailListActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ExaminationRecordDetailListActivity target;

  @UiThread
  public ExaminationRecordDetailListActivity_ViewBinding(
      ExaminationRecordDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationRecordDetailListActivity_ViewBinding(ExaminationRecordDetailListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the message names the
    // quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationRecordDetailListActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // These fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
