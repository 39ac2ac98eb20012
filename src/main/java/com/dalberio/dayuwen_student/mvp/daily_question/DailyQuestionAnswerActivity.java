/*
 * Shows the result of a daily question as a status image, chosen by resource id, and the analysis
 * text. open packs both into the intent extras under the keys getBundle reads, and
 * initEventAndData then applies them to the views.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;

/**
 * 每日一题解析
 */
public class DailyQuestionAnswerActivity extends StaticActivity {

    @BindView(R.id.iv_answer_status)
    ImageView ivAnswerStatus;
    @BindView(R.id.tv_problem_analysis)
    TextView tvProblemAnalysis;

    private int mAnswerStatusId;
    private String mProblemAnalysis;

    /**
     * answerStatusId must be a drawable resource id, because it goes to setImageResource; the keys
     * used here must match those in getBundle.
     */
    public static void open(Context context, int answerStatusId, String problemAnalysis) {
        Intent intent = new Intent(context, DailyQuestionAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("answerStatusId", answerStatusId);
        bundle.putString("problemAnalysis", problemAnalysis);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_question_answer;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        mAnswerStatusId = bundle.getInt("answerStatusId");
        mProblemAnalysis = bundle.getString("problemAnalysis");
    }

    @Override
    protected void initEventAndData() {
        ivAnswerStatus.setImageResource(mAnswerStatusId);
        tvProblemAnalysis.setText(mProblemAnalysis);
    }

    @OnClick(R.id.tv_back_home)
    public void onViewClicked() {
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }
}
