/*
 * Shows the splash layout for 1500 ms, then routes by stored flags: a first install goes to the
 * guide, and a user who is not logged in goes to BootLoginActivity. A logged-in user goes to
 * MainActivity only when the stack size check passes. The splash finishes itself in every branch,
 * and Back does nothing while it waits.
 */
package com.dalberio.dayuwen_student.mvp.splash;

import android.os.Handler;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.mvp.main.BootLoginActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends StaticActivity {

    private Handler mHandler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEventAndData() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is written with commit, which saves it before the guide opens, so the
                // next launch skips the guide.
                if ((Boolean) SPUtil.get("IS_FIRST_INSTALL", true)) {//首次安装
                    SPUtil.getEditor().putBoolean("IS_FIRST_INSTALL", false).commit();
                    start2Activity(null, GuideActivity.class);
                } else {
                    if ((Boolean) SPUtil.get("IS_LOGIN", false)) {
                        // MainActivity is started only when ActivityManager reports a stack size
                        // of 1; with a larger stack the splash just finishes.
                        if (ActivityManager.get().getStackSize() == 1)
                            start2Activity(null, MainActivity.class);
                    } else {
                        start2Activity(null, BootLoginActivity.class);
                    }
                }
                finish();
            }
        }, 1500);

    }

    @Override
    public void onBackPressedSupport() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the delayed routing from running after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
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
