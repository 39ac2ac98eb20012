/*
 * Displays an activity notice from the "title" and "content" extras. Its join button sends the
 * user back to the home tab of the main screen. The DynamicActivity base gets its presenter from
 * createPresenter, and presenter errors reach the user through showError as a toast. Joining is an
 * RxBus post followed by a call that asks ActivityManager to finish the stack apart from
 * MainActivity, so the main screen is left on top showing the home tab.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_join;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

/**
 * 活动通知: one activity message ("title" and "content" extras, as for the message detail) with a
 * join button that takes the user to the home screen, where activities are signed up for.
 */
public class ActivityMessageJoinActivity extends DynamicActivity<ActivityMessageJoinPresenter>
        implements ActivityMessageJoinContract.View {

    @Override
    protected ActivityMessageJoinPresenter createPresenter() {
        return new ActivityMessageJoinPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_join;
    }

    @Override
    protected void initEventAndData() {
        // Shares its toolbar title with the plain message detail screen; only the layout and the
        // join button differ.
        initToolbar(R.string.activity_message);
        TextView tvTitle = findViewById(R.id.tv_message_join_title);
        TextView tvContent = findViewById(R.id.tv_message_join_content);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tvTitle.setText(extras.getString("title"));
            tvContent.setText(extras.getString("content"));
        }
    }

    @Override
    public void showError(String msg) {
        // The contract's error callback; here a toast is the only way an error is shown.
        showToast(msg);
    }

    @OnClick(R.id.activity_message_join_btn)
    public void onViewClicked() {
        // The click sound plays before navigating. The home-tab event is posted before the other
        // activities, this one included, are finished.
        SoundPoolUtil.getSoundPoolUtil().play();
        RxBus.get().post("SWITCH_HOME_FRAGMENT");
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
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
