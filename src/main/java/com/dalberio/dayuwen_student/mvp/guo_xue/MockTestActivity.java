/*
 * Shows mock-test statistics and the number of past records, and links to starting a test or to
 * the record list. Data is requested from the presenter on creation, on pull-to-refresh, on reload
 * after an error, and whenever a local "ACTION_REFRESH_MOCK_TEST" broadcast arrives. Results come
 * back through two success callbacks, one for statistics and one for records. Either success shows
 * the content and re-enables refresh, while an error disables refresh until a reload succeeds. The
 * receiver registered in initView stays active until onDestroy unregisters it.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ExaminationRecord;
import com.dalberio.dayuwen_student.model.TestStatistics;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MockTestActivity extends DynamicActivity<MockTestPresenter>
        implements MockTestContract.View {

    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;

    @BindView(R.id.tv_min_score)
    TextView tvMinScore;

    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;

    @BindView(R.id.tv_fastest_time)
    TextView tvFastestTime;

    @BindView(R.id.tv_slowest_time)
    TextView tvSlowestTime;

    @BindView(R.id.tv_average_time)
    TextView tvAverageTime;

    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_examination_record_count)
    TextView tvExaminationRecordCount;

    @BindView(R.id.tv_mock_start)
    ClickEffectTextView tvMockStart;

    /**
     * Created in initView, and this same instance must be unregistered in onDestroy.
     */
    private RefreshMockTestBroadcastReceiver mReceiver;

    /**
     * Stays null until the records callback runs, and is passed as it stands to the list screen.
     */
    private List<ExaminationRecord> mExaminationRecordList;

    public static void open(Context context) {
        Intent intent = new Intent(context, MockTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mock_test;
    }

    @Override
    protected MockTestPresenter createPresenter() {
        return new MockTestPresenter();
    }

    @Override
    public void showError(String msg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(getStringById(R.string.mock_test));
        mReceiver = new RefreshMockTestBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(999);
        intentFilter.addAction("ACTION_REFRESH_MOCK_TEST");
        // Local registration means only broadcasts sent through LocalBroadcastManager reach this
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    private void initData() {
        // true shows the loading dialog for the first load and for reload.
        mPresenter.getData(true);

    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false refreshes without the loading dialog, leaving the refresh header as the
                // progress shown.
                mPresenter.getData(false);
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload reuses initData, so it also shows the dialog.
                initData();
            }
        });
    }

    @Override
    public void getTestStatisticsSuccess(TestStatistics testStatistics) {
        plTip.showContent();
        // Ending the refresh and re-enabling it undoes what showError did.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Each score is rounded by keepOneDecimalPlace and shown in its string form.
        tvMaxScore.setText(String.valueOf(TimeStampTransformUtil.keepOneDecimalPlace(testStatistics.getHighestScore())));
        tvMinScore.setText(String.valueOf(TimeStampTransformUtil.keepOneDecimalPlace(testStatistics.getMinimumScore())));
        tvAverageScore.setText(String.valueOf(TimeStampTransformUtil.keepOneDecimalPlace(testStatistics.getAverageScore())));
        // Times are multiplied by 1000L before formatTime2, so the product is not computed in int
        // arithmetic.
        tvFastestTime.setText(TimeStampTransformUtil.formatTime2(testStatistics.getMinimumTime() * 1000L));
        tvSlowestTime.setText(TimeStampTransformUtil.formatTime2(testStatistics.getHighestTime() * 1000L));
        // The average is scaled before the cast so its fraction survives: 12.5 becomes 12500,
        // whereas casting first would give 12000.
        tvAverageTime.setText(TimeStampTransformUtil.formatTime2((long) (testStatistics.getAverageTime() * 1000)));
    }


    @Override
    public void getExaminationRecordSuccess(List<ExaminationRecord> list) {
        plTip.showContent();
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Kept for the record-list screen, which is opened from fl_examination_record.
        mExaminationRecordList = list;
        // The count is the list's size, so an empty list shows 0.
        tvExaminationRecordCount.setText(String.valueOf(list.size()));
    }

    @OnClick({R.id.fl_examination_record, R.id.tv_mock_start})
    public void onViewClicked(View view) {
        // The click sound plays before the click is dispatched on the view id.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.tv_mock_start:
                MockTestListActivity.open(mContext);
                break;
            case R.id.fl_examination_record:
                // If the records have not arrived yet this passes null, which the list screen
                // turns into an empty list.
                ExaminationRecordDetailListActivity.open(mContext, mExaminationRecordList);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching a finished screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private class RefreshMockTestBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked here as well as in the filter, so only this action triggers a
            // reload.
            if (intent.getAction().equals("ACTION_REFRESH_MOCK_TEST")) {
                // false refreshes without the loading dialog.
                mPresenter.getData(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session call is paired with the one in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
