/*
 * Links the detail screen's three widget fields to views found by id in a layout, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root.
 * The superclass binds its own part before these fields and releases it after them.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class ExaminationRecordDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ExaminationRecordDetailActivity target;

  @UiThread
  public ExaminationRecordDetailActivity_ViewBinding(ExaminationRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationRecordDetailActivity_ViewBinding(ExaminationRecordDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type, and the quoted
    // field name appears in that message.
    target.tvAccurateTime = Utils.findRequiredViewAsType(source, R.id.tv_accurate_time, "field 'tvAccurateTime'", ClickEffectTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationRecordDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccurateTime = null;
    target.recyclerView = null;
    target.plTip = null;

    // This class's own fields are cleared before the superclass releases its bindings.
    super.unbind();
  }
}
