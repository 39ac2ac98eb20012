/*
 * Shows one mock-exam result. The id passed in by open is read in initView and handed to the
 * presenter in initData, and the presenter answers through getExaminationRecordDetailSuccess or
 * showError. The success path fills the time line, replaces the adapter's rows and then picks the
 * empty or the content prompt. initView must run before initData because the request uses the id,
 * and the response uses the adapter, that initView sets up.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ExaminationRecordDetailAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ExaminationRecordDetail;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;

public class ExaminationRecordDetailActivity extends DynamicActivity<ExaminationRecordDetailPresenter>
        implements ExaminationRecordDetailContract.View {

    @BindView(R.id.tv_accurate_time)
    ClickEffectTextView tvAccurateTime;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    private int mMemberRecordId;

    private ExaminationRecordDetailAdapter mExaminationRecordDetailAdapter;

    /**
     * Callers start the screen with a record id under the "memberRecordId" extra, the same key
     * initView reads back.
     */
    public static void open(Context context, int memberRecordId) {
        Intent intent = new Intent(context, ExaminationRecordDetailActivity.class);
        intent.putExtra("memberRecordId", memberRecordId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_look_record;
    }

    @Override
    protected ExaminationRecordDetailPresenter createPresenter() {
        return new ExaminationRecordDetailPresenter();
    }

    @Override
    public void showError(String msg) {
        // Any failure switches the prompt to its network-error state and also shows the message as
        // a toast.
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
    }

    private void initView() {
        initToolbar("模拟考试结果");
        // A missing extra yields 0, and that 0 is still sent to the presenter.
        mMemberRecordId = getIntent().getIntExtra("memberRecordId", 0);
        mExaminationRecordDetailAdapter = new ExaminationRecordDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mExaminationRecordDetailAdapter);
    }

    private void initData() {
        // true asks the subscriber to show its loading dialog for this first load.
        mPresenter.getExaminationRecordDetail(mMemberRecordId,true);
    }

    @Override
    public void getExaminationRecordDetailSuccess(ExaminationRecordDetail examinationRecordDetailRespModel) {
        tvAccurateTime.setVisibility(View.VISIBLE);
        // The pattern gives year-month-day and 24-hour time down to seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTime = simpleDateFormat.format(examinationRecordDetailRespModel.getCreateDate());
        // The record_time resource is used as a format with two arguments: the creation time
        // first, then the formatted total time.
        tvAccurateTime.setText(String.format(
                getStringById(R.string.record_time),
                createTime,
                TimeStampTransformUtil.formatTime(examinationRecordDetailRespModel.getTotalTime())));
        // Clearing first makes a repeated callback replace the rows rather than append to them.
        mExaminationRecordDetailAdapter.getData().clear();
        mExaminationRecordDetailAdapter.addData(examinationRecordDetailRespModel.getDetail());
        // The check uses the same detail list that was just added, so an empty result shows the
        // empty prompt over a cleared list.
        if (examinationRecordDetailRespModel.getDetail().isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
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
