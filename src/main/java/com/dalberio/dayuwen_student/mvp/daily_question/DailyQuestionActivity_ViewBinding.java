/*
 * Binds DailyQuestionActivity's five widgets and three click targets when constructed, and
 * releases them in unbind. The single-argument constructor uses the window's decor view as the
 * root. Every lookup is required, so a missing id fails during construction. The back icon, right
 * icon and submit button all forward to onViewClicked(View), which tells them apart by id, and
 * each clicked view is kept in a field so unbind can remove its listener.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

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

public class DailyQuestionActivity_ViewBinding extends StaticActivity_ViewBinding {
  private DailyQuestionActivity target;

  private View view2131297456;

  private View view2131297458;

  private View view2131296433;

  @UiThread
  public DailyQuestionActivity_ViewBinding(DailyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyQuestionActivity_ViewBinding(final DailyQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ShapeCornersProgressBar.class);
    target.dailyQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.daily_question_time_text, "field 'dailyQuestionTimeText'", CountDownView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onViewClicked'");
    view2131297456 = view;
    // Debouncing listeners drop rapid repeat taps, and the tapped view is passed on so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_icon, "method 'onViewClicked'");
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyQuestionActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call; the activity's widget
    // fields are then nulled so it no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
    target.dailyQuestionTimeText = null;
    target.tvQuestion = null;
    target.ivImage = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped, which ends the callbacks into
    // the activity.
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;

    super.unbind();
  }
}
