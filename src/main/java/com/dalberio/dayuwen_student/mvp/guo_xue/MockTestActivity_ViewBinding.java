/*
 * Binds the mock-test screen's views into the activity's fields and sends clicks on the start
 * button and the examination-record area to the activity's onViewClicked method. The two-argument
 * constructor looks up each view by id in the given root. It fails if a view is missing or has the
 * wrong type, and it keeps the two clickable views so unbind can remove their listeners. unbind
 * can succeed only once: it clears the activity's fields, detaches both listeners and then lets
 * the parent binding release its own views.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MockTestActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private MockTestActivity target;

  /**
   * Kept only so that unbind can remove the start button's click listener.
   */
  private View mockStartView;

  private View examinationRecordView;

  @UiThread
  public MockTestActivity_ViewBinding(MockTestActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockTestActivity_ViewBinding(final MockTestActivity target, View source) {
    // The parent binding runs first and binds whatever views the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
    target.tvMinScore = Utils.findRequiredViewAsType(source, R.id.tv_min_score, "field 'tvMinScore'", TextView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.tvFastestTime = Utils.findRequiredViewAsType(source, R.id.tv_fastest_time, "field 'tvFastestTime'", TextView.class);
    target.tvSlowestTime = Utils.findRequiredViewAsType(source, R.id.tv_slowest_time, "field 'tvSlowestTime'", TextView.class);
    target.tvAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_average_time, "field 'tvAverageTime'", TextView.class);
    target.tvExaminationRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_examination_record_count, "field 'tvExaminationRecordCount'", TextView.class);
    // This view is both stored in a field and given a listener, so it is found once and cast
    // separately; the description names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_mock_start, "field 'tvMockStart' and method 'onViewClicked'");
    target.tvMockStart = Utils.castView(view, R.id.tv_mock_start, "field 'tvMockStart'", ClickEffectTextView.class);
    mockStartView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one already handled, so
    // a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // This view only gets a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.fl_examination_record, "method 'onViewClicked'");
    examinationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MockTestActivity target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaxScore = null;
    target.tvMinScore = null;
    target.tvAverageScore = null;
    target.tvFastestTime = null;
    target.tvSlowestTime = null;
    target.tvAverageTime = null;
    target.tvExaminationRecordCount = null;
    target.tvMockStart = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // Removing the listeners lets go of the anonymous classes, which hold the activity.
    mockStartView.setOnClickListener(null);
    mockStartView = null;
    examinationRecordView.setOnClickListener(null);
    examinationRecordView = null;

    // The parent is cleared last, after this class's own fields.
    super.unbind();
  }
}
