/*
 * Wires the answering screen's views into ContestPassActivity fields and sends clicks on four
 * views to its single onViewClicked handler, which tells them apart by the clicked view. The
 * constructor looks up each view by id under the source view and assigns it to the target's field.
 * It also keeps private references to the four clickable views so unbind can detach their
 * listeners. unbind may run only once after binding: it clears the target's fields, removes the
 * listeners, and then lets the parent binding release its own bindings.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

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

public class ContestPassActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private ContestPassActivity target;

  /**
   * These four View fields keep the clickable views so unbind can remove their listeners,
   * including the report-error view, which has no matching field on the target.
   */
  private View answerQuestionBottleView;

  private View answerQuestionNextBtnView;

  private View toolbarBackIconView;

  private View ivReportErrorView;

  @UiThread
  public ContestPassActivity_ViewBinding(ContestPassActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestPassActivity_ViewBinding(final ContestPassActivity target, View source) {
    // The parent binding runs first, before any view in this class is looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.answerQuestionTimeProgress = Utils.findRequiredViewAsType(source, R.id.answer_question_time_progress, "field 'answerQuestionTimeProgress'", ShapeCornersProgressBar.class);
    target.answerQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.answer_question_time_text, "field 'answerQuestionTimeText'", CountDownView.class);
    // The view is looked up once and cast in a separate step because it serves both a typed field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.answer_question_bottle, "field 'answerQuestionBottle' and method 'onViewClicked'");
    target.answerQuestionBottle = Utils.castView(view, R.id.answer_question_bottle, "field 'answerQuestionBottle'", ImageView.class);
    answerQuestionBottleView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerQuestionQuestionTv = Utils.findRequiredViewAsType(source, R.id.answer_question_question_tv, "field 'answerQuestionQuestionTv'", TextView.class);
    target.ivQuestionImage = Utils.findRequiredViewAsType(source, R.id.iv_question_image, "field 'ivQuestionImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoErrorOption = Utils.findRequiredViewAsType(source, R.id.tv_no_error_option, "field 'tvNoErrorOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_question_next_btn, "field 'answerQuestionNextBtn' and method 'onViewClicked'");
    target.answerQuestionNextBtn = Utils.castView(view, R.id.answer_question_next_btn, "field 'answerQuestionNextBtn'", TextView.class);
    answerQuestionNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon' and method 'onViewClicked'");
    target.toolbarBackIcon = Utils.castView(view, R.id.toolbar_back_icon, "field 'toolbarBackIcon'", ImageView.class);
    toolbarBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarModuleName = Utils.findRequiredViewAsType(source, R.id.toolbar_module_name, "field 'toolbarModuleName'", TextView.class);
    // The report-error view is needed only for its click, so no field on the target is set for it.
    view = Utils.findRequiredView(source, R.id.iv_report_error, "method 'onViewClicked'");
    ivReportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContestPassActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerQuestionTimeProgress = null;
    target.answerQuestionTimeText = null;
    target.answerQuestionBottle = null;
    target.answerQuestionQuestionTv = null;
    target.ivQuestionImage = null;
    target.recyclerView = null;
    target.tvNoErrorOption = null;
    target.answerQuestionNextBtn = null;
    target.toolbarBackIcon = null;
    target.toolbarModuleName = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the activity.
    answerQuestionBottleView.setOnClickListener(null);
    answerQuestionBottleView = null;
    answerQuestionNextBtnView.setOnClickListener(null);
    answerQuestionNextBtnView = null;
    toolbarBackIconView.setOnClickListener(null);
    toolbarBackIconView = null;
    ivReportErrorView.setOnClickListener(null);
    ivReportErrorView = null;

    // Parent cleanup runs last, the reverse of the constructor, where the parent bound first.
    super.unbind();
  }
}
