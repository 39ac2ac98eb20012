/*
 * Drives the password-reset form. A picture code is fetched on start and whenever the image is
 * tapped. An SMS code is requested once the phone number and picture code pass their checks, and
 * the form is then submitted with the password hashed. The presenter answers through the
 * contract's View methods, and the SMS and submit requests share showError, so isGettingSms tells
 * it whether to restore the SMS button too. A successful SMS request starts SmsCodeTimer, which
 * counts down on that button and re-enables it at the end; onDestroy cancels the timer.
 */
package com.dalberio.dayuwen_student.mvp.retrieve_password;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;
import com.dalberio.dayuwen_student.mvp.login.LoginActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.Md5;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * 找回密码
 */
public class RetrievePasswordActivity extends DynamicActivity<RetrieveRegisterPresenter> implements RetrieveRegisterContract.View {
    /**
     * 60 000 ms in steps of 1 000 ms, so the button text starts near 60 seconds and drops by one
     * per tick.
     */
    private static final long ALL_TIME =  60 * 1000;
    private static final long INTERVAL_TIME = 1000;
    @BindView(R.id.register_phone_country_code_tv)
    TextView registerPhoneCountryCodeTv;
    @BindView(R.id.register_phone_number_et)
    EditText registerPhoneNumberEt;
    @BindView(R.id.register_verification_code_et)
    EditText registerVerificationCodeEt;
    @BindView(R.id.register_verification_code_view)
    ImageView registerVerificationCodeView;
    @BindView(R.id.register_sms_verification_code_et)
    EditText registerSmsVerificationCodeEt;
    @BindView(R.id.register_sms_verification_code_view)
    TextView registerSmsVerificationCodeView;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    //图形验证码
    private PictureVerificationCode mPictureVerificationCode;
    /**
     * Created on the first successful SMS request and reused afterwards; start() restarts the
     * countdown from the full time.
     */
    private SmsCodeTimer mTimer;
    /**
     * True only from tapping the SMS button until that request's success or error, so showError
     * knows to restore the SMS button.
     */
    private boolean isGettingSms = false;

    private void initData() {
        mPresenter.requestVerificationCode();
    }

    /**
     * Checks only for empty input and a minimum of 11 characters; longer input passes. For
     * example, "12345" fails with the too-short toast.
     */
    private boolean isPhonePass() {
        if (registerPhoneNumberEt.getText().toString() == null || "".equals(registerPhoneNumberEt.getText().toString())) {
            showToast("请输入手机号！");
            return false;
        }
        if (registerPhoneNumberEt.getText().toString().length() < 11) {
            showToast("手机号不够11位！");
            return false;
        }
        return true;
    }

