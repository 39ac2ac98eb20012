/*
 * Shows two pages of the user's activities in a ViewPager: the in-progress list first and the
 * ended list second, each created with the "MINE_ACTIVITIES" argument. Clicking either header row
 * only moves the pager, and the page-change callback then restyles the headers, so header state
 * follows the pager rather than the click. Analytics session tracking brackets the activity's
 * visible time through onResume and onPause.
 */
package com.dalberio.dayuwen_student.mvp.mine_activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesHasEndedFragment;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesInProgressFragment;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineActivitiesActivity extends StaticActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.activity_doing_tv)
    TextView activityDoingTv;
    @BindView(R.id.activity_doing_cv)
    CardView activityDoingCv;
    @BindView(R.id.activity_exit_tv)
    TextView activityExitTv;
    @BindView(R.id.activity_exit_cv)
    CardView activityExitCv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The index in this list is the pager position; switchTab and onViewClicked assume position 0
     * is in progress and position 1 is ended.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initEventAndData() {
        initView();
        initListener();
    }

    private void initView() {
        initToolbar(getResources().getString(R.string.mine_activities));
        // Clearing first keeps the list at exactly two entries if initView runs again.
        mFragmentList.clear();
        mFragmentList.add(ActivitiesInProgressFragment.get("MINE_ACTIVITIES"));
        mFragmentList.add(ActivitiesHasEndedFragment.get("MINE_ACTIVITIES"));
        // FragmentPagerAdapter asks getItem only when the fragment manager does not already hold
        // that page's fragment, and getCount keeps the pager in step with the list size.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Highlights the chosen header with colorPrimary and a visible card, and resets the other to
     * titleTextColor with an invisible card, which still keeps its space in the layout; any
     * position other than 0 or 1 changes nothing.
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

    /**
     * Plays the click sound, then only moves the pager; the headers are restyled later, when
     * onPageSelected calls switchTab.
     */
    @OnClick({R.id.activity_doing_rl, R.id.activity_exit_rl})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.activity_doing_rl:
                viewPager.setCurrentItem(0);
                break;
            case R.id.activity_exit_rl:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switchTab(position);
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
    protected int getLayout() {
        return R.layout.activity_my_activity;
    }
}
