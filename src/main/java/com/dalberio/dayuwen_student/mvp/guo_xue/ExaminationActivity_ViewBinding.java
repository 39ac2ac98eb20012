/*
 * Binds ExaminationActivity's view fields and its single click handler to views found under a root
 * view, and releases them again on unbind. The constructor looks up each view and fails fast if
 * one is missing or of the wrong type. The next and close buttons both route to onViewClicked,
 * which tells them apart by view id. unbind reverses every assignment and listener so the views
 * stop referring to the activity.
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
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

public class ExaminationActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ExaminationActivity target;

  private View tvNextQuestionView;
  private View ivCloseView;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ShapeCornersProgressBar.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", CountDownView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.ivQuestionPicture = Utils.findRequiredViewAsType(source, R.id.iv_question_picture, "field 'ivQuestionPicture'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The next button is both a field and a click target. It is looked up once, cast for the
    // field, and kept so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onViewClicked'");
    target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", TextView.class);
    tvNextQuestionView = view;
    // The debouncing listener drops a repeat click until the first has been handled on the main
    // thread. One quick double tap therefore cannot save and advance twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pbProgress = null;
    target.tvCountDown = null;
    target.tvQuestionTitle = null;
    target.ivQuestionPicture = null;
    target.recyclerView = null;
    target.tvNextQuestion = null;

    tvNextQuestionView.setOnClickListener(null);
    tvNextQuestionView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // The base class is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
