/*
 * Binds SignInActivity's seven view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root after the parent binding has run. unbind must run only once: a second call
 * throws, and it nulls this class's fields before handing over to the parent.
 */
package com.dalberio.dayuwen_student.mvp.sign_in;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class SignInActivity_ViewBinding extends StaticActivity_ViewBinding {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so layout ids and field types must match.
    target.signInTenDigits = Utils.findRequiredViewAsType(source, R.id.sign_in_ten_digits, "field 'signInTenDigits'", TextView.class);
    target.signInDigits = Utils.findRequiredViewAsType(source, R.id.sign_in_digits, "field 'signInDigits'", TextView.class);
    target.signInHundredsDigits = Utils.findRequiredViewAsType(source, R.id.sign_in_hundreds_digits, "field 'signInHundredsDigits'", TextView.class);
    target.signInRv = Utils.findRequiredViewAsType(source, R.id.sign_in_rv, "field 'signInRv'", RecyclerView.class);
    target.signInHint = Utils.findRequiredViewAsType(source, R.id.sign_in_hint, "field 'signInHint'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // The target reference doubles as the bound flag: it is non-null only between construction and
    // the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInTenDigits = null;
    target.signInDigits = null;
    target.signInHundredsDigits = null;
    target.signInRv = null;
    target.signInHint = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    super.unbind();
  }
}
