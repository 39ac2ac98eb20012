/*
 * Connects BattleActivity's four view fields to views found by id, and clears them again on
 * unbind. The view lookup runs once, in the two-argument constructor. Calling unbind a second time
 * throws.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.battle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BattleActivity_ViewBinding extends StaticActivity_ViewBinding {
  private BattleActivity target;

  @UiThread
  public BattleActivity_ViewBinding(BattleActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleActivity_ViewBinding(BattleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each id must be present in the layout with the given type; the quoted field name is used in
    // the error message if the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.battle_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BattleActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views before the base class
    // unbinds its own.
    target.mRecyclerView = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
