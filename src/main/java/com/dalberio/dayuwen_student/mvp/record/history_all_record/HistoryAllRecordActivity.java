/*
 * Shows a paged list of the user's challenge records inside a pull-to-refresh layout. The first
 * load, pull-to-refresh, load-more and reload each set pageNumber and then ask the presenter for
 * that page. The presenter answers through showMyChallengeRecord or showError. Those handlers stop
 * the refresh-layout animations, replace or extend mData, and switch the prompt layout between
 * content, empty and network-error states. pageNumber is the state shared between the request
 * methods and the result handler, so it must be updated before each request is sent.
 */
package com.dalberio.dayuwen_student.mvp.record.history_all_record;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.BattleRecordAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.BattleRecord;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HistoryAllRecordActivity extends DynamicActivity<HistoryAllRecordPresenter> implements HistoryAllRecordContract.View, OnRefreshLoadMoreListener, PromptLayout.OnReloadClick {

    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.history_all_record_rv)
    RecyclerView historyAllRecordRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    /**
     * The same list instance is handed to the adapter, so results are added to it in place and the
     * adapter is told to redraw rather than being given a new list.
     */
    private List<BattleRecord.ContentBean> mData = new ArrayList<>();
    private BattleRecordAdapter mAdapter;
    /**
     * One-based page index sent with every request; the result handler reads it to decide whether
     * to replace or append.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected HistoryAllRecordPresenter createPresenter() {
        return new HistoryAllRecordPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_all_record;
    }

    @Override
    protected void initEventAndData() {
        initView();
        // initView must run first because the request started in initData can only be shown once
        // mAdapter and the prompt layout are wired up.
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(R.string.record_challenge_history);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new BattleRecordAdapter(R.layout.item_history_all_record_rv, mData);
        historyAllRecordRv.setLayoutManager(new LinearLayoutManager(mContext));
        historyAllRecordRv.setAdapter(mAdapter);
    }

    private void initData() {
        // The initial load passes true so the subscriber shows its dialog; refresh and load-more
        // pass false because the refresh layout already shows its own animation.
        mPresenter.myChallengeRecord(pageNumber, pageSize, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showMyChallengeRecord(BattleRecord battleRecord) {
        // One handler serves both gestures, so both finish calls are made and whichever animation
        // is running stops; refresh is re-enabled here because showError turns it off.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // Page 1 comes from the first load, a refresh or a reload and replaces the list; later
        // pages are appended.
        if (pageNumber == 1) {
            mData.clear();
        }
        mData.addAll(battleRecord.getContent());
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
        // A page shorter than pageSize is taken as the last one: with pageSize 10, a page of 7
        // items turns load-more off, while a full page of 10 keeps it on.
        if (battleRecord.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showError(String msg) {
        // Passing false marks the animations as failed, and both gestures are then disabled, so
        // the prompt layout's reload action is the way back.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the result handler sees a page above 1 and appends.
        pageNumber++;
        mPresenter.myChallengeRecord(pageNumber, pageSize, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        mPresenter.myChallengeRecord(pageNumber, pageSize, false);
    }

    @Override
    public void onReload() {
        // Starts again from page 1 with the dialog, the same as the first load.
        pageNumber = 1;
        mPresenter.myChallengeRecord(pageNumber, pageSize, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; the matching onPause call ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
