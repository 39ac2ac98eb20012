/*
 * Shows the result of a submitted paper. The result holds either scores or counts, and whichever
 * pair is null decides the display. Scores are shown with one decimal and the unit 分; counts are
 * shown as correct questions with the unit 题. Three buttons open the record detail, open the
 * mock-test screen again, or return to the contest screen while closing the others. The hardware
 * back key also sends a local refresh broadcast before normal handling.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestionSubmit;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.umeng.analytics.MobclickAgent;

public class ExaminationPaperPassActivity extends DynamicActivity<ExaminationPaperPassPresenter> implements ExaminationPaperPassContract.View {

    @BindView(R.id.tv_correct_count)
    TextView tvCorrectCount;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_type)
    TextView tvType;

    private ExaminationPaperQuestionSubmit mData;

    public static void open(Context context, ExaminationPaperQuestionSubmit examinationPaperQuestionSubmit) {
        Intent intent = new Intent(context, ExaminationPaperPassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", examinationPaperQuestionSubmit);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_examination_paper_pass;
    }

    @Override
    protected ExaminationPaperPassPresenter createPresenter() {
        return new ExaminationPaperPassPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mData = (ExaminationPaperQuestionSubmit) bundle.getSerializable("object");
        }

        // Score mode applies only when both count fields are null. Both score values are then
        // unboxed through doubleValue, so they must not be null.
        if(mData.getRightNum() == null && mData.getTotalNum() == null) {
            tvCorrectCount.setText(String.valueOf(TimeStampTransformUtil.keepOneDecimalPlace((mData.getRightScore().doubleValue()))));
            tvType.setText("分");
            tvQuestionCount.setText("总分数" + TimeStampTransformUtil.keepOneDecimalPlace((mData.getTotalScore().doubleValue())));
        }

        // Count mode applies only when both score fields are null, and it shows the raw numbers as
        // given.
        if(mData.getRightScore() == null && mData.getTotalScore() == null) {
            tvCorrectCount.setText(String.valueOf(mData.getRightNum()));
            tvType.setText("题");
            tvQuestionCount.setText("题目总数" + mData.getTotalNum());
        }
    }

    @OnClick({R.id.tv_view_record, R.id.tv_battle_again, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_record:
                // The record id comes from the submit result this screen was opened with.
                ExaminationRecordDetailActivity.open(mContext, mData.getRecordId());
                break;
            case R.id.tv_battle_again:
                MockTestActivity.open(mContext);
                break;
            case R.id.tv_back:
                // The contest screen is opened before the others are finished, so it is the one
                // left in the stack.
                NationalStudiesContestActivity.open(mContext);
                ActivityManager.get().finishActivitiesWithoutTarget(NationalStudiesContestActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // sendBroadcastSync runs the registered receivers before returning. The refresh is done
        // before super handles the back key and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent broadcastIntent = new Intent("ACTION_REFRESH_MOCK_TEST");
            LocalBroadcastManager.getInstance(this).sendBroadcastSync(broadcastIntent);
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
