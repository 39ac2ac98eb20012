/*
 * Binds ContestLevelListActivity's title, grid, prompt layout and refresh layout fields, and wires
 * the close button to onViewClicked through a debouncing listener. unbind reverses this: it clears
 * the four fields, removes the close listener and then calls the parent unbind.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContestLevelListActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ContestLevelListActivity target;

  /**
   * Holds the close button so unbind can remove its listener.
   */
  private View view2131296810;

  @UiThread
  public ContestLevelListActivity_ViewBinding(ContestLevelListActivity target) {
    // Uses the window's decor view as the root under which the views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestLevelListActivity_ViewBinding(final ContestLevelListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContestLevelListActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    view2131296810.setOnClickListener(null);
    view2131296810 = null;

    super.unbind();
  }
}
