/*
 * Connects RecommendBookSuccessActivity's back button to its no-argument onViewClicked through a
 * listener that drops rapid repeat clicks. The button is found by id in the given root view, or in
 * the window's decor view when only the activity is passed. unbind detaches the listener and
 * releases the superclass bindings. Calling it a second time throws.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.recommend_book;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RecommendBookSuccessActivity_ViewBinding extends StaticActivity_ViewBinding {
  private RecommendBookSuccessActivity target;

  private View recommendBookSuccessBackBtn;

  @UiThread
  public RecommendBookSuccessActivity_ViewBinding(RecommendBookSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendBookSuccessActivity_ViewBinding(final RecommendBookSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.recommend_book_success_back_btn, "method 'onViewClicked'");
    recommendBookSuccessBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This null check is the only guard against a repeated unbind. The target is cleared on the
    // next line.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recommendBookSuccessBackBtn.setOnClickListener(null);
    recommendBookSuccessBackBtn = null;

    super.unbind();
  }
}
