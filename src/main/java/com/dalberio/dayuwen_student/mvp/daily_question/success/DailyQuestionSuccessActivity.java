/*
 * Shows the successful outcome of a daily question: the time used and the knowledge, experience,
 * silver and gold values from the DailyUploadResult passed as the serializable extra
 * "DailyUploadResult". From here the user can return to MainActivity or open
 * DailyQuestionAnswerActivity with the success image and the server's explanation, and
 * MobclickAgent is told about resume and pause.
 */
package com.dalberio.dayuwen_student.mvp.daily_question.success;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.model.DailyUploadResult;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyQuestionAnswerActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;

public class DailyQuestionSuccessActivity extends StaticActivity {
    /**
     * These text fields are assigned by DailyQuestionSuccessActivity_ViewBinding and set back to
     * null by its unbind().
     */
    @BindView(R.id.daily_question_success_user_time)
    TextView dailyQuestionSuccessUserTime;
    @BindView(R.id.daily_question_success_study_value_tv)
    TextView dailyQuestionSuccessStudyValueTv;
    @BindView(R.id.daily_question_success_experience_value_tv)
    TextView dailyQuestionSuccessExperienceValueTv;
    @BindView(R.id.daily_question_success_silver_money_tv)
    TextView dailyQuestionSuccessSilverMoneyTv;
    @BindView(R.id.daily_question_success_gold_money_tv)
    TextView dailyQuestionSuccessGoldMoneyTv;
    private DailyUploadResult mDailyUploadResult;


    @Override
    protected void initEventAndData() {

        // Read straight from the intent here; a missing extra leaves the field null, which skips
        // every text update below and makes the analysis click do nothing.
        mDailyUploadResult = (DailyUploadResult) getIntent().getSerializableExtra("DailyUploadResult");

        if (mDailyUploadResult!= null){
            // The pattern keeps only the minute and second fields, so times of an hour or more
            // wrap. If getTotalTime yields milliseconds, 95000 gives minutes 01 and seconds 35,
            // and 3,695,000 (one hour, one minute, 35 seconds) gives the same 01 and 35.
            SimpleDateFormat sdf = new SimpleDateFormat("mm分ss秒");
            dailyQuestionSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), "", sdf.format(mDailyUploadResult.getTotalTime())));
            dailyQuestionSuccessStudyValueTv.setText(String.valueOf(mDailyUploadResult.getKnowledgeValue()));
            dailyQuestionSuccessExperienceValueTv.setText(String.valueOf(mDailyUploadResult.getExperienceValue()));
            dailyQuestionSuccessSilverMoneyTv.setText(String.valueOf(mDailyUploadResult.getSilver()));
            dailyQuestionSuccessGoldMoneyTv.setText(String.valueOf(mDailyUploadResult.getGold()));
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_question_success;
    }

    @OnClick({R.id.daily_question_success_back_btn, R.id.tv_problem_analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daily_question_success_back_btn:
                start2Activity(null, MainActivity.class);
                finish();
                break;
            case R.id.tv_problem_analysis:
                if (mDailyUploadResult != null) {
                    DailyQuestionAnswerActivity.open(mContext, R.drawable.daily_question_success, mDailyUploadResult.getExplains());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key sends the user to MainActivity in place of the default back
        // handling; finish() is not called on this path.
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
