/*
 * Looks up the nickname screen's edit field, error label and hint label and assigns them to the
 * activity's fields; unbind clears them again. The one-argument constructor searches the window's
 * decor view. A missing id makes the lookup throw with the field's name in the message.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_name;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class ModifyNameActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ModifyNameActivity target;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.modifyNameEt = Utils.findRequiredViewAsType(source, R.id.modify_name_et, "field 'modifyNameEt'", EditText.class);
    target.modifyNameError = Utils.findRequiredViewAsType(source, R.id.modify_name_error, "field 'modifyNameError'", TextView.class);
    target.modifyNameHint = Utils.findRequiredViewAsType(source, R.id.modify_name_hint, "field 'modifyNameHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // A second unbind throws, since the first call nulls target. super.unbind runs last, so this
    // class's fields are cleared before the base class's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyNameEt = null;
    target.modifyNameError = null;
    target.modifyNameHint = null;

    super.unbind();
  }
}
