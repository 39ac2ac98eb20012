/*
 * Connects RecommendBookActivity to its layout by looking up four views by id in a root view and
 * assigning them to the activity's fields. It also routes clicks on the commit button to
 * onViewClicked through a listener that drops rapid repeat clicks. The one-argument constructor
 * uses the window's decor view as the root. unbind reverses every assignment and may run only
 * once.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.recommend_book;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RecommendBookActivity_ViewBinding extends StaticActivity_ViewBinding {
  private RecommendBookActivity target;

  private View recommendBookCommitBtn;

  @UiThread
  public RecommendBookActivity_ViewBinding(RecommendBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendBookActivity_ViewBinding(final RecommendBookActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted string names the field in that error message.
    target.recommendReasonTv = Utils.findRequiredViewAsType(source, R.id.recommend_reason_tv, "field 'recommendReasonTv'", TextView.class);
    target.recommendBookReasonEt = Utils.findRequiredViewAsType(source, R.id.recommend_book_reason_et, "field 'recommendBookReasonEt'", EditText.class);
    target.recommendBookNameTv = Utils.findRequiredViewAsType(source, R.id.recommend_book_name_tv, "field 'recommendBookNameTv'", TextView.class);
    target.recommendBookNameEt = Utils.findRequiredViewAsType(source, R.id.recommend_book_name_et, "field 'recommendBookNameEt'", EditText.class);
    // The button is kept in a field so unbind can detach its click listener later.
    view = Utils.findRequiredView(source, R.id.recommend_book_commit_btn, "method 'onViewClicked'");
    recommendBookCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendBookActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendReasonTv = null;
    target.recommendBookReasonEt = null;
    target.recommendBookNameTv = null;
    target.recommendBookNameEt = null;

    recommendBookCommitBtn.setOnClickListener(null);
    recommendBookCommitBtn = null;

    // The superclass bindings are released only after this class's own fields and listener are
    // cleared.
    super.unbind();
  }
}
