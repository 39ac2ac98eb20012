/*
 * Binds the order list screen's four views into a MineOrdersActivity and clears those fields again
 * on unbind. The constructor looks each view up by id in the source hierarchy and casts it to the
 * field's type. unbind may run only once and releases the parent's bindings last.
 */
package com.dalberio.dayuwen_student.mvp.orders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineOrdersActivity_ViewBinding extends StaticActivity_ViewBinding {
  private MineOrdersActivity target;

  @UiThread
  public MineOrdersActivity_ViewBinding(MineOrdersActivity target) {
    // For an activity the source is the window's decor view, so the ids are searched in the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrdersActivity_ViewBinding(MineOrdersActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // layout mismatches fail at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineOrdersActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // The parent unbinds after this class's fields, the reverse of the constructor's order.
    super.unbind();
  }
}
