/*
 * Connects MistakesActivity's four annotated view fields and its battle-row click handler to views
 * found under a root view, and undoes both in unbind. Each lookup is required, so a missing id or
 * wrong view type fails at bind time, and unbind may run only once per binding.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MistakesActivity_ViewBinding extends StaticActivity_ViewBinding {
  private MistakesActivity target;

  private View view2131296880;

  @UiThread
  public MistakesActivity_ViewBinding(MistakesActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakesActivity_ViewBinding(final MistakesActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view's class does not match,
    // naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mistakes_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view2131296880 = Utils.findRequiredView(source, R.id.ll_battle, "method 'onViewClicked'");
    // The debouncing listener drops a click arriving before the previous one has finished, so
    // rapid taps start one request.
    view2131296880.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MistakesActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;

    super.unbind();
  }
}
