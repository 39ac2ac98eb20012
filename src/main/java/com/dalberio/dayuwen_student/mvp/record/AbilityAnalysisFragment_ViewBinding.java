/*
 * Connects the fragment's four annotated view fields to views in the inflated layout. The
 * constructor looks up each one by ID and casts it to the field's type. unbind clears them again
 * and may be called once only.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class AbilityAnalysisFragment_ViewBinding implements Unbinder {
  private AbilityAnalysisFragment target;

  @UiThread
  public AbilityAnalysisFragment_ViewBinding(AbilityAnalysisFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the view with this ID is missing or
    // has another type.
    target.rvCapabilityAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_capability_analysis, "field 'rvCapabilityAnalysis'", RecyclerView.class);
    target.rvGoodAtTopic = Utils.findRequiredViewAsType(source, R.id.rv_good_at_topic, "field 'rvGoodAtTopic'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.plTipGoodAtTopic = Utils.findRequiredViewAsType(source, R.id.pl_tip_good_at_topic, "field 'plTipGoodAtTopic'", PromptLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityAnalysisFragment target = this.target;
    // A second unbind finds target already null and throws, which makes a repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCapabilityAnalysis = null;
    target.rvGoodAtTopic = null;
    target.plTip = null;
    target.plTipGoodAtTopic = null;
  }
}
