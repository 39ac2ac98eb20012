/*
 * Connects ChooseUnitActivity's recycler view, refresh layout, header and prompt layout to views
 * found by id, and clears them again on unbind. The lookup runs once, in the two-argument
 * constructor. Each id must be present in the layout with the expected type. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.choose_unit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseUnitActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ChooseUnitActivity target;

  @UiThread
  public ChooseUnitActivity_ViewBinding(ChooseUnitActivity target) {
    // Searching the decor view requires the activity's content view to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseUnitActivity_ViewBinding(ChooseUnitActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field name is used in the error message when an id is missing or has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_unit_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    ChooseUnitActivity target = this.target;
    // target is cleared just below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views before the base class
    // unbinds.
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.plTip = null;

    super.unbind();
  }
}
