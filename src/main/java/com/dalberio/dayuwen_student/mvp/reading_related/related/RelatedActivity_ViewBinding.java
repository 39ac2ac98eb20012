/*
 * Binds RelatedActivity's ViewPager field and three click targets to the activity, and clears them
 * again on unbind. The three targets are the toolbar back icon and two layout rows, and all of
 * them forward to onViewClicked. The stored view fields exist only so that unbind can detach their
 * listeners. The one-argument constructor searches the activity's window decor view.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RelatedActivity_ViewBinding extends StaticActivity_ViewBinding {
  private RelatedActivity target;

  private View view2131297456;

  private View view2131297278;

  private View view2131297280;

  @UiThread
  public RelatedActivity_ViewBinding(RelatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedActivity_ViewBinding(final RelatedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the found view is a ViewPager before assigning it to
    // the activity's field.
    target.relatedModuleVp = Utils.findRequiredViewAsType(source, R.id.related_module_vp, "field 'relatedModuleVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onViewClicked'");
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.related_understand_system_ll, "method 'onViewClicked'");
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.related_teach_play_ll, "method 'onViewClicked'");
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared while the activity's pager field
    // is still reachable.
    RelatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's field means later code sees null instead of a pager from the
    // released layout.
    target.relatedModuleVp = null;

    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;

    super.unbind();
  }
}
