/*
 * Connects LoginActivity's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. The base binding first handles the parent class's views. The login
 * button and the forgot-password text each get a debouncing listener that forwards to
 * onViewClicked, and the remaining three fields are looked up and cast.
 */
package com.dalberio.dayuwen_student.mvp.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class LoginActivity_ViewBinding extends StaticActivity_ViewBinding {
  private LoginActivity target;

  private View loginBtnView;
  private View loginForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    // The view is kept so unbind can detach its listener.
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv' and method 'onViewClicked'");
    target.loginForgetPasswordTv = Utils.castView(view, R.id.login_forget_password_tv, "field 'loginForgetPasswordTv'", TextView.class);
    loginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    target.loginPhoneCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.login_phone_country_code_tv, "field 'loginPhoneCountryCodeTv'", TextView.class);
    target.loginPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.login_phone_number_et, "field 'loginPhoneNumberEt'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails at once instead of touching cleared views. target is nulled before
    // anything else, so the clearing cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.loginForgetPasswordTv = null;
    target.loginPasswordEt = null;
    target.loginPhoneCountryCodeTv = null;
    target.loginPhoneNumberEt = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
