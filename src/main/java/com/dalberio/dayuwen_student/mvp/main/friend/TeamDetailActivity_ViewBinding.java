/*
 * Connects TeamDetailActivity's annotated fields to the views in its layout, and routes taps on
 * the dissolve and add buttons to the activity's onViewClicked. The constructor looks up each
 * required view and stores it on the activity. It also keeps the two clickable views in its own
 * fields so that unbind can detach their listeners later. unbind clears every field it set and
 * then hands over to StaticActivity_ViewBinding, and it may run only once per binding.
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

public class TeamDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  private TeamDetailActivity target;

  private View view2131296421;

  private View view2131296413;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Binding against the window's decor view lets every lookup search the activity's whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so layout changes must keep these ids and types.
    target.toolbarBackIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarModuleName = Utils.findRequiredViewAsType(source, R.id.toolbar_module_name, "field 'toolbarModuleName'", TextView.class);
    target.simpleListRv = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'simpleListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_dissolve, "field 'btnDissolve' and method 'onViewClicked'");
    target.btnDissolve = Utils.castView(view, R.id.btn_dissolve, "field 'btnDissolve'", ClickEffectTextView.class);
    view2131296421 = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // one tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ClickEffectTextView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBackIcon = null;
    target.toolbarRightTv = null;
    target.toolbarModuleName = null;
    target.simpleListRv = null;
    target.btnDissolve = null;
    target.btnAdd = null;

    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;

    super.unbind();
  }
}
