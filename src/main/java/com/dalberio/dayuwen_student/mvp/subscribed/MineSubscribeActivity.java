/*
 * Lists the columns the user has subscribed to in a pull-to-refresh list, ten per page, and lets
 * the user open a column or cancel its subscription. The activity asks MineSubscribePresenter for
 * pages, and the presenter answers through showMySub or showError. mData is the running list that
 * both the adapter and the click handlers index into. Cancelling goes through subOrNot; when it
 * succeeds, page one is reloaded and a refresh event is posted on the RxBus for other screens.
 * Refresh, load-more, reload and the REFRESH_MINE_SUBSCRIBE_DATA event each set pageNumber before
 * they request.
 */
package com.dalberio.dayuwen_student.mvp.subscribed;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MineSubscribeAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MySub;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.PublicNumberActivity;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述  我的订阅
 */
public class MineSubscribeActivity extends DynamicActivity<MineSubscribePresenter>
        implements MineSubscribeContract.View, MineSubscribeAdapter.OnMineSubscribeListener, OnRefreshLoadMoreListener, PromptLayout.OnReloadClick {

    @BindView(R.id.my_subscribed_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;

    private MineSubscribeAdapter mAdapter;
    /**
     * All items loaded so far across pages; adapter positions index into this list, so it has to
     * stay in step with the adapter's data.
     */
    private List<MySub.ContentBean> mData = new ArrayList<>();
    /**
     * Page index sent to the server, starting at 1; refresh resets it to 1 and load-more advances
     * it.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    //我的订阅栏目列表
    private boolean isMineColumnListError = true;

    @Override
    protected MineSubscribePresenter createPresenter() {
        return new MineSubscribePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_subscribed;
    }

    @Override
    protected void initEventAndData() {
        initView();
        // initListener registers on the adapter that initView creates, so initView has to run
        // first.
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(R.string.column_my_subscribed);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new MineSubscribeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mPresenter.mysub(pageNumber, pageSize, true);
    }

    private void initListener() {
        mAdapter.setOnMineSubscribeListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showError(String s) {
        // A failure, including a failed cancel, turns off both pull gestures; only a later
        // showMySub turns refresh back on and decides load-more again.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        // The network-error prompt replaces the list only while this flag is true; once
        // onCancelSubscribe has set it false, errors show only the toast.
        if (isMineColumnListError) {
            plTip.showNetError();
        }
        showToast(s);
    }

    @Override
    public void showMySub(MySub mySub) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // Page 1 starts a fresh list and later pages append, so page 1 with 10 items and then page
        // 2 with 4 items gives 14 items.
        if (pageNumber == 1) {
            mData.clear();
        }
        mData.addAll(mySub.getContent());
        // The adapter is emptied and refilled with the whole accumulated list, not just the new
        // page.
        mAdapter.getData().clear();
        mAdapter.addData(mData);
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
        // A short page ends paging. With pageSize 10, a page of 4 disables load-more, while a page
        // of exactly 10 keeps it on even if the next page is empty.
        if (mySub.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showSubOrNot(String s) {
        showToast(s);
        // Reloads from page 1 with the loading dialog so the cancelled column drops out, then
        // posts an event so other screens reload their column data.
        pageNumber = 1;
        mPresenter.mysub(pageNumber, pageSize, true);
        RxBus.get().post("REFRESH_HOME_OR_TOTAL_COLUMN_DATA");
    }

    @Subscribe
    public void refreshData(String eventCode) {
        if (eventCode.equals("REFRESH_MINE_SUBSCRIBE_DATA")) {
            pageNumber = 1;
            mPresenter.mysub(pageNumber, pageSize, false);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, PublicNumberActivity.class);
        intent.putExtra("MINE_COLUMN_ITEM_DATA", mData.get(position));
        intent.putExtra("COLUMN_FROM_WHICH_PAGE", "MINE_COLUMN");
        startActivity(intent);
    }

    @Override
    public void onCancelSubscribe(int position) {
        // With this cleared before the request, a failed cancel leaves the current list visible
        // and shows only a toast.
        isMineColumnListError = false;
        // The item id is a string and must parse as a decimal int, otherwise Integer.parseInt
        // throws NumberFormatException; false asks for the subscription to be removed.
        mPresenter.subOrNot(Integer.parseInt(mData.get(position).getId()), false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so showMySub sees a value above 1 and appends.
        pageNumber++;
        mPresenter.mysub(pageNumber, pageSize, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        mPresenter.mysub(pageNumber, pageSize, false);
    }

    @Override
    public void onReload() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume to the analytics agent, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
