/*
 * Attaches DailyArticleDetailActivity's web view and back-icon click when constructed, and
 * detaches them in unbind. The constructor searches the given root, which is the window's decor
 * view by default. unbind reverses both steps before handing over to the base class unbind.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class DailyArticleDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  private DailyArticleDetailActivity target;

  private View view2131297456;

  @UiThread
  public DailyArticleDetailActivity_ViewBinding(DailyArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyArticleDetailActivity_ViewBinding(final DailyArticleDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onViewClicked'");
    view2131297456 = view;
    // The debouncing listener forwards back-icon taps to the activity's no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DailyArticleDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    view2131297456.setOnClickListener(null);
    view2131297456 = null;

    super.unbind();
  }
}
