/*
 * Confirms that a request to join a class was sent and sends the user on. initEventAndData reads
 * whether this is the registration flow and labels the button to match. The click plays the tap
 * sound. Then it either starts MainActivity or posts a bus event, and in both cases it finishes
 * every open activity that is not a MainActivity, this one included.
 */
package com.dalberio.dayuwen_student.mvp.my_school;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.Constants;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

/**
 * 加入班级申请已提交. Opened during registration ("intent_is_can_continue" true) the button
 * continues into the main screen; opened from the classroom tab it goes back there.
 */
public class JoinClassSuccessActivity extends StaticActivity {

    @BindView(R.id.join_class_success_btn)
    TextView joinClassSuccessBtn;

    private boolean isCanContinue;

    @Override
    protected int getLayout() {
        return R.layout.activity_join_class_success;
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.register_my_school);
        // The default is true, so a launch without this extra acts like the registration flow.
        isCanContinue = getIntent().getBooleanExtra(Constants.INTENT_IS_CAN_CONTINUE, true);
        if (isCanContinue) {
            joinClassSuccessBtn.setText(getStringById(R.string.register_continue));
        } else {
            joinClassSuccessBtn.setText(getStringById(R.string.my_class));
        }
    }

    @OnClick(R.id.join_class_success_btn)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        if (isCanContinue) {
            // Start the main screen before closing the registration screens, so the task is
            // never left empty.
            start2Activity(null, MainActivity.class);
        } else {
            // No screen is started here; the MainActivity that the next line keeps open is left to
            // react to this event.
            RxBus.get().post("SWITCH_FRIEND_FRAGMENT");
        }
        // The comparison uses the exact class, so this screen and any other screens are closed
        // while each MainActivity instance stays open.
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
