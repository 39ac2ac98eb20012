/*
 * Shows the record screen: a horizontal tab row of record categories above a ViewPager with one
 * AllRecordFragment per category. On start it asks ContestMyRecordPresenter for the category list,
 * and showChildList fills the tabs, checks the first one and builds the pages. The checked flags
 * in mSortData keep tabs and pages in step: swiping rechecks the matching tab, and clicking a tab
 * moves the pager. Analytics resume and pause calls follow the activity's lifecycle.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AllRecordTabAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.AllBattleLevelCategory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识竞赛 我的战绩 Activity
 */

public class ContestMyRecordActivity extends DynamicActivity<ContestMyRecordPresenter> implements ContestMyRecordContract.View, ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared by the tab adapter and the page logic; index i in this list is both tab i and page i.
     */
    private final List<AllBattleLevelCategory> mSortData = new ArrayList<>();
    private AllRecordTabAdapter mAllRecordTabAdapter;
    /**
     * Rebuilt in initRecord with one fragment per category, in the same order as mSortData.
     */
    private final List<AllRecordFragment> mAllRecordFragmentList = new ArrayList<>();
    @BindView(R.id.contest_my_record_sort_rv)
    RecyclerView contestMyRecordSortRv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected ContestMyRecordPresenter createPresenter() {
        return new ContestMyRecordPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(R.string.contest_my_record_toolbar_name);

        mAllRecordTabAdapter = new AllRecordTabAdapter();

        contestMyRecordSortRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        contestMyRecordSortRv.setAdapter(mAllRecordTabAdapter);
    }

    private void initData() {
        mPresenter.childList();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
        mAllRecordTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showChildList(List<AllBattleLevelCategory> data) {
        mSortData.clear();
        mSortData.addAll(data);
        // Only the first tab is checked here. With an empty list nothing is checked and the pager
        // gets no pages.
        if (!mSortData.isEmpty()) {
            mSortData.get(0).setChecked(true);
        }

        mAllRecordTabAdapter.getData().clear();
        mAllRecordTabAdapter.addData(mSortData);

        // 初始化界面
        initRecord();
    }

    private void initRecord() {
        mAllRecordFragmentList.clear();

        for (int i = 0; i < mSortData.size(); i++) {
            // Each category id arrives as a string and is parsed to an int, so a non-numeric id
            // throws NumberFormatException and stops page building. For categories with ids "3"
            // and "8", the pages are AllRecordFragment.get(3) and get(8).
            mAllRecordFragmentList.add(AllRecordFragment.get(Integer.parseInt(mSortData.get(i).getId())));
        }

        // Keeps up to five pages on each side of the current one alive, so with six or fewer
        // categories no page is destroyed and reloaded while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances instead of creating new ones, so the list order
                // fixes the page order.
                return mAllRecordFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mAllRecordFragmentList.size();
            }
        });

        viewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contest_my_record;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one tab ends up checked: for position 2 of four tabs the flags become false,
        // false, true, false. The adapter then redraws them and the tab row scrolls so the
        // selected tab is visible.
        for (int i = 0; i < mSortData.size(); i++) {
            if (i == position) {
                mSortData.get(i).setChecked(true);
            } else {
                mSortData.get(i).setChecked(false);
            }
        }

        mAllRecordTabAdapter.notifyDataSetChanged();
        contestMyRecordSortRv.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking a tab only moves the pager; the tab highlighting follows from onPageSelected.
        viewPager.setCurrentItem(position);
    }

}
