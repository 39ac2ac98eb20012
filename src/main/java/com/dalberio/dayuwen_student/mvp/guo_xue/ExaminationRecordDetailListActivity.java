/*
 * Lists mock-exam records handed over by the caller and lets each row open that record's detail
 * screen. The list arrives in the intent and is shown once without a request. It is fetched from
 * the presenter only on pull-to-refresh, or on reload after an error. Success replaces the
 * adapter's rows and enables refreshing; an error disables refreshing, so after a failure the
 * prompt's reload button is the way back. initView, initData and initListener run in that order
 * because the later two use the adapter created first.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ExaminationRecordDetailListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ExaminationRecord;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExaminationRecordDetailListActivity extends DynamicActivity<ExaminationRecordDetailListPresenter>
        implements ExaminationRecordDetailListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private List<ExaminationRecord> mExaminationRecordList;

    private ExaminationRecordDetailListAdapter mExaminationRecordDetailListAdapter;

    /**
     * The list is cast to Serializable, so the object passed must implement it or the cast throws;
     * a null list passes through and is handled in initData.
     */
    public static void open(Context context, List<ExaminationRecord> examinationRecordList) {
        Intent intent = new Intent(context, ExaminationRecordDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object_list", (Serializable) examinationRecordList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_examination_record_detail_list;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar("模拟考试");
        Bundle bundle = getIntent().getExtras();
        // Without extras the field stays null, and initData replaces it with an empty list.
        if (null != bundle) {
            mExaminationRecordList = (List<ExaminationRecord>) bundle.getSerializable("object_list");
        }
        mExaminationRecordDetailListAdapter = new ExaminationRecordDetailListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mExaminationRecordDetailListAdapter);
    }

    private void initData() {
        // The list is absent when opened before the records were loaded
        if (mExaminationRecordList == null) {
            mExaminationRecordList = new ArrayList<>();
        }
        // Example: a caller that passed null reaches here with an empty list, adds no rows, and
        // the empty prompt is shown.
        mExaminationRecordDetailListAdapter.addData(mExaminationRecordList);
        if (mExaminationRecordList.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    private void initListener() {
        mExaminationRecordDetailListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click sound plays for every child click, before the view id is checked.
                SoundPoolUtil.getSoundPoolUtil().play();
                switch (view.getId()) {
                    case R.id.tv_view_detail:
                        // position indexes the adapter's current data, which after a refresh is
                        // the fetched list rather than the one passed in.
                        ExaminationRecordDetailActivity.open(mContext,
                                mExaminationRecordDetailListAdapter.getData().get(position).getNationalMemberRecord().getId());
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // false skips the loading dialog, leaving the refresh header as the only progress
                // shown.
                mPresenter.getExaminationRecord(false);
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload asks for the loading dialog, unlike pull-to-refresh.
                mPresenter.getExaminationRecord(true);
            }
        });
    }

    @Override
    protected ExaminationRecordDetailListPresenter createPresenter() {
        return new ExaminationRecordDetailListPresenter();
    }

    @Override
    public void getExaminationRecordSuccess(List<ExaminationRecord> list) {
        // Ending the refresh and re-enabling it undoes what showError did, so pull-to-refresh
        // works again once a reload succeeds.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        // Clearing and then adding replaces the rows instead of appending to the list that was
        // passed in.
        mExaminationRecordDetailListAdapter.getData().clear();
        mExaminationRecordDetailListAdapter.addData(list);
        if (list.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // false ends the refresh as failed, and disabling refresh leaves reload as the only retry
        // until a later success.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        showToast(msg);
        plTip.showNetError();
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