    /**
     * Only checks that the picture code field is non-empty.
     */
    private boolean isVerificationCodePass() {
        if (registerVerificationCodeEt.getText().toString() == null || "".equals(registerVerificationCodeEt.getText().toString())) {
            showToast("请输入图片验证码！");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayout() {
        // Uses the registration layout; initEventAndData then relabels the password hint and the
        // button for the reset flow.
        return R.layout.activity_register;
    }

    @Override
    protected RetrieveRegisterPresenter createPresenter() {
        return new RetrieveRegisterPresenter();
    }


    @Override
    protected void initEventAndData() {
        initToolbar(R.string.retrieve_password);
        registerPasswordEt.setHint(getStringById(R.string.retrieve_password_set_password));
        registerBtn.setText(getStringById(R.string.retrieve_password_submit_btn));
        initData();
    }


    /**
     * Runs the checks in on-screen order and stops at the first failure, so only one toast
     * appears. The only password length enforced here is a minimum of 6 characters: 5 fails and 6
     * passes.
     */
    public boolean isCanRetrieve() {
        if (!isPhonePass()) {
            return false;
        }
        if (!isVerificationCodePass()) {
            return false;
        }
        if (registerSmsVerificationCodeEt.getText().toString() == null || "".equals(registerSmsVerificationCodeEt.getText().toString())) {
            showToast("请输入短信验证码！");
            return false;
        }
        if (registerPasswordEt.getText().toString() == null || "".equals(registerPasswordEt.getText().toString())) {
            showToast("请输入密码！");
            return false;
        }
        if (registerPasswordEt.getText().toString().length() < 6) {
            showToast("密码长度：6到16位！");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views once the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.register_sms_verification_code_view, R.id.register_btn,R.id.register_verification_code_view})
    public void onViewClicked(View view) {
        // The click sound plays for every bound view, even when validation then stops the action.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.register_btn:
                if (isCanRetrieve()) {
                    // The button stays disabled and grey until retrieveSuccess or showError
                    // restores it, so a second tap cannot send another request meanwhile.
                    registerBtn.setClickable(false);
                    registerBtn.setTextColor(ContextCompat.getColor(this, R.color.gray));
                    registerBtn.setBackgroundResource(R.drawable.register_btn_wait_bg);
                    // The MD5 of the single password field is passed as both password and
                    // repeatPassword.
                    mPresenter.retrieve(Md5.getMD5Str(registerPasswordEt.getText().toString()), registerSmsVerificationCodeEt.getText().toString(),
                            registerPhoneNumberEt.getText().toString(),Md5.getMD5Str(registerPasswordEt.getText().toString()));
                }
                break;
            case R.id.register_sms_verification_code_view:
                // The SMS request needs the picture code object, so this check runs before the
                // field checks.
                if (mPictureVerificationCode == null) {
                    showToast("请先获取图形验证码！");
                    return;
                }
                if (!isPhonePass()) {
                    return;
                }
                if (!isVerificationCodePass()) {
                    return;
                }
                // Set before the request, so a failure reported through showError re-enables this
                // button.
                isGettingSms = true;
                registerSmsVerificationCodeView.setClickable(false);
                registerSmsVerificationCodeView.setTextColor(ContextCompat.getColor(this, R.color.gray));
                registerSmsVerificationCodeView.setBackgroundResource(R.drawable.register_get_sms_wait_bg);
                mPresenter.requestSmsVerificationCode(registerVerificationCodeEt.getText().toString(), registerPhoneNumberEt.getText().toString(), mPictureVerificationCode.getU());
                break;
                case R.id.register_verification_code_view:
                    // Tapping the picture fetches a new code, which replaces
                    // mPictureVerificationCode on success.
                    initData();
                break;
            default:
        }
    }

    @Override
    public void requestSmsVerificationCodeSuccess(String message) {
        showToast(message);
        isGettingSms = false;
        // The SMS button stays disabled here; the timer's onFinish re-enables it when the
        // countdown ends.
        if (mTimer == null) {
            mTimer = new SmsCodeTimer(this, ALL_TIME, INTERVAL_TIME);
        }
        mTimer.start();
    }

    @Override
    public void requestVerificationCodeSuccess(PictureVerificationCode entity) {
        mPictureVerificationCode = entity;
        // getCaptcha() is handed to GlideUtil, which loads it into the picture view.
        GlideUtil.loadVerificationCodePic(this,mPictureVerificationCode.getCaptcha(),registerVerificationCodeView);
    }

    @Override
    public void retrieveSuccess(String message) {
        // Restores the submit button to its normal look before opening the login screen.
        registerBtn.setClickable(true);
        registerBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        registerBtn.setBackgroundResource(R.drawable.register_btn_bg);
        showToast(message);
        //重置成功
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showError(String errorContent) {
        showToast(errorContent);
        registerBtn.setClickable(true);
        registerBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        registerBtn.setBackgroundResource(R.drawable.register_btn_bg);
        // Restores the SMS button only when the failure belongs to an SMS request. During a
        // countdown the flag is false, so a submit error leaves the counting button alone.
        if (isGettingSms) {
            registerSmsVerificationCodeView.setClickable(true);
            registerSmsVerificationCodeView.setTextColor(ContextCompat.getColor(this, R.color.white));
            registerSmsVerificationCodeView.setBackgroundResource(R.drawable.register_get_sms_bg);
            isGettingSms = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Holds the activity only through a WeakReference, so a pending countdown does not keep a
     * destroyed activity reachable; each callback checks for a cleared reference first.
     */
    static class SmsCodeTimer extends CountDownTimer {
        private WeakReference<RetrievePasswordActivity> activityWeakReference;

        public SmsCodeTimer(RetrievePasswordActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activityWeakReference.get() != null) {
                // Shows whole seconds by integer division: 45 300 ms remaining displays 45.
                activityWeakReference.get().registerSmsVerificationCodeView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            if (activityWeakReference.get() != null) {
                // Restores the text, colour, clickability and background that the SMS click had
                // changed.
                activityWeakReference.get().registerSmsVerificationCodeView.setText("重新获取");
                activityWeakReference.get().registerSmsVerificationCodeView.setTextColor(ContextCompat.getColor(activityWeakReference.get(), R.color.white));
                activityWeakReference.get().registerSmsVerificationCodeView.setClickable(true);
                activityWeakReference.get().registerSmsVerificationCodeView.setBackgroundResource(R.drawable.register_get_sms_bg);
            }
        }
    }
}
