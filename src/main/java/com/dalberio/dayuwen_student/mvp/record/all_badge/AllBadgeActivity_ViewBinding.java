/*
 * Binds four views of AllBadgeActivity into its fields by resource id and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view, so the activity's
 * layout must already be set. Utils.findRequiredViewAsType throws if an id is absent or the view
 * is of another type.
 */
package com.dalberio.dayuwen_student.mvp.record.all_badge;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class AllBadgeActivity_ViewBinding extends StaticActivity_ViewBinding {
  private AllBadgeActivity target;

  @UiThread
  public AllBadgeActivity_ViewBinding(AllBadgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllBadgeActivity_ViewBinding(AllBadgeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.allBadgeFinishBookNumber = Utils.findRequiredViewAsType(source, R.id.all_badge_finish_book_number, "field 'allBadgeFinishBookNumber'", TextView.class);
    target.allBadgeKempStudyNumber = Utils.findRequiredViewAsType(source, R.id.all_badge_kemp_study_number, "field 'allBadgeKempStudyNumber'", TextView.class);
    target.allBadgeRv = Utils.findRequiredViewAsType(source, R.id.all_badge_rv, "field 'allBadgeRv'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    AllBadgeActivity target = this.target;
    // unbind may run only once per binding: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allBadgeFinishBookNumber = null;
    target.allBadgeKempStudyNumber = null;
    target.allBadgeRv = null;
    target.plTip = null;

    super.unbind();
  }
}
