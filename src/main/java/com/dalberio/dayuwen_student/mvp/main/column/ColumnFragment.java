/*
 * Shows two lists of columns inside a pull-to-refresh layout with paging: one list from getMySub
 * and one from getContent, each with a button that asks the presenter to change the subscription.
 * The first load is deferred to onLazyInitView, which runs after initEventAndData has built the
 * adapters and listeners. Refresh, load-more, reload, the RxBus event and a finished subscription
 * change all call the presenter's columnList with the shared pageNumber. Results come back through
 * showColumnList and failures through showError. The two backing lists mirror the adapters, so row
 * callbacks can look up the clicked item by position.
 */
package com.dalberio.dayuwen_student.mvp.main.column;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ColumnAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.ColumnList;
import com.dalberio.dayuwen_student.mvp.subscribed.MineSubscribeActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.PublicNumberActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目页
 */
public class ColumnFragment extends DynamicFragment<ColumnPresenter> implements ColumnContract.View
        , ColumnAdapter.OnSubscribeListener, OnRefreshLoadMoreListener, PromptLayout.OnReloadClick {

    @BindView(R.id.column_no_subscribed_rv)
    RecyclerView rvCancelSubscribe;
    @BindView(R.id.column_subscribed_rv)
    RecyclerView rvSubscribe;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;

    private ColumnAdapter mSubscribeAdapter;
    private ColumnAdapter mCancelSubscribeAdapter;

    /**
     * Backing copies of what each adapter shows: page 1 clears them and later pages append to
     * them, then each adapter's contents are replaced with the whole list.
     */
    private List<ColumnList.ContentBean> mSubscribeData = new ArrayList<>();
    private List<ColumnList.ContentBean> mCancelSubscribeData = new ArrayList<>();

    /**
     * Current page, starting at 1. Refresh, the RxBus event and a finished subscription change
     * reset it to 1, and load-more increments it before sending the request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Decides whether showError also swaps in the network-error prompt. It starts true and is
     * cleared when a subscribe or cancel button is pressed; nothing in this class sets it back, so
     * later failures show only a toast.
     */
    private boolean isColumnListError = true;

    public static ColumnFragment getFragment() {
        return new ColumnFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_column;
    }

    @Override
    protected void initEventAndData(@SuppressWarnings("unused") android.view.View rootView) {
        initView();
        initListener();
    }

    @Override
    protected ColumnPresenter createPresenter() {
        return new ColumnPresenter();
    }

    private void initView() {
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        // The subscribed list shows only the cancel button and the other list only the subscribe
        // button. Both adapters report to this fragment, which tells them apart by which callback
        // fires.
        mSubscribeAdapter = ColumnAdapter.builder().showSubscribeButton(false).showCancelSubscribeButton(true).build();
        rvSubscribe.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubscribe.setAdapter(mSubscribeAdapter);

        mCancelSubscribeAdapter = ColumnAdapter.builder().showSubscribeButton(true).showCancelSubscribeButton(false).build();
        rvCancelSubscribe.setLayoutManager(new LinearLayoutManager(mContext));
        rvCancelSubscribe.setAdapter(mCancelSubscribeAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens here with the loading dialog shown, because the adapters already
        // exist by the time lazy init runs.
        initData();
    }

    private void initData() {
        mPresenter.columnList(pageNumber, pageSize, true);
    }

    private void initListener() {
        mSubscribeAdapter.setOnSubscribeListener(this);
        mCancelSubscribeAdapter.setOnSubscribeListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        plTip.setOnReloadClick(this);
    }

    @OnClick(R.id.column_subscribed_all)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        startActivity(new Intent(mContext, MineSubscribeActivity.class));
    }

    @Override
    public void showColumnList(ColumnList list) {
        // Refresh and load-more are switched back on here because showError disables both.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // When both lists of page 1 are empty, the method returns before touching the adapters, so
        // rows from an earlier load stay in place behind the empty prompt.
        if (pageNumber == 1 && list.getMySub().isEmpty() && list.getContent().isEmpty()) {
            plTip.showEmpty();
            return;
        } else {
            plTip.showContent();
        }

        // Page 1 replaces both lists and a load-more page is appended. The backing lists must
        // match the adapters, because click handlers index into them by position.
        if (pageNumber == 1) {
            mSubscribeData.clear();
            mCancelSubscribeData.clear();
        }
        mSubscribeData.addAll(list.getMySub());
        mSubscribeAdapter.getData().clear();
        mSubscribeAdapter.addData(mSubscribeData);

        mCancelSubscribeData.addAll(list.getContent());
        mCancelSubscribeAdapter.getData().clear();
        mCancelSubscribeAdapter.addData(mCancelSubscribeData);

        // A page shorter than pageSize is treated as the last one, and only getContent's size
        // decides this. For example, with pageSize 10 a page of 7 columns turns load-more off,
        // while a page of 10 leaves it on.
        if (list.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showSubOrNot(String subResult) {
        // Reloads from page 1 and shows the dialog, so both lists move to their new sections.
        showToast(subResult);
        pageNumber = 1;
        mPresenter.columnList(pageNumber, pageSize, true);
    }

    @Override
    public void showError(String error) {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        showToast(error);
        if (isColumnListError) {
            plTip.showNetError();
        }
    }

    /**
     * RxBus事件接收,收到刷新标识时重新加载栏目列表
     *
     * @param refreshData 刷新标识
     */
    @Subscribe
    public void refreshData(String refreshData) {
        // Only this exact string triggers a reload from page 1 without the dialog; any other
        // string posted on the bus is ignored.
        if (refreshData.equals("REFRESH_HOME_OR_TOTAL_COLUMN_DATA")) {
            pageNumber = 1;
            mPresenter.columnList(pageNumber, pageSize, false);
        }
    }

    @Override
    public void onSubscribe(int position) {
        // The position indexes the non-subscribed backing list, and that item's string id is
        // parsed to an int for the request.
        isColumnListError = false;
        SoundPoolUtil.getSoundPoolUtil().play();
        mPresenter.subOrNot(Integer.parseInt(mCancelSubscribeData.get(position).getId()), true);
    }

    @Override
    public void onCancelSubscribe(int position) {
        isColumnListError = false;
        SoundPoolUtil.getSoundPoolUtil().play();
        // The position indexes the subscribed backing list, so it must still match what
        // mSubscribeAdapter shows.
        mPresenter.subOrNot(Integer.parseInt(mSubscribeData.get(position).getId()), false);
    }

    @Override
    public void onItemClick(int position, boolean isSubscribed) {
        SoundPoolUtil.getSoundPoolUtil().play();
        Intent intent = new Intent(mContext, PublicNumberActivity.class);
        intent.putExtra("COLUMN_FROM_WHICH_PAGE", "total_column");
        // isSubscribed picks the backing list that the position belongs to. The chosen item and
        // flag go to PublicNumberActivity, together with a tag naming this page as the source.
        if (isSubscribed) {
            intent.putExtra("COLUMN_ITEM_DATA", mSubscribeData.get(position));
            intent.putExtra("IS_SUBSCRIBED", true);
        } else {
            intent.putExtra("COLUMN_ITEM_DATA", mCancelSubscribeData.get(position));
            intent.putExtra("IS_SUBSCRIBED", false);
        }
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNumber advances before the request is sent, so showColumnList sees a value other
        // than 1 and appends the new page.
        pageNumber++;
        mPresenter.columnList(pageNumber, pageSize, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 1 without the dialog; the refresh header already shows
        // progress.
        pageNumber = 1;
        mPresenter.columnList(pageNumber, pageSize, false);
    }

    @Override
    public void onReload() {
        // Retries with the current pageNumber and with the dialog shown, through the same path as
        // the first load.
        SoundPoolUtil.getSoundPoolUtil().play();
        initData();
    }
}
