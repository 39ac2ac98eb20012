/*
 * Connects the search activity to its layout: the constructor finds the required recycler view and
 * the no-found view in the source view, and routes clicks on the latter through a
 * DebouncingOnClickListener to onViewClicked. unbind drops the activity reference, the recycler
 * view field and the click listener, then lets the parent clear its own bindings.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class AreaSearchResultActivity_ViewBinding extends StaticActivity_ViewBinding {
  private AreaSearchResultActivity target;

  private View view2131296377;

  @UiThread
  public AreaSearchResultActivity_ViewBinding(AreaSearchResultActivity target) {
    // With only the activity given, its window's decor view is the root in which the views are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSearchResultActivity_ViewBinding(final AreaSearchResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.areaSearchRv = Utils.findRequiredViewAsType(source, R.id.area_search_rv, "field 'areaSearchRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.area_search_no_found, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AreaSearchResultActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaSearchRv = null;

    view2131296377.setOnClickListener(null);
    view2131296377 = null;

    super.unbind();
  }
}
