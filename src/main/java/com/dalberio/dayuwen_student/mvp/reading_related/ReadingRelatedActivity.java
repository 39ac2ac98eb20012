/*
 * Lets the user pick a school grade from a horizontal tab strip and browse that grade's books in a
 * ViewPager that holds one ReadingRelatedFragment per grade. initData builds twelve tab models and
 * twelve fragments from two parallel arrays, so index i in the tab list, the fragment array and
 * the pager all refer to the same grade. Tapping a tab only moves the pager, and onPageSelected
 * then checks the matching tab and scrolls the strip to it. The toolbar's right button opens the
 * leader board, and the recommend row opens book recommendations.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ReadingRelatedTabAdapter;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.model.ReadingRelatedTab;
import com.dalberio.dayuwen_student.mvp.reading_related.leader_board.LeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.recommend_book.RecommendBookActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReadingRelatedActivity extends StaticActivity implements BaseQuickAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.reading_related_grade_rv)
    RecyclerView readingRelatedGradeRv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    private ReadingRelatedTabAdapter mRelatedTabAdapter;

    /**
     * Parallel to mGradeNameArray: entry i is the grade value handed to fragment i, and entry i of
     * the names array is its label, so both arrays must keep the same length and order.
     */
    private final String[] mGradeParamArray = {"x_1", "x_2", "x_3", "x_4", "x_5", "x_6","c_1","c_2","c_3","g_1","g_2","g_3"};
    private final String[] mGradeNameArray = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级","初一","初二","初三","高一","高二","高三"};
    private final List<ReadingRelatedTab> mGradeData = new ArrayList<>();
    /**
     * Keyed by page index 0 to 11. The pager adapter reads this same instance, so filling it and
     * then calling notifyDataSetChanged is what gives the pager its pages.
     */
    private final SparseArray<ReadingRelatedFragment> mReadingRelatedFragments = new SparseArray<>();

    public static void open(Context context) {
        context.startActivity(new Intent(context, ReadingRelatedActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reading_related;
    }

    @Override
    protected void initEventAndData() {
        // initView must run first because initData fills the adapters that initView creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbarWithRight(R.string.choose_book, R.string.reading_related_leader_board);
        mRelatedTabAdapter = new ReadingRelatedTabAdapter();
        readingRelatedGradeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        readingRelatedGradeRv.setAdapter(mRelatedTabAdapter);

        // Keeps up to three pages on each side of the current one, so nearby grades keep their
        // loaded lists when swiped.
        viewPager.setOffscreenPageLimit(3);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mReadingRelatedFragments);
        viewPager.setAdapter(mViewPagerAdapter);
        // The fragment array is still empty here, so the pager has zero pages until initData
        // notifies the adapter.
        viewPager.setCurrentItem(0);

    }

    private void initData() {
        mGradeData.clear();
        for (int i = 0; i < mGradeParamArray.length; i++) {
            // Only the first tab starts checked, matching the pager's initial item 0.
            mGradeData.add(new ReadingRelatedTab(i == 0, mGradeNameArray[i]));
        }
        // Clearing the adapter's own list before addData keeps the tabs from doubling if initData
        // runs again.
        mRelatedTabAdapter.getData().clear();
        mRelatedTabAdapter.addData(mGradeData);

        mReadingRelatedFragments.clear();
        for (int i = 0; i< mGradeParamArray.length; i++) {
            mReadingRelatedFragments.put(i, ReadingRelatedFragment.get(mGradeParamArray[i], mGradeNameArray[i]));
        }
        mViewPagerAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
        mRelatedTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tabs and pages share indexes. For example, swiping to page 3 checks the tab labelled
        // mGradeNameArray[3] and unchecks the other eleven.
        readingRelatedGradeRv.smoothScrollToPosition(position);
        for (int i = 0; i < mGradeData.size(); i++) {
            if (i == position) {
                mGradeData.get(position).setChecked(true);
            } else {
                mGradeData.get(i).setChecked(false);
            }
        }
        mRelatedTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void setRightOnclick(View V) {
        SoundPoolUtil.getSoundPoolUtil().play();
        Intent intent = new Intent(mContext, LeaderBoardActivity.class);
        intent.putExtra("choose_book_to_read", getStringById(R.string.reading_related_leader_board));
        startActivity(intent);
    }

    @OnClick(R.id.reading_related_recommend_rl)
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.reading_related_recommend_rl:
                start2Activity(null, RecommendBookActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Only moves the pager; tab highlighting follows in onPageSelected when the page actually
        // changes.
        viewPager.setCurrentItem(position);
    }

    /**
     * Serves pages straight from the shared SparseArray, so the page count equals the number of
     * fragments put there.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        SparseArray<ReadingRelatedFragment> mFragmentList;

        ViewPagerAdapter(FragmentManager fm, SparseArray<ReadingRelatedFragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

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
