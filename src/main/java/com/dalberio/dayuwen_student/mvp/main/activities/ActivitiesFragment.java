/*
 * Hosts two tabs, in-progress and ended activities, as pages of a ViewPager. Clicking a tab header
 * sets the pager page. Any page change, whether by click or swipe, reaches onPageSelected, which
 * restyles the headers in switchTab, so the header look always follows the pager.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticFragment;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;

/**
 * 活动Fragment
 */

public class ActivitiesFragment extends StaticFragment
        implements ViewPager.OnPageChangeListener{
    @BindView(R.id.activity_doing_cv)
    CardView activityDoingCv;
    @BindView(R.id.activity_doing_tv)
    TextView activityDoingTv;
    @BindView(R.id.activity_exit_cv)
    CardView activityExitCv;
    @BindView(R.id.activity_exit_tv)
    TextView activityExitTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Maps each page index to its fragment; the pager adapter reads its pages and count from here.
     */
    private final SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();

    public static ActivitiesFragment getFragment() {
        return new ActivitiesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_activity;
    }

    @Override
    protected void initEventAndData(View view) {
        initView();
        initListener();
    }

    private void initView() {
        // Clearing first means that running init again rebuilds exactly these two pages.
        mFragmentSparseArray.clear();
        mFragmentSparseArray.put(0, ActivitiesInProgressFragment.get("TOTAL_ACTIVITIES"));
        mFragmentSparseArray.put(1, ActivitiesHasEndedFragment.get("TOTAL_ACTIVITIES"));
        // A limit equal to the page count, here 2, keeps both list fragments alive instead of
        // recreating them on swipe.
        viewPager.setOffscreenPageLimit(mFragmentSparseArray.size());
        // The child fragment manager is needed because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no existing fragment for
                // that position, so these instances are used once per pager.
                return mFragmentSparseArray.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentSparseArray.size();
            }
        });
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.activity_doing_rl, R.id.activity_exit_rl})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.activity_doing_rl:
                // setCurrentItem reports through onPageSelected only when the page actually
                // changes, so tapping the tab that is already selected does not restyle anything.
                viewPager.setCurrentItem(0);
                break;
            case R.id.activity_exit_rl:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switchTab(position);
    }

    /**
     * The selected tab gets the primary colour and a visible card, while the other tab's card is
     * made INVISIBLE so it keeps its space; positions other than 0 and 1 change nothing.
     */
    private void switchTab(int position) {
        if (position == 0) {
            activityDoingTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            activityDoingCv.setVisibility(View.VISIBLE);
            activityExitTv.setTextColor(ContextCompat.getColor(mContext, R.color.titleTextColor));
            activityExitCv.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            activityExitTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            activityExitCv.setVisibility(View.VISIBLE);
            activityDoingTv.setTextColor(ContextCompat.getColor(mContext, R.color.titleTextColor));
            activityDoingCv.setVisibility(View.INVISIBLE);
        }
    }

}
