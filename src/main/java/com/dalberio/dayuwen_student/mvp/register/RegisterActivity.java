/*
 * Runs the registration screen: it loads a picture verification code on start, requests an SMS
 * code once the phone number and picture code are entered, then submits the MD5-hashed password
 * with the SMS code and phone number to the presenter. The presenter's results come back through
 * the contract's view callbacks, and any failure goes to showError. The SMS button is disabled
 * while a request is in flight, and isGettingSms tells showError whether to re-enable it. After a
 * successful request, a 60-second SmsCodeTimer keeps the button disabled. Success stores the user
 * in preferences and moves to MySchoolActivity.
 */
package com.dalberio.dayuwen_student.mvp.register;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.http.HttpMethods;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.model.PictureVerificationCode;
import com.dalberio.dayuwen_student.mvp.my_school.MySchoolActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.Md5;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * 注册
 */

public class RegisterActivity extends DynamicActivity<RegisterPresenter> implements RegisterContract.View {

    //获取短信验证码相关
    private static final long INTERVAL_TIME = 1000;
    /**
     * Full countdown length, 60000 ms; with the 1000 ms interval this gives a 60-second countdown
     * that ticks once a second.
     */
    private static final long ALL_TIME = 60000;

    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_phone_country_code_tv)
    TextView registerPhoneCountryCodeTv;
    @BindView(R.id.register_phone_number_et)
    EditText registerPhoneNumberEt;
    @BindView(R.id.register_sms_verification_code_et)
    EditText registerSmsVerificationCodeEt;
    @BindView(R.id.register_sms_verification_code_view)
    TextView registerSmsVerificationCodeView;
    @BindView(R.id.register_verification_code_et)
    EditText registerVerificationCodeEt;
    @BindView(R.id.register_verification_code_view)
    ImageView registerVerificationCodeView;

    /**
     * Created on the first SMS success and reused, because start() restarts the same countdown. It
     * is cancelled and dropped in onDestroy.
     */
    private SmsCodeTimer mTimer;
    /**
     * Last picture code received. It must be non-null before an SMS request, because its getU()
     * value is sent with that request.
     */
    private PictureVerificationCode mPictureVerificationCode;

    /**
     * True from the moment an SMS request is sent until it succeeds or fails. It lets showError
     * restore the button only for SMS failures.
     */
    private boolean isGettingSms = false;

    @Override
    protected void initEventAndData() {
        // Base-class hook: sets the toolbar title, then fetches the first picture code so the SMS
        // step can proceed.
        initToolbar(R.string.register_toolbar_module_name);
        initData();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter.requestVerificationCode();
    }

    /**
     * 判断是否可以注册，以下条件全部满足则可以注册：
     * 1.手机号通过
     * 2.图片验证码通过
     * 3.短信验证码不为空
     * 4.密码不为空且不少于6位
     */
    public boolean isCanRegister() {
        //手机通过
        if (!isPhonePass()) {
            // Each check shows its own toast and returns at the first failure, so the user sees
            // only one message at a time.
            return false;
        }
        //图片验证码通过
        if (!isVerificationCodePass()) {
            return false;
        }
        //短信验证码通过
        if ("".equals(registerSmsVerificationCodeEt.getText().toString())) {
            showToast("请输入短信验证码！");
            return false;
        }
        if ("".equals(registerPasswordEt.getText().toString())) {
            showToast("请输入密码！");
            return false;
        }
        // Empty input was already rejected above; here 5 characters fail and 6 pass.
        if (registerPasswordEt.getText().toString().length() < 6) {
            showToast("密码长度：6到16位！");
            return false;
        }
        return true;
    }

    /**
     * 请求短信验证码成功
     */
    @Override
    public void requestSmsVerificationCodeSuccess(String message) {
        showToast(message);
        // Cleared before the countdown starts, so a later unrelated error will not re-enable the
        // button while the timer is running.
        isGettingSms = false;
        if (mTimer == null) {
            mTimer = new SmsCodeTimer(this, ALL_TIME, INTERVAL_TIME);
        }
        mTimer.start();
    }

    /**
     * 请求图片验证码成功
     */
    @Override
    public void requestVerificationCodeSuccess(PictureVerificationCode pictureVerificationCode) {
        // Kept so the SMS request can pass getU(); the captcha image is then shown in the
        // clickable image view.
        mPictureVerificationCode = pictureVerificationCode;
        GlideUtil.loadVerificationCodePic(this, mPictureVerificationCode.getCaptcha(), registerVerificationCodeView);
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess(MainUser mainUser) {
        //将用户信息写入手机
        SPUtil.getEditor()
                .putInt("USER_ID", mainUser.getId())
                .putString("register_login_user_token", mainUser.getToken())
                .putString("register_login_user_avatar", mainUser.getAvatar())
                .putString("register_login_user_gender", mainUser.getGender())
                .putString("register_login_user_nick_name", mainUser.getNickname())
                .putInt("register_login_user_badge_number", mainUser.getBadgeNumber())
                .putInt("register_login_user_knowledge_value", mainUser.getKnowledgeValue())
                .putInt("register_login_user_prestige_value", mainUser.getPrestigeValue())
                .putLong("register_login_token_expire", mainUser.getTokenExpire())
                .putBoolean("IS_LOGIN", true)
                .commit();
        // getVip() is a string. Empty or null becomes level 0, otherwise it is parsed, so "2"
        // stores 2. It is written in a second commit after the user fields.
        int vipLevel;
        if (TextUtils.isEmpty(mainUser.getVip())) {
            vipLevel = 0;
        } else {
            vipLevel = Integer.parseInt(mainUser.getVip());
        }

        SPUtil.getEditor().putInt("VIP_LEVEL", vipLevel).commit();

        showToast("注册成功");
        // Puts the new token in the static field on HttpMethods, alongside the copy saved in
        // preferences.
        HttpMethods.token = mainUser.getToken();
        //跳转到我的学校
        start2Activity(null, MySchoolActivity.class);
        // Runs after the new activity is started, passing MySchoolActivity as the target of the
        // finish call.
        ActivityManager.get().finishActivitiesWithoutTarget(MySchoolActivity.class);
    }

    /**
     * 请求失败
     */
    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
        //若获取短信验证码失败，恢复获取按钮
        if (isGettingSms) {
            registerSmsVerificationCodeView.setClickable(true);
            // Restores the same enabled look that SmsCodeTimer.onFinish sets, so the user can
            // request again.
            registerSmsVerificationCodeView.setTextColor(ContextCompat.getColor(this, R.color.white));
            registerSmsVerificationCodeView.setBackgroundResource(R.drawable.register_get_sms_bg);
            isGettingSms = false;
        }
    }

    @OnClick({R.id.register_btn, R.id.register_sms_verification_code_view, R.id.register_verification_code_view})
    public void onViewClicked(View view) {
        // The click sound plays for every bound view, before any validation.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.register_sms_verification_code_view:
                //需先获取图片验证码
                if (mPictureVerificationCode == null) {
                    showToast("请先获取图形验证码！");
                    return;
                }
                //如若手机格式不通过则不请求短信验证码
                if (!isPhonePass()) {
                    return;
                }
                //如若图片验证码不通过则不请求短信验证码
                if (!isVerificationCodePass()) {
                    return;
                }
                // Set before the button is disabled and the request is sent. Until the callback
                // arrives, further clicks are ignored because the view is not clickable.
                isGettingSms = true;
                //验证通过后将按钮设置为倒计时中状态
                registerSmsVerificationCodeView.setClickable(false);
                registerSmsVerificationCodeView.setTextColor(ContextCompat.getColor(this, R.color.gray));
                registerSmsVerificationCodeView.setBackgroundResource(R.drawable.register_get_sms_wait_bg);

                mPresenter.requestSmsVerificationCode(registerVerificationCodeEt.getText().toString(),
                        registerPhoneNumberEt.getText().toString(), mPictureVerificationCode.getU());
                break;
            case R.id.register_btn:
                if (isCanRegister()) {
                    // The password is hashed with Md5 before leaving the screen; the arguments
                    // follow the presenter's (passWord, verifyCode, phone) order.
                    mPresenter.register(Md5.getMD5Str(registerPasswordEt.getText().toString()),
                            registerSmsVerificationCodeEt.getText().toString(),
                            registerPhoneNumberEt.getText().toString());
                }
                break;
            case R.id.register_verification_code_view:
                // Tapping the captcha image fetches a fresh picture code, replacing
                // mPictureVerificationCode on success.
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is destroyed so no more tick or finish
        // callbacks run for this screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 判断手机号是否通过，以下条件全部满足验证通过：
     * 1.手机号不为空
     * 2.手机号长度不少于11位
     */
    private boolean isPhonePass() {
        //手机号不为空
        if ("".equals(registerPhoneNumberEt.getText().toString())) {
            showToast("请输入手机号！");
            return false;
        }
        //手机号不少于11位
        if (registerPhoneNumberEt.getText().toString().length() < 11) {
            showToast("手机号不够11位！");
            return false;
        }
        return true;
    }

    /**
     * 判断图片验证码是否通过
     * 1.图片验证码不为空
     */
    private boolean isVerificationCodePass() {
        //图片验证码不为空
        if ("".equals(registerVerificationCodeEt.getText().toString())) {
            showToast("请输入图片验证码！");
            return false;
        }
        return true;
    }

    /**
     * Static nested class that holds the activity only through a WeakReference, so the pending
     * countdown keeps no strong link to the screen. Each callback checks get() for null before
     * touching views.
     */
    static class SmsCodeTimer extends CountDownTimer {

        private WeakReference<RegisterActivity> activityWeakReference;

        public SmsCodeTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activityWeakReference.get() != null) {
                // The cast binds before the division. For example, 59400 ms becomes (int)59400 /
                // 1000 = 59, giving "59秒后重新获取".
                activityWeakReference.get().registerSmsVerificationCodeView.setText((int) millisUntilFinished / 1000 + "秒后重新获取");
            }
        }

        @Override
        public void onFinish() {
            if (activityWeakReference.get() != null) {
                // At the end of the countdown the button text changes to "重新获取" and the enabled
                // colour, background and clickability come back.
                activityWeakReference.get().registerSmsVerificationCodeView.setText("重新获取");
                activityWeakReference.get().registerSmsVerificationCodeView.setTextColor(ContextCompat.getColor(activityWeakReference.get(), R.color.white));
                activityWeakReference.get().registerSmsVerificationCodeView.setClickable(true);
                activityWeakReference.get().registerSmsVerificationCodeView.setBackgroundResource(R.drawable.register_get_sms_bg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session tracking for the analytics agent, paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
