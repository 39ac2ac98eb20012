/*
 * Binds four views of AllRecordActivity into its fields by resource id and clears them on unbind.
 * The one-argument constructor searches from the window's decor view, so it must run after the
 * layout is set. Utils.findRequiredViewAsType throws when an id is missing or the view is of
 * another type.
 */
package com.dalberio.dayuwen_student.mvp.record.all_record;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllRecordActivity_ViewBinding extends StaticActivity_ViewBinding {
  private AllRecordActivity target;

  @UiThread
  public AllRecordActivity_ViewBinding(AllRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRecordActivity_ViewBinding(AllRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.allRecordRv = Utils.findRequiredViewAsType(source, R.id.all_record_rv, "field 'allRecordRv'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllRecordActivity target = this.target;
    // unbind may run only once per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRecordRv = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
