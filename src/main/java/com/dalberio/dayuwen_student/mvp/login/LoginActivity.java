/*
 * Collects a phone number and password, checks them locally, and hands the hashed password and the
 * phone to LoginPresenter. On success it saves the returned user profile, gives the token to
 * HttpMethods and moves to MainActivity. Clicks arrive through onViewClicked, and the toolbar's
 * right button opens registration. Errors from the presenter come back through showError as
 * toasts, and the resume and pause hooks report to the Umeng analytics agent.
 */
package com.dalberio.dayuwen_student.mvp.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.http.HttpMethods;
import com.dalberio.dayuwen_student.model.MainUser;
import com.dalberio.dayuwen_student.mvp.register.RegisterActivity;
import com.dalberio.dayuwen_student.mvp.retrieve_password.RetrievePasswordActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.Md5;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends DynamicActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_phone_country_code_tv)
    TextView loginPhoneCountryCodeTv;
    @BindView(R.id.login_phone_number_et)
    EditText loginPhoneNumberEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.login_forget_password_tv)
    TextView loginForgetPasswordTv;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        // Sets the title to the login string and the right toolbar action to register;
        // setRightOnclick handles that action.
        initToolbarWithRight(R.string.login, R.string.register);
    }

    /**
     * Returns true only when all four checks pass, and shows a toast for the first check that
     * fails. Only emptiness and minimum lengths are compared: a 10-character phone such as
     * 1381234567 stops at the second check, and a 5-character password stops at the fourth.
     */
    public boolean isCanLogin() {
        if ("".equals(loginPhoneNumberEt.getText().toString())) {
            showToast("请输入手机号！");
            return false;
        }

        if (loginPhoneNumberEt.getText().toString().length() < 11){
            showToast("手机号不够11位！");
            return false;
        }

        if ("".equals(loginPasswordEt.getText().toString())) {
            showToast("请输入密码！");
            return false;
        }

        if (loginPasswordEt.getText().toString().length() < 6) {
            showToast("密码长度：6到16位！");
            return false;
        }

        return true;
    }

    /**
     * Called by LoginPresenter when the request succeeds. The profile fields and IS_LOGIN go into
     * one editor commit, so other screens read them from SPUtil; FriendFragment, for example,
     * loads its avatar from register_login_user_avatar.
     */
    @Override
    public void loginSuccess(MainUser bean) {
        //保存用户信息到本地
        SPUtil.getEditor()
                .putInt("USER_ID", bean.getId())
                .putString("register_login_user_avatar", bean.getAvatar())
                .putString("register_login_user_gender", bean.getGender())
                .putString("register_login_user_nick_name", bean.getNickname())
                .putInt("register_login_user_badge_number", bean.getBadgeNumber())
                .putInt("register_login_user_knowledge_value", bean.getKnowledgeValue())
                .putInt("register_login_user_prestige_value", bean.getPrestigeValue())
                .putString("register_login_user_token", bean.getToken())
                .putLong("register_login_token_expire", bean.getTokenExpire())
                .putBoolean("IS_LOGIN", true)
                .commit();

        // A null or empty vip string becomes level 0, and "2" becomes 2. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException, so the VIP level, toast and navigation
        // below are never reached.
        int vip = TextUtils.isEmpty(bean.getVip()) ? 0 : Integer.parseInt(bean.getVip());


        //保存vip的值
        SPUtil.getEditor().putInt("VIP_LEVEL", vip).commit();
        showToast("登录成功");
        // The user id becomes the analytics account id for this session.
        MobclickAgent.onProfileSignIn(String.valueOf(bean.getId()));
        //存储Token给HttpMethod使用
        HttpMethods.token = bean.getToken();
        // MainActivity is started first, then named as the target kept by
        // finishActivitiesWithoutTarget.
        start2Activity(null, MainActivity.class);
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    @OnClick({R.id.login_btn, R.id.login_forget_password_tv})
    public void onViewClicked(View view) {
        // The click sound plays for every handled view, even when validation then rejects the
        // login.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.login_btn:
                if (isCanLogin()) {
                    // Only the result of Md5.getMD5Str leaves the screen, not the typed password.
                    // The argument order is password then phone, as LoginContract.Presenter.login
                    // declares.
                    mPresenter.login(Md5.getMD5Str(loginPasswordEt.getText().toString()), loginPhoneNumberEt.getText().toString());
                }
                break;
            case R.id.login_forget_password_tv:
                start2Activity(null, RetrievePasswordActivity.class);
                break;
        }
    }

    @Override
    protected void setRightOnclick(View view) {
        start2Activity(null, RegisterActivity.class);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can measure time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
