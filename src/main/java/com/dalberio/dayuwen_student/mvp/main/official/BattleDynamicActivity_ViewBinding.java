/*
 * Attaches the four views BattleDynamicActivity uses, its recycler view, refresh layout, refresh
 * header and prompt layout, to the activity's fields by id, and nulls them on unbind; the
 * StaticActivity_ViewBinding base binds first and unbinds last.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BattleDynamicActivity_ViewBinding extends StaticActivity_ViewBinding {
  private BattleDynamicActivity target;

  @UiThread
  public BattleDynamicActivity_ViewBinding(BattleDynamicActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleDynamicActivity_ViewBinding(BattleDynamicActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType finds each view by id under source and casts it to the given class;
    // the quoted field name describes the field in the error thrown when the view is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    BattleDynamicActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.plTip = null;

    super.unbind();
  }
}
