/*
 * Looks up the record screen's recycler view, refresh header, prompt layout and refresh layout by
 * id and assigns them to MistakesRecordActivity fields, after the base binding has bound its own.
 * Utils throws when a view is missing or of the wrong type. unbind nulls the four fields once,
 * then calls the base unbind, and a second call throws IllegalStateException.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes_record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MistakesRecordActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private MistakesRecordActivity target;

  @UiThread
  public MistakesRecordActivity_ViewBinding(MistakesRecordActivity target) {
    // Searches the whole activity layout by rooting the lookups at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakesRecordActivity_ViewBinding(MistakesRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mistakes_record_rv, "field 'recyclerView'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MistakesRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
