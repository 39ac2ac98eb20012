/*
 * Fills HistoryAllRecordActivity's annotated view fields from its layout and clears them again
 * later. The one-argument constructor searches the window's decor view. The two-argument
 * constructor first lets the base binding bind its own views, then looks up each id and casts the
 * view to the field's type. unbind nulls these fields before delegating to the base unbind.
 */
package com.dalberio.dayuwen_student.mvp.record.history_all_record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryAllRecordActivity_ViewBinding extends StaticActivity_ViewBinding {
  private HistoryAllRecordActivity target;

  @UiThread
  public HistoryAllRecordActivity_ViewBinding(HistoryAllRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAllRecordActivity_ViewBinding(HistoryAllRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.historyAllRecordRv = Utils.findRequiredViewAsType(source, R.id.history_all_record_rv, "field 'historyAllRecordRv'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryAllRecordActivity target = this.target;
    // A second unbind fails at once; target is cleared before the fields so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyAllRecordRv = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
