/*
 * Entry screen that sends the user to registration or login and turns the back key into a
 * double-press exit.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.mvp.login.LoginActivity;
import com.dalberio.dayuwen_student.mvp.register.RegisterActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

public class BootLoginActivity extends StaticActivity {
    /**
     * Time of the last back press that showed the hint; because it starts at 0, the first press
     * always shows the hint.
     */
    private long mLastPressedTime = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_boot_login;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.register_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.register_btn:
                start2Activity(null, RegisterActivity.class);
                break;
            case R.id.login_btn:
                start2Activity(null, LoginActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mLastPressedTime < 1000) {
                ActivityManager.get().finishAllActivity();
            } else {
                showToast("再按一次退出");
                mLastPressedTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
