package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 报名正式比赛. The backend has no sign-up for the official national-studies competition, so the
 * page tells the user that sign-up is not open yet.
 */
public class SignUpForOfficialCompetitionActivity extends StaticActivity {

    /**
     * The only entry point; the screen takes no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SignUpForOfficialCompetitionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_up_for_official_competition;
    }

    @Override
    protected void initEventAndData() {
        // Only the title is set; the notice itself comes from the layout.
        initToolbar("报名正式比赛");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page to Umeng analytics, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
