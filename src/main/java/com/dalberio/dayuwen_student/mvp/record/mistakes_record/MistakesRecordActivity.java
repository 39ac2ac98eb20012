/*
 * Shows a paged list of mistakes battle records with pull-to-refresh and load-more. The first page
 * loads when the screen starts. Refresh and reload reset mPageNumber to 1, and load-more
 * increments it before asking the presenter for that page. showBattlePage merges each page into
 * mData, rebuilds the adapter from it and decides whether more pages may exist, while showError
 * turns off both gestures. Tapping a row opens MistakesActivity for that record.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes_record;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.MistakesRecordAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.MistakesRecord;
import com.dalberio.dayuwen_student.mvp.record.mistakes.MistakesActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MistakesRecordActivity extends DynamicActivity<MistakesRecordPresenter> implements MistakesRecordContract.View,
        PromptLayout.OnReloadClick, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.mistakes_record_rv)
    RecyclerView recyclerView;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private MistakesRecordAdapter mAdapter;
    /**
     * Holds every row loaded so far across pages; onItemClick indexes it by adapter position, so
     * it must stay in step with the adapter.
     */
    private final List<MistakesRecord.ContentBean> mData = new ArrayList<>();
    /**
     * One-based number of the page last requested; showBattlePage reads it to decide between
     * replacing and appending.
     */
    private int mPageNumber = 1;
    /**
     * Number of rows asked for per page, and also the threshold for deciding that the last page
     * has arrived.
     */
    private int mPageSize = 10;

    @Override
    protected MistakesRecordPresenter createPresenter() {
        return new MistakesRecordPresenter();
    }

    /**
     * After a failure, refresh and load-more both stay disabled until a later successful
     * showBattlePage turns them back on.
     */
    @Override
    public void showError(String msg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        // The first load passes true so the presenter's callback shows its dialog; refresh and
        // load-more pass false.
        initData(true);
        initListener();
    }

    private void initView() {
        initToolbar(getStringById(R.string.mistakes_record));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new MistakesRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData(boolean isShowDialog) {
        mPresenter.battlePage(mPageNumber, mPageSize, isShowDialog);
    }

    private void initListener() {
        plTip.setOnReloadClick(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showBattlePage(MistakesRecord battlePage) {
        // Both animations are finished whichever gesture started the request, since only one is
        // ever running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // The first page replaces the whole list; later pages are appended to it.
        if (mPageNumber == 1) {
            mData.clear();
        }
        mData.addAll(battlePage.getContent());
        // The adapter's list is emptied and refilled from mData rather than appended to, so it
        // always mirrors mData; for example, after a full page of 10 and a second page of 4 it
        // holds 14 rows.
        mAdapter.getData().clear();
        mAdapter.addData(mData);
        // The empty prompt appears only when no rows have been loaded at all, not when a later
        // page comes back empty.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else plTip.showContent();
        // A short page means there is no more data: with mPageSize 10, a page of 7 disables
        // load-more. A page of exactly 10 keeps it on, and if the next page then has 0 rows, that
        // call disables it.
        if (battlePage.getContent().size() < mPageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onReload() {
        // Reload starts again from the first page and shows the dialog, like the initial load.
        mPageNumber = 1;
        initData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so when the response arrives mPageNumber
        // is above 1 and the rows are appended.
        mPageNumber++;
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNumber = 1;
        initData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SoundPoolUtil.getSoundPoolUtil().play();
        Intent intent = new Intent(mContext, MistakesActivity.class);
        // The record id arrives as a string and is parsed to int here, so a non-numeric id throws
        // NumberFormatException.
        intent.putExtra("id", Integer.parseInt(mData.get(position).getRecordId()));
        intent.putExtra("title", mData.get(position).getBookName());
        intent.putExtra("is_mistakes_battle_record", true);
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mistakes_record;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }
}
