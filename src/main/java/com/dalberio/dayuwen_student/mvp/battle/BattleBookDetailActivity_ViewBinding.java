/*
 * Connects BattleBookDetailActivity to its layout. The constructor looks up each bound view by id,
 * checks its type and stores it in the activity's field. It also attaches click listeners to the
 * next button and the prop icon, both forwarding to onViewClicked. unbind reverses all of this by
 * clearing the fields and listeners, and can succeed only once per binding.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class BattleBookDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  private BattleBookDetailActivity target;

  private View btnNextView;

  private View ivPropView;

  @UiThread
  public BattleBookDetailActivity_ViewBinding(BattleBookDetailActivity target) {
    // With no source view given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleBookDetailActivity_ViewBinding(final BattleBookDetailActivity target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", CircleImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.pbMine = Utils.findRequiredViewAsType(source, R.id.pb_mine, "field 'pbMine'", ShapeCornersProgressBar.class);
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", CircleImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.pbOther = Utils.findRequiredViewAsType(source, R.id.pb_other, "field 'pbOther'", ShapeCornersProgressBar.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view backs both a field and the click method, so it is found once, cast separately and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pbCountDown = Utils.findRequiredViewAsType(source, R.id.pb_count_down, "field 'pbCountDown'", ShapeCornersProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.iv_prop, "field 'ivProp' and method 'onViewClicked'");
    target.ivProp = Utils.castView(view, R.id.iv_prop, "field 'ivProp'", ImageView.class);
    ivPropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNoErrorOption = Utils.findRequiredViewAsType(source, R.id.tv_no_error_option, "field 'tvNoErrorOption'", TextView.class);
  }

  @Override
  public void unbind() {
    BattleBookDetailActivity target = this.target;
    // A second unbind fails with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMine = null;
    target.tvMine = null;
    target.pbMine = null;
    target.ivOther = null;
    target.tvOther = null;
    target.pbOther = null;
    target.tvQuestion = null;
    target.recyclerView = null;
    target.btnNext = null;
    target.pbCountDown = null;
    target.tvTime = null;
    target.ivProp = null;
    target.tvNoErrorOption = null;

    // Listeners are detached so the views no longer reference the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivPropView.setOnClickListener(null);
    ivPropView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
