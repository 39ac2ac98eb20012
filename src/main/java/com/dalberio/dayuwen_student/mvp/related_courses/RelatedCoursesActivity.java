/*
 * Hosts two RelatedCoursesFragment pages, built with arguments 0 and 1, in a ViewPager under a
 * pair of tab headers. Header taps and page swipes both end in showTabStyle, which highlights one
 * header's text and shows its indicator card while dimming the other. This keeps the headers in
 * step with the visible page however the page changed.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RelatedCoursesActivity extends StaticActivity {
    @BindView(R.id.related_courses_doing_tv)
    TextView relatedCoursesDoingTv;
    @BindView(R.id.related_courses_doing_cv)
    CardView relatedCoursesDoingCv;
    @BindView(R.id.related_courses_doing_rl)
    RelativeLayout relatedCoursesDoingRl;
    @BindView(R.id.related_courses_exit_tv)
    TextView relatedCoursesExitTv;
    @BindView(R.id.related_courses_exit_cv)
    CardView relatedCoursesExitCv;
    @BindView(R.id.related_courses_exit_rl)
    RelativeLayout relatedCoursesExitRl;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Two-entry list that backs the pager adapter; each index matches the page position and the
     * argument given to RelatedCoursesFragment.get.
     */
    private List<RelatedCoursesFragment> mRelatedCoursesFragmentList = new ArrayList<>();

    protected RelatedCoursesPresenter createPresenter() {
        return new RelatedCoursesPresenter();
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.official_related_courses);
        initView();
        initListener();
    }

    private void initView() {
        mRelatedCoursesFragmentList.add(RelatedCoursesFragment.get(0));
        mRelatedCoursesFragmentList.add(RelatedCoursesFragment.get(1));

        // FragmentPagerAdapter calls getItem only when its fragment manager has no fragment for a
        // position yet, so each listed instance is handed over once and then reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mRelatedCoursesFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mRelatedCoursesFragmentList.size();
            }
        });
        // showTabStyle is not called here, and selecting the page that is already current does not
        // fire onPageSelected, so the headers' look at launch is whatever the layout sets.
        viewPager.setCurrentItem(0);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    showTabStyle(0);
                } else if (position == 1) {
                    showTabStyle(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.related_courses_doing_rl, R.id.related_courses_exit_rl})
    public void onViewClicked(View view) {
        // A header tap restyles first and then moves the pager; when the page actually changes,
        // onPageSelected runs the same styling a second time.
        switch (view.getId()) {
            case R.id.related_courses_doing_rl:
                showTabStyle(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.related_courses_exit_rl:
                showTabStyle(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Position 0 colours the first header colorPrimary and shows its card while dimming the second
     * to titleTextColor, and 1 does the reverse. INVISIBLE instead of GONE keeps the hidden card's
     * space, so the headers do not shift.
     */
    private void showTabStyle(int position) {
        if (position == 0) {
            relatedCoursesDoingTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            relatedCoursesDoingCv.setVisibility(View.VISIBLE);
            relatedCoursesExitTv.setTextColor(ContextCompat.getColor(mContext, R.color.titleTextColor));
            relatedCoursesExitCv.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            relatedCoursesDoingTv.setTextColor(ContextCompat.getColor(mContext, R.color.titleTextColor));
            relatedCoursesDoingCv.setVisibility(View.INVISIBLE);
            relatedCoursesExitTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            relatedCoursesExitCv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_related_courses;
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
