/*
 * Binds the question-bank screen's list and prompt views to the fields of a
 * TrainingQuestionActivity and clears them again on unbind, passing the rest to the base binding
 * class.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class TrainingQuestionActivity_ViewBinding extends StaticActivity_ViewBinding {
  private TrainingQuestionActivity target;

  @UiThread
  public TrainingQuestionActivity_ViewBinding(TrainingQuestionActivity target) {
    // The one-argument form looks views up from the window's decor view, so the activity's layout
    // must already be set when this runs, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingQuestionActivity_ViewBinding(TrainingQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    TrainingQuestionActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind fail loudly instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.plTip = null;

    super.unbind();
  }
}
