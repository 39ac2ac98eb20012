/*
 * A simpler failure screen with no presenter: its single back button plays the click sound and
 * returns to the home tab.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related_failed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.hwangjr.rxbus.RxBus;

public class FailedActivity extends StaticActivity {
    @BindView(R.id.iv_failure)
    ImageView ivFailure;
    @BindView(R.id.tv_failure)
    TextView tvFailure;

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_failed;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        switchHomeFragment();
    }


    /**
     * Posts the home event before finishing activities with MainActivity as the target, the same
     * steps as in BaseJustFailedActivity.
     */
    private void switchHomeFragment() {
        RxBus.get().post("SWITCH_HOME_FRAGMENT");
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }
}
