/*
 * Connects SearchActivity's annotated view fields to the views in its layout and wires the back
 * button to onViewClicked. The constructor looks up each view by id and type, and unbind reverses
 * every assignment and listener. A cleared target marks the binding as released.
 */
package com.dalberio.dayuwen_student.mvp.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class SearchActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards means the bindings are already cleared.
   */
  private SearchActivity target;

  /**
   * The back button view, kept so that unbind can remove its click listener.
   */
  private View view2131297335;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.searchToolbarEt = Utils.findRequiredViewAsType(source, R.id.search_toolbar_et, "field 'searchToolbarEt'", EditText.class);
    target.searchToolbarLl = Utils.findRequiredViewAsType(source, R.id.search_toolbar_ll, "field 'searchToolbarLl'", LinearLayout.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", RecyclerView.class);
    target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    target.llGood = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'llGood'", LinearLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_toolbar_back_iv, "method 'onViewClicked'");
    view2131297335 = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchToolbarEt = null;
    target.searchToolbarLl = null;
    target.rvBook = null;
    target.llBook = null;
    target.rvGood = null;
    target.llGood = null;
    target.rvArticle = null;
    target.llArticle = null;

    // The listener is detached so the button no longer calls back into the activity.
    view2131297335.setOnClickListener(null);
    view2131297335 = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
