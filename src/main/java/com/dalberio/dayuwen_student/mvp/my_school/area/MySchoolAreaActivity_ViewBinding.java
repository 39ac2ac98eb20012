/*
 * Binds the activity's four view fields by id and sends clicks on the search text and the area row
 * to onViewClicked. Both clicks go through DebouncingOnClickListener, which drops repeat clicks
 * that come too close together. The click views are kept in fields so that unbind can remove their
 * listeners. unbind nulls every field it set and throws if it is called a second time.
 */
package com.dalberio.dayuwen_student.mvp.my_school.area;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class MySchoolAreaActivity_ViewBinding extends StaticActivity_ViewBinding {
  private MySchoolAreaActivity target;

  private View registerMySchoolAreaSearchView;
  private View registerMySchoolAreaRlView;

  @UiThread
  public MySchoolAreaActivity_ViewBinding(MySchoolAreaActivity target) {
    // Searches the window's decor view, so every bound id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySchoolAreaActivity_ViewBinding(final MySchoolAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.registerMySchoolAreaContent = Utils.findRequiredViewAsType(source, R.id.register_my_school_area_content, "field 'registerMySchoolAreaContent'", TextView.class);
    target.registerMySchoolAreaIv = Utils.findRequiredViewAsType(source, R.id.register_my_school_area_iv, "field 'registerMySchoolAreaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register_my_school_area_search, "field 'registerMySchoolAreaSearch' and method 'onViewClicked'");
    target.registerMySchoolAreaSearch = Utils.castView(view, R.id.register_my_school_area_search, "field 'registerMySchoolAreaSearch'", TextView.class);
    registerMySchoolAreaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_my_school_area_rl, "field 'registerMySchoolAreaRl' and method 'onViewClicked'");
    target.registerMySchoolAreaRl = Utils.castView(view, R.id.register_my_school_area_rl, "field 'registerMySchoolAreaRl'", RelativeLayout.class);
    registerMySchoolAreaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySchoolAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call to unbind reaches the exception above.
    this.target = null;

    target.registerMySchoolAreaContent = null;
    target.registerMySchoolAreaIv = null;
    target.registerMySchoolAreaSearch = null;
    target.registerMySchoolAreaRl = null;

    registerMySchoolAreaSearchView.setOnClickListener(null);
    registerMySchoolAreaSearchView = null;
    registerMySchoolAreaRlView.setOnClickListener(null);
    registerMySchoolAreaRlView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
