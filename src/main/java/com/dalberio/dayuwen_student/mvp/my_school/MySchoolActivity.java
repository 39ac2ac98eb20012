/*
 * Screen shown after registration where the student chooses whether to set up a school now. The
 * join button opens area selection. The toolbar's right action and the back key both take the same
 * exit: they open MainActivity and ask ActivityManager to finish every activity except
 * MainActivity. It keeps no state, and its presenter adds nothing beyond the base class. Analytics
 * resume and pause calls bracket each period in the foreground.
 */
package com.dalberio.dayuwen_student.mvp.my_school;

import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.mvp.my_school.area.MySchoolAreaActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 决定我在哪所学校
 */

public class MySchoolActivity extends DynamicActivity<MySchoolPresenter> implements MySchoolContract.View {

    @Override
    protected MySchoolPresenter createPresenter() {
        return new MySchoolPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_school;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initToolbarWithRight(R.string.register_my_school,R.string.register_continue);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish never runs; the student leaves
        // through the same route as the toolbar action.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            start2Activity(null, MainActivity.class);
            ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setRightOnclick(View v) {
        start2Activity(null, MainActivity.class);
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    @OnClick(R.id.register_my_school_join)
    public void onViewClicked(View view) {
        // The click sound plays for every view routed here, before the id is checked.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.register_my_school_join:
                start2Activity(null, MySchoolAreaActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // umeng
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume call so the analytics session stops when the screen leaves the
        // foreground.
        MobclickAgent.onPause(this);
    }
}
