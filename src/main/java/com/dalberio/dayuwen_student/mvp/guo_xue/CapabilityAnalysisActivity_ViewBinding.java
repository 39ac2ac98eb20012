package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the four views of CapabilityAnalysisActivity on top of the bindings the superclass sets
 * up.
 */
public class CapabilityAnalysisActivity_ViewBinding extends StaticActivity_ViewBinding {
  private CapabilityAnalysisActivity target;

  @UiThread
  public CapabilityAnalysisActivity_ViewBinding(CapabilityAnalysisActivity target) {
    // Without an explicit root view, the window's decor view is used as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapabilityAnalysisActivity_ViewBinding(CapabilityAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted
    // name is used in that error message.
    target.rvCapabilityAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_capability_analysis, "field 'rvCapabilityAnalysis'", RecyclerView.class);
    target.rvGoodAtTopic = Utils.findRequiredViewAsType(source, R.id.rv_good_at_topic, "field 'rvGoodAtTopic'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CapabilityAnalysisActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCapabilityAnalysis = null;
    target.rvGoodAtTopic = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // Own fields are cleared before delegating to the superclass.
    super.unbind();
  }
}
