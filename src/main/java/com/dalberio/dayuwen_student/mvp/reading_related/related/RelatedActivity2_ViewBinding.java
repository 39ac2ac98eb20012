/*
 * Wires RelatedActivity2's six clickable image views to its onViewClicked handler and removes that
 * wiring on unbind. Each view is looked up in the source view and stored in a field so that unbind
 * can clear its listener. Each one gets a debouncing listener that forwards the clicked view, and
 * the handler then switches on its id. The one-argument constructor uses the activity's window
 * decor view as the source.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RelatedActivity2_ViewBinding extends StaticActivity_ViewBinding {
  private RelatedActivity2 target;

  private View view2131296810;

  private View view2131296814;

  private View view2131296827;

  private View view2131296844;

  private View view2131296836;

  private View view2131296831;

  @UiThread
  public RelatedActivity2_ViewBinding(RelatedActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedActivity2_ViewBinding(final RelatedActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296810 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so a quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_simple_mode, "method 'onViewClicked'");
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_normal_mode, "method 'onViewClicked'");
    view2131296827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_difficult_mode, "method 'onViewClicked'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reading_tips, "method 'onViewClicked'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass_course, "method 'onViewClicked'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and its view reference dropped, so the views no longer point back
    // to the activity through these listeners.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296827.setOnClickListener(null);
    view2131296827 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
