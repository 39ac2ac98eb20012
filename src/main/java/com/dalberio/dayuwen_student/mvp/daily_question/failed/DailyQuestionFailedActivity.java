/*
 * Shows the failed outcome of a daily question and offers two ways on: back to MainActivity, or to
 * DailyQuestionAnswerActivity with the failure image and the server's explanation. The upload
 * result arrives as the serializable extra "DailyUploadResult" through the getBundle hook. Session
 * resume and pause are reported to MobclickAgent analytics.
 */
package com.dalberio.dayuwen_student.mvp.daily_question.failed;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.model.DailyUploadResult;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyQuestionAnswerActivity;
import com.umeng.analytics.MobclickAgent;

public class DailyQuestionFailedActivity extends StaticActivity {
    private DailyUploadResult mDailyUploadResult;

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_question_failed;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Stays null when the extra is absent; the analysis click checks for that before reading
        // explanations.
        mDailyUploadResult = (DailyUploadResult) extras.getSerializable("DailyUploadResult");
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick({R.id.daily_question_failed_back_btn, R.id.tv_problem_analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daily_question_failed_back_btn:
                start2Activity(null, MainActivity.class);
                finish();
                break;
            case R.id.tv_problem_analysis:
                if (mDailyUploadResult != null) {
                    DailyQuestionAnswerActivity.open(mContext, R.drawable.daily_question_failed, mDailyUploadResult.getExplains());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this opens MainActivity in place of the default
        // back handling and, unlike the back button above, does not call finish() here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            start2Activity(null, MainActivity.class);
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
