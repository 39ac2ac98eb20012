/*
 * Binds the three views of LookRecordActivity by id, casting each one to the type of its field,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * search root. The superclass binding handles the views inherited from the base activity.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class LookRecordActivity_ViewBinding extends StaticActivity_ViewBinding {
  private LookRecordActivity target;

  @UiThread
  public LookRecordActivity_ViewBinding(LookRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookRecordActivity_ViewBinding(LookRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.tvAccurateTime = Utils.findRequiredViewAsType(source, R.id.tv_accurate_time, "field 'tvAccurateTime'", ClickEffectTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    LookRecordActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccurateTime = null;
    target.recyclerView = null;
    target.plTip = null;

    super.unbind();
  }
}
