/*
 * Wires the birthday screen's image and text views to the activity's fields, and its row click to
 * onViewClicked; unbind undoes both. The one-argument constructor binds against the window's decor
 * view, so the activity's content must already be set. A lookup throws, naming the field or
 * method, when an id is missing from the layout.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_birthday;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ModifyBirthdayActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ModifyBirthdayActivity target;

  private View view2131296989;

  @UiThread
  public ModifyBirthdayActivity_ViewBinding(ModifyBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBirthdayActivity_ViewBinding(final ModifyBirthdayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.modifyBirthdayIv = Utils.findRequiredViewAsType(source, R.id.modify_birthday_iv, "field 'modifyBirthdayIv'", ImageView.class);
    target.modifyBirthdayTv = Utils.findRequiredViewAsType(source, R.id.modify_birthday_tv, "field 'modifyBirthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_birthday_rl, "method 'onViewClicked'");
    view2131296989 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyBirthdayActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyBirthdayIv = null;
    target.modifyBirthdayTv = null;

    view2131296989.setOnClickListener(null);
    view2131296989 = null;

    super.unbind();
  }
}
