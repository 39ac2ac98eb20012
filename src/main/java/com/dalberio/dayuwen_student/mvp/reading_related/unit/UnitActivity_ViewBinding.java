/*
 * Binds UnitActivity's annotated view fields and its click handler to views in a layout, and
 * clears them again in unbind. Each lookup is required and throws if a view id is missing or has
 * the wrong type. Both click targets go through debouncing listeners to onViewClicked. The two
 * View fields keep the clicked views so that unbind can detach their listeners.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.unit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnitActivity_ViewBinding extends StaticActivity_ViewBinding {
  private UnitActivity target;

  private View view2131296806;

  private View view2131297456;

  @UiThread
  public UnitActivity_ViewBinding(UnitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitActivity_ViewBinding(final UnitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.passUnitLeftRv = Utils.findRequiredViewAsType(source, R.id.unit_left_rv, "field 'passUnitLeftRv'", RecyclerView.class);
    target.passUnitRightRv = Utils.findRequiredViewAsType(source, R.id.unit_right_rv, "field 'passUnitRightRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    // ivBattle is first looked up as a plain View, so the same instance can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_battle, "field 'ivBattle' and method 'onViewClicked'");
    target.ivBattle = Utils.castView(view, R.id.iv_battle, "field 'ivBattle'", ImageView.class);
    view2131296806 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a double
    // tap from starting the exam twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // The back icon is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onViewClicked'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnitActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passUnitLeftRv = null;
    target.passUnitRightRv = null;
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.ivBattle = null;
    target.tvError = null;
    target.llError = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // back into the activity.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;

    // super.unbind runs last to clear the bindings held by the base class.
    super.unbind();
  }
}
