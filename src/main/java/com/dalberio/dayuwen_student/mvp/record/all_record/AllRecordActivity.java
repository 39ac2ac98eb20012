/*
 * Shows the user's level records as a paged list with pull-to-refresh, load-more and a reload
 * prompt. pageNumber is the shared paging state. initData and onReload request page 1 with a
 * loading dialog, onRefresh resets to page 1 without one, and onLoadMore advances by one. Each
 * response comes back through showMyLevelRecordPage, which replaces or appends rows and decides
 * whether another page may exist. showError turns both gestures off until a later success.
 */
package com.dalberio.dayuwen_student.mvp.record.all_record;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AllMineRecordAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AllRecordActivity extends DynamicActivity<AllRecordPresenter>
        implements AllRecordContract.View, OnRefreshLoadMoreListener, PromptLayout.OnReloadClick {
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.all_record_rv)
    RecyclerView allRecordRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    private AllMineRecordAdapter mAdapter;
    /**
     * Handed to the adapter when it is built and afterwards changed in place, with
     * notifyDataSetChanged after each change.
     */
    private List<MineRecord.ContentBean> mData = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * Also the threshold for more pages: a page with fewer rows than this is taken as the last
     * one.
     */
    private int pageSize = 10;


    @Override
    protected int getLayout() {
        return R.layout.activity_all_rrcord;
    }

    @Override
    protected AllRecordPresenter createPresenter() {
        return new AllRecordPresenter();
    }

    @Override
    public void showError(String msg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        // With both gestures off, recovery goes through the reload prompt that showNetError
        // displays. The next successful page turns refresh back on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    /**
     * Must run after initView, because the response handler uses mAdapter and the refresh layout.
     */
    private void initData() {
        mPresenter.myLevelRecordPage(pageNumber, pageSize, true);
    }

    private void initView() {
        initToolbar(R.string.contest_my_record_toolbar_name);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new AllMineRecordAdapter(R.layout.item_all_record_rv, mData);
        allRecordRv.setLayoutManager(new LinearLayoutManager(mContext));
        allRecordRv.setAdapter(mAdapter);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showMyLevelRecordPage(MineRecord model) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // Page 1 replaces the list and later pages append, so a refresh drops rows loaded from
        // earlier pages.
        if (pageNumber == 1) {
            mData.clear();
        }
        mData.addAll(model.getContent());
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
        // With pageSize 10, a page of 7 rows disables load-more, while a full page of 10 keeps it
        // on. If the next page then comes back empty, it adds nothing and load-more is disabled.
        if (model.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        mPresenter.myLevelRecordPage(pageNumber, pageSize, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes showMyLevelRecordPage clear mData before adding the fresh first
        // page.
        pageNumber = 1;
        mPresenter.myLevelRecordPage(pageNumber, pageSize, false);
    }

    @Override
    public void onReload() {
        pageNumber = 1;
        mPresenter.myLevelRecordPage(pageNumber, pageSize, true);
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
