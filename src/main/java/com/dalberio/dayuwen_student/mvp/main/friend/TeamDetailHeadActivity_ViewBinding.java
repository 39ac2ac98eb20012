/*
 * Connects TeamDetailHeadActivity's annotated fields to its layout views and sends taps on the
 * dissolve button to onViewClicked. The constructor finds each required view and keeps the
 * clickable one in its own field. unbind clears the activity's fields, detaches that listener, and
 * then lets StaticActivity_ViewBinding release its own bindings.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

public class TeamDetailHeadActivity_ViewBinding extends StaticActivity_ViewBinding {
  private TeamDetailHeadActivity target;

  private View view2131296421;

  @UiThread
  public TeamDetailHeadActivity_ViewBinding(TeamDetailHeadActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailHeadActivity_ViewBinding(final TeamDetailHeadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbarBackIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarModuleName = Utils.findRequiredViewAsType(source, R.id.toolbar_module_name, "field 'toolbarModuleName'", TextView.class);
    target.simpleListRv = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'simpleListRv'", RecyclerView.class);
    // The view is fetched once and reused for both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_dissolve, "field 'btnDissolve' and method 'onViewClicked'");
    target.btnDissolve = Utils.castView(view, R.id.btn_dissolve, "field 'btnDissolve'", ClickEffectTextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailHeadActivity target = this.target;
    // A second unbind on the same binding throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBackIcon = null;
    target.toolbarRightTv = null;
    target.toolbarModuleName = null;
    target.simpleListRv = null;
    target.btnDissolve = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;

    super.unbind();
  }
}
