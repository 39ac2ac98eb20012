package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.CapabilityAnalysisAdapter;
import com.dalberio.dayuwen_student.adapter.GoodAtTopicAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.CapabilityAnalysisDialog;
import com.dalberio.dayuwen_student.model.CapabilityAnalysis;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 国学
 * 能力分析界面
 */

public class CapabilityAnalysisActivity extends DynamicActivity<CapabilityAnalysisPresenter> implements CapabilityAnalysisContract.View {

    @BindView(R.id.rv_capability_analysis)
    RecyclerView rvCapabilityAnalysis;
    @BindView(R.id.rv_good_at_topic)
    RecyclerView rvGoodAtTopic;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private CapabilityAnalysisAdapter mCapabilityAnalysisAdapter;
    private GoodAtTopicAdapter mGoodAtTopicAdapter;

    private List<CapabilityAnalysis> mCapabilityAnalyses;
    private CapabilityAnalysisDialog mCapabilityAnalysisDialog;

    public static void open(Context context) {
        context.startActivity(new Intent(context, CapabilityAnalysisActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_capaility_analysis;
    }

    @Override
    protected CapabilityAnalysisPresenter createPresenter() {
        return new CapabilityAnalysisPresenter();
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar("模块分析");

        mCapabilityAnalysisAdapter = new CapabilityAnalysisAdapter();
        rvCapabilityAnalysis.setLayoutManager(new LinearLayoutManager(mContext));
        rvCapabilityAnalysis.setAdapter(mCapabilityAnalysisAdapter);

        mGoodAtTopicAdapter = new GoodAtTopicAdapter();
        // Good-at topics are laid out three per row.
        rvGoodAtTopic.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvGoodAtTopic.setAdapter(mGoodAtTopicAdapter);
    }

    private void initData() {
        // The first load shows a progress dialog. Pull-to-refresh passes false because the refresh
        // header already shows progress.
        mPresenter.getData(true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getData(false);
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData();
            }
        });
        mCapabilityAnalysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own list, so the position matches what is
                // displayed.
                showCapabilityAnalysisDialog(mCapabilityAnalysisAdapter.getData().get(position));
            }
        });
    }

    private void showCapabilityAnalysisDialog(CapabilityAnalysis capabilityAnalysis) {
        // A single dialog is created lazily and reused across clicks.
        if (mCapabilityAnalysisDialog == null) {
            mCapabilityAnalysisDialog = new CapabilityAnalysisDialog(mContext);
        }
        mCapabilityAnalysisDialog.show();
        // Data is set after show(), which may be needed if the dialog's views are only created
        // when it is first shown.
        mCapabilityAnalysisDialog.setData(capabilityAnalysis.getTitle(), capabilityAnalysis.getDescription());
    }

    @Override
    public void showError(String s) {
        // On error, refresh is ended as failed and pull-to-refresh is disabled, so the prompt
        // layout's reload is the only way to retry.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        plTip.showNetError();
        showToast(s);
    }

    @Override
    public void getCapabilityAnalysisSuccess(List<CapabilityAnalysis> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        plTip.showContent();
        // Kept so getGoodAtTopicSuccess can decide whether both lists are empty.
        mCapabilityAnalyses = list;
        mCapabilityAnalysisAdapter.getData().clear();
        mCapabilityAnalysisAdapter.addData(list);
    }

    @Override
    public void getGoodAtTopicSuccess(List<CapabilityAnalysis> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);
        plTip.showContent();
        mGoodAtTopicAdapter.getData().clear();
        mGoodAtTopicAdapter.addData(list);
        // The empty state appears only when both lists are empty. The presenter always delivers
        // capability analysis first, so mCapabilityAnalyses is already set when this check runs.
        if ((mCapabilityAnalyses == null || mCapabilityAnalyses.isEmpty()) && list.isEmpty()) {
            plTip.showEmpty();
        }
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
