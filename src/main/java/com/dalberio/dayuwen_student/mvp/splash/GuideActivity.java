/*
 * Runs the first-launch guide: three image pages in a ViewPager, a row of dot indicators and a
 * start button. Each page change moves the enabled state from the previous dot to the current one
 * through mLastPos. Reaching the last page reveals the start button with a fade-in, and pressing
 * it opens BootLoginActivity and closes the guide.
 */
package com.dalberio.dayuwen_student.mvp.splash;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.mvp.main.BootLoginActivity;
import com.dalberio.dayuwen_student.utils.SystemUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends StaticActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_start)
    ClickEffectTextView btnStart;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;

    /**
     * Index of the dot that is currently enabled; it starts at 0 to match the first dot enabled in
     * initPoint.
     */
    private int mLastPos;
    private final List<GuideFragment> mGuideFragmentList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initListener();
    }

    private void initView() {
        // Cleared first so that a repeated call does not append a second set of pages.
        mGuideFragmentList.clear();
        mGuideFragmentList.add(GuideFragment.get(R.drawable.img_quwei));
        mGuideFragmentList.add(GuideFragment.get(R.drawable.img_tiaozhan));
        mGuideFragmentList.add(GuideFragment.get(R.drawable.img_yuedu));

        // A limit equal to the page count keeps all three fragments alive, so swiping back never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(mGuideFragmentList.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mGuideFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mGuideFragmentList.size();
            }
        });
        initPoint();
    }

    private void initPoint() {
        // Adds one dot per page, each 10dp square with a 10dp gap before every dot except the
        // first; all dots start disabled.
        for (int i = 0; i < mGuideFragmentList.size(); i++) {
            View view = new View(mContext);
            view.setBackgroundResource(R.drawable.selector_guide_point);
            view.setEnabled(false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    SystemUtil.dp2px(mContext, 10), SystemUtil.dp2px(mContext, 10));

            if (i != 0) params.leftMargin = SystemUtil.dp2px(mContext, 10);

            llPoint.addView(view, params);
        }

        // The first page is shown first, so its dot starts enabled; this needs at least one page
        // in the list.
        llPoint.getChildAt(0).setEnabled(true);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("CheckResult")
            @Override
            public void onPageSelected(int position) {
                // Only the last page shows the button; leaving it hides the button again but keeps
                // its layout space, because INVISIBLE is used rather than GONE.
                if (position == mGuideFragmentList.size() - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                    startButtonAnimation();
                } else {
                    btnStart.setVisibility(View.INVISIBLE);
                }
                // The old dot is disabled before the new one is enabled, so selecting the same
                // page again still leaves its dot enabled.
                llPoint.getChildAt(mLastPos).setEnabled(false);
                llPoint.getChildAt(position).setEnabled(true);
                mLastPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // finish removes the guide, so pressing Back on the next screen does not return to it.
        start2Activity(null, BootLoginActivity.class);
        finish();
    }

    /**
     * Fades the button from transparent to opaque over 1000 ms and enables it once alpha passes
     * 0.8, so it becomes clickable only when it is mostly visible.
     */
    private void startButtonAnimation() {
        ObjectAnimator oa = ObjectAnimator.ofFloat(btnStart,"alpha",0.0f,1.0f);
        oa.setDuration(1000);
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue();
                if (alpha > 0.8f) btnStart.setEnabled(true);
            }
        });
        oa.start();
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
