/*
 * Binds ExaminationPaperPassActivity's three text fields and routes its three buttons to
 * onViewClicked under a given root view. Lookups fail fast on a missing or mistyped view. unbind
 * clears the fields and listeners so the views no longer hold the activity.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ExaminationPaperPassActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ExaminationPaperPassActivity target;

  private View tvViewRecordView;
  private View tvBattleAgainView;
  private View tvBackView;

  @UiThread
  public ExaminationPaperPassActivity_ViewBinding(ExaminationPaperPassActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationPaperPassActivity_ViewBinding(final ExaminationPaperPassActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view is
    // not a TextView.
    target.tvCorrectCount = Utils.findRequiredViewAsType(source, R.id.tv_correct_count, "field 'tvCorrectCount'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_question_count, "field 'tvQuestionCount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The three buttons are kept only as views, for listener removal. The activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_view_record, "method 'onViewClicked'");
    tvViewRecordView = view;
    // The debouncing listener drops repeat clicks until the first is handled, so one double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_battle_again, "method 'onViewClicked'");
    tvBattleAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationPaperPassActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorrectCount = null;
    target.tvQuestionCount = null;
    target.tvType = null;

    // Listeners are detached before the references are dropped, and the base class is released
    // last.
    tvViewRecordView.setOnClickListener(null);
    tvViewRecordView = null;
    tvBattleAgainView.setOnClickListener(null);
    tvBattleAgainView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    super.unbind();
  }
}
