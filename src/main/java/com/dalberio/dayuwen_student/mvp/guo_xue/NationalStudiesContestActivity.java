/*
 * Menu screen for the national studies contest: it opens one of four follow-on screens or closes
 * itself. It loads no data, and all of its behaviour is the single click handler, which plays a
 * click sound and then switches on the tapped view's id.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 国学竞赛页面
 */
public class NationalStudiesContestActivity extends StaticActivity {

    /**
     * Starts the screen from any context, with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, NationalStudiesContestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notional_studies_contest;
    }

    /**
     * Left empty because the screen has nothing to load and no listeners beyond the click binding.
     */
    @Override
    protected void initEventAndData() {

    }

    /**
     * One handler serves all five ids listed here; an id that no case matches only plays the
     * sound.
     */
    @OnClick({R.id.tv_sign_up_for_official_competition, R.id.tv_training_question, R.id.tv_mock_test, R.id.tv_capability_analysis, R.id.iv_close})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.iv_close:
                // Close finishes this activity; every other case starts a new screen and leaves
                // this one open beneath it.
                finish();
                break;

            // 报名正式比赛
            case R.id.tv_sign_up_for_official_competition:
                SignUpForOfficialCompetitionActivity.open(mContext);
                break;

            // 训练题
            case R.id.tv_training_question:
                TrainingQuestionActivity.open(mContext);
                break;

            // 模拟考试
            case R.id.tv_mock_test:
                MockTestActivity.open(mContext);
                break;

            // 能力分析
            case R.id.tv_capability_analysis:
                CapabilityAnalysisActivity.open(mContext);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so MobclickAgent can track the session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
