/*
 * ButterKnife binding for RegisterActivity. It looks up the seven annotated views in the given
 * source view and assigns them to the activity's fields. It attaches debouncing click listeners to
 * the SMS button, the captcha image and the register button, and each listener forwards to
 * onViewClicked. The listener-carrying views are kept in fields so that unbind can detach them.
 * unbind then nulls the target's fields and may run only once.
 */
package com.dalberio.dayuwen_student.mvp.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends StaticActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener; register_btn has no matching activity field.
   */
  private View viewSmsVerificationCode;

  private View viewVerificationCode;

  private View viewBtn;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description goes into that error message.
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    target.registerPhoneCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.register_phone_country_code_tv, "field 'registerPhoneCountryCodeTv'", TextView.class);
    target.registerPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.register_phone_number_et, "field 'registerPhoneNumberEt'", EditText.class);
    target.registerSmsVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_sms_verification_code_et, "field 'registerSmsVerificationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_sms_verification_code_view, "field 'registerSmsVerificationCodeView' and method 'onViewClicked'");
    target.registerSmsVerificationCodeView = Utils.castView(view, R.id.register_sms_verification_code_view, "field 'registerSmsVerificationCodeView'", TextView.class);
    viewSmsVerificationCode = view;
    // DebouncingOnClickListener drops a second click that arrives while one is already being
    // handled, which limits duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.register_verification_code_et, "field 'registerVerificationCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_verification_code_view, "field 'registerVerificationCodeView' and method 'onViewClicked'");
    target.registerVerificationCodeView = Utils.castView(view, R.id.register_verification_code_view, "field 'registerVerificationCodeView'", ImageView.class);
    viewVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above holds even if a later step
    // fails.
    this.target = null;

    target.registerPasswordEt = null;
    target.registerPhoneCountryCodeTv = null;
    target.registerPhoneNumberEt = null;
    target.registerSmsVerificationCodeEt = null;
    target.registerSmsVerificationCodeView = null;
    target.registerVerificationCodeEt = null;
    target.registerVerificationCodeView = null;

    // Listeners are removed so the views no longer reference the anonymous listeners that capture
    // the activity.
    viewSmsVerificationCode.setOnClickListener(null);
    viewSmsVerificationCode = null;
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    super.unbind();
  }
}
