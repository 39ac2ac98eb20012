/*
 * Shows one record category's list inside a pull-to-refresh layout. The category id comes from the
 * arguments set by get, and the first lazy display requests the page through AllRecordPresenter.
 * Each showLevelCategoryPage replaces the adapter contents. Pull-to-refresh asks again without the
 * dialog. A failure turns refresh off and shows a network-error prompt whose reload repeats the
 * dialog request, and the next success turns refresh back on.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AllRecordAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.AllRecord;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识竞赛 我的战绩 Fragment
 */

public class AllRecordFragment extends DynamicFragment<AllRecordPresenter> implements AllRecordContract.View, OnRefreshListener, PromptLayout.OnReloadClick {

    private AllRecordAdapter mAdapter;
    /**
     * Holds the rows last received, and doubles as the loaded flag checked in onLazyInitView.
     */
    private List<AllRecord.ContentBean> mData = new ArrayList<>();
    private int mCategoryId;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The category id is stored under the key "id", which initView reads back into mCategoryId.
     */
    public static AllRecordFragment get(int categoryId) {
        AllRecordFragment allRecordFragment = new AllRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", categoryId);
        allRecordFragment.setArguments(bundle);
        return allRecordFragment;
    }

    @Override
    protected AllRecordPresenter createPresenter() {
        return new AllRecordPresenter();
    }

    @Override
    public void showError(String msg) {
        // Refresh is disabled while the error prompt shows, so the only way to retry is the
        // prompt's reload, which calls onReload.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected void initEventAndData(android.view.View root) {
        initView();
        initListener();
    }

    /**
     * Without arguments mCategoryId stays 0 and that value is sent.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryId = arguments.getInt("id");
        }
        //刷新头部设置主色调
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mAdapter = new AllRecordAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A page that already has rows skips the request; a page whose last result was empty asks
        // again.
        if (mData.isEmpty()) {
            initData();
        }
    }

    private void initData() {
        mPresenter.levelCategoryPage(mCategoryId, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showLevelCategoryPage(AllRecord data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        // Both the local list and the adapter data are cleared before adding, so each result
        // replaces the previous rows instead of appending. For example, a refresh returning 3 rows
        // after 5 leaves exactly 3.
        mData.clear();
        mData.addAll(data.getContent());
        mAdapter.getData().clear();
        mAdapter.addData(mData);

        // An empty result shows the empty prompt instead of a blank list.
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_record;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh reuses the stored category id, so every refresh asks for the same category the
        // fragment was created with.
        mPresenter.levelCategoryPage(mCategoryId, false);
    }

    @Override
    public void onReload() {
        initData();
    }

}
