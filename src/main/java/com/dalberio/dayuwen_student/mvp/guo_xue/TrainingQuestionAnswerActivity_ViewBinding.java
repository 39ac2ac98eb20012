/*
 * Finds the answer screen's views in the layout and assigns them to the activity's fields, and
 * routes taps on the next-question button and the close icon to onViewClicked through debouncing
 * listeners. The tapped view is passed on so onViewClicked can tell the two apart by id. unbind
 * undoes the setup in reverse: it clears the fields, detaches both listeners and then calls the
 * base class.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class TrainingQuestionAnswerActivity_ViewBinding extends StaticActivity_ViewBinding {
  private TrainingQuestionAnswerActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity has no field for the close
   * icon.
   */
  private View nextQuestionView;
  private View closeView;

  @UiThread
  public TrainingQuestionAnswerActivity_ViewBinding(TrainingQuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingQuestionAnswerActivity_ViewBinding(final TrainingQuestionAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.ivQuestionPicture = Utils.findRequiredViewAsType(source, R.id.iv_question_picture, "field 'ivQuestionPicture'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The next-question view is both a field and a click target, so it is looked up once, cast for
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onViewClicked'");
    target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", TextView.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingQuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvQuestionTitle = null;
    target.ivQuestionPicture = null;
    target.recyclerView = null;
    target.tvNextQuestion = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the activity.
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
