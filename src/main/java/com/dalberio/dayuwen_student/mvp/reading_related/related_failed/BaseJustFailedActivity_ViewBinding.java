/*
 * Connects BaseJustFailedActivity to its layout: the constructor looks up six views into the
 * activity's fields and attaches click listeners to three buttons, and unbind undoes both.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related_failed;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

public class BaseJustFailedActivity_ViewBinding extends StaticActivity_ViewBinding {
  private BaseJustFailedActivity target;

  private View btnBattleAgainView;

  private View btnLookDetailView;

  private View tvBackHomeView;

  @UiThread
  public BaseJustFailedActivity_ViewBinding(BaseJustFailedActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseJustFailedActivity_ViewBinding(final BaseJustFailedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivFailure = Utils.findRequiredViewAsType(source, R.id.iv_failure, "field 'ivFailure'", ImageView.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so a layout lacking any of
    // these views fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_battle_again, "field 'btnBattleAgain' and method 'onViewClicked'");
    target.btnBattleAgain = Utils.castView(view, R.id.btn_battle_again, "field 'btnBattleAgain'", ClickEffectTextView.class);
    btnBattleAgainView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the first, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'tvRightCount'", TextView.class);
    target.tvWrongCount = Utils.findRequiredViewAsType(source, R.id.tv_wrong_count, "field 'tvWrongCount'", TextView.class);
    target.btvAnswerThreshold = Utils.findRequiredViewAsType(source, R.id.btv_answer_threshold, "field 'btvAnswerThreshold'", ClickEffectTextView.class);
    // These two buttons have no field in the activity; only their listener is set, and all three
    // share onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_look_detail, "method 'onViewClicked'");
    btnLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseJustFailedActivity target = this.target;
    // A second unbind fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFailure = null;
    target.tvFailure = null;
    target.btnBattleAgain = null;
    target.tvRightCount = null;
    target.tvWrongCount = null;
    target.btvAnswerThreshold = null;

    // The clickable views are held in fields only so their listeners, which capture the activity,
    // can be removed here.
    btnBattleAgainView.setOnClickListener(null);
    btnBattleAgainView = null;
    btnLookDetailView.setOnClickListener(null);
    btnLookDetailView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;

    super.unbind();
  }
}
