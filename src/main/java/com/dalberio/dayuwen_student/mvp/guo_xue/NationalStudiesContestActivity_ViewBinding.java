/*
 * Connects the five buttons of the contest menu to the activity's onViewClicked handler. The
 * constructor finds each required view by id and fails if one is missing. It keeps each view in
 * its own field and gives it a debouncing listener that passes the clicked view on. The activity
 * gets no view fields from this class, so unbind only detaches the five listeners before the
 * parent binding releases its views, and it can succeed only once.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class NationalStudiesContestActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Not null until unbind; the null check there rejects a second call.
   */
  private NationalStudiesContestActivity target;

  /**
   * Each of the five View fields exists only so that unbind can remove that view's listener.
   */
  private View closeView;

  private View trainingQuestionView;

  private View mockTestView;

  private View capabilityAnalysisView;

  private View signUpView;

  @UiThread
  public NationalStudiesContestActivity_ViewBinding(NationalStudiesContestActivity target) {
    // The decor view is the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationalStudiesContestActivity_ViewBinding(final NationalStudiesContestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Debouncing ignores a click that comes too soon after one already handled, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_training_question, "method 'onViewClicked'");
    trainingQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mock_test, "method 'onViewClicked'");
    mockTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_capability_analysis, "method 'onViewClicked'");
    capabilityAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up_for_official_competition, "method 'onViewClicked'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets go of the anonymous classes, which hold the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    trainingQuestionView.setOnClickListener(null);
    trainingQuestionView = null;
    mockTestView.setOnClickListener(null);
    mockTestView = null;
    capabilityAnalysisView.setOnClickListener(null);
    capabilityAnalysisView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;

    // The parent unbinds last, after this class has removed its own listeners.
    super.unbind();
  }
}
