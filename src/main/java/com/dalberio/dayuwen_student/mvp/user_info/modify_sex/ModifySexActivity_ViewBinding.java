/*
 * Connects ModifySexActivity to its layout. It looks up the sex label and the sex row by id and
 * stores them in the activity's fields. It also gives the row a debouncing click listener that
 * calls onViewClicked. unbind undoes all of this and allows only a single call.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_sex;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ModifySexActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ModifySexActivity target;

  private View modifySexRlView;

  @UiThread
  public ModifySexActivity_ViewBinding(ModifySexActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySexActivity_ViewBinding(final ModifySexActivity target, View source) {
    super(target, source);

    this.target = target;

    target.modifySexTv = Utils.findRequiredViewAsType(source, R.id.modify_sex_tv, "field 'modifySexTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.modify_sex_rl, "field 'modifySexRl' and method 'onViewClicked'");
    target.modifySexRl = Utils.castView(view, R.id.modify_sex_rl, "field 'modifySexRl'", RelativeLayout.class);
    // Kept so unbind can detach the click listener from this same view.
    modifySexRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifySexActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifySexTv = null;
    target.modifySexRl = null;

    modifySexRlView.setOnClickListener(null);
    modifySexRlView = null;

    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
