/*
 * Binds the views of the mistakes-question screen from a source view tree into fields of a
 * MistakesQuestionActivity. It also wires the bottle, book and next-button views to the activity's
 * single onViewClicked handler. Each view is found by resource id through Butter Knife's Utils,
 * which throws when a view is absent or of the wrong type, naming the quoted field in the message.
 * The three clickable views are also kept in this object so their listeners can be removed later.
 * unbind may run once: it nulls the activity's fields, detaches the listeners, then lets
 * StaticActivity_ViewBinding clear its own bindings.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

public class MistakesQuestionActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MistakesQuestionActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and clear its listener
   * after nulling that field; the other two view fields below serve the same purpose.
   */
  private View answerQuestionBottleView;

  private View answerQuestionBookView;

  private View answerQuestionNextBtnView;

  @UiThread
  public MistakesQuestionActivity_ViewBinding(MistakesQuestionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MistakesQuestionActivity_ViewBinding(final MistakesQuestionActivity target, View source) {
    // The base binding assigns its fields first, so this class only binds the views specific to
    // the question screen.
    super(target, source);

    this.target = target;

    View view;
    target.answerQuestionTimeProgress = Utils.findRequiredViewAsType(source, R.id.answer_question_time_progress, "field 'answerQuestionTimeProgress'", ShapeCornersProgressBar.class);
    target.answerQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.answer_question_time_text, "field 'answerQuestionTimeText'", CountDownView.class);
    // Looked up untyped and then cast in a second step, because the plain View is needed both to
    // attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.answer_question_bottle, "field 'answerQuestionBottle' and method 'onViewClicked'");
    target.answerQuestionBottle = Utils.castView(view, R.id.answer_question_bottle, "field 'answerQuestionBottle'", ImageView.class);
    answerQuestionBottleView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
    // any such listener is still being dispatched, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same handler with the clicked view, so the handler must tell
        // bottle, book and next apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_question_book, "field 'answerQuestionBook' and method 'onViewClicked'");
    target.answerQuestionBook = Utils.castView(view, R.id.answer_question_book, "field 'answerQuestionBook'", ImageView.class);
    answerQuestionBookView = view;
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
    target.flBookDetail = Utils.findRequiredViewAsType(source, R.id.fl_book_detail, "field 'flBookDetail'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MistakesQuestionActivity target = this.target;
    // A second unbind fails fast here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after it is unbound.
    target.answerQuestionTimeProgress = null;
    target.answerQuestionTimeText = null;
    target.answerQuestionBottle = null;
    target.answerQuestionBook = null;
    target.answerQuestionQuestionTv = null;
    target.ivQuestionImage = null;
    target.recyclerView = null;
    target.tvNoErrorOption = null;
    target.answerQuestionNextBtn = null;
    target.flBookDetail = null;
    target.drawerLayout = null;

    // Each listener captures the activity through the final target parameter, so it is removed to
    // keep the views from holding the activity.
    answerQuestionBottleView.setOnClickListener(null);
    answerQuestionBottleView = null;
    answerQuestionBookView.setOnClickListener(null);
    answerQuestionBookView = null;
    answerQuestionNextBtnView.setOnClickListener(null);
    answerQuestionNextBtnView = null;

    // The base class clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
