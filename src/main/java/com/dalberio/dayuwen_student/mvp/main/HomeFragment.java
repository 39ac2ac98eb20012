/*
 * Hosts the home screen: a toolbar with an avatar, a search button and three tabs, above a
 * ViewPager of three child fragments. initView fills the position-to-fragment array, wires a pager
 * adapter that reads from it, and selects page 0; initEventAndData then registers this fragment as
 * the page listener. Tab taps and swipes both go through syncSwitch, which moves the pager and
 * restyles the tabs, so the highlighted tab always follows the shown page. Avatar updates arrive
 * as UserInfoModel events through the @Subscribe method.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticFragment;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesFragment;
import com.dalberio.dayuwen_student.mvp.main.column.ColumnFragment;
import com.dalberio.dayuwen_student.mvp.main.official.OfficialFragment;
import com.dalberio.dayuwen_student.mvp.search.SearchActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment extends StaticFragment implements ViewPager.OnPageChangeListener {

    /**
     * Static factory; returns a new instance with no arguments set.
     */
    public static HomeFragment getFragment () {
        return new HomeFragment();
    }

    @BindView(R.id.main_home_toolbar_user_avatar)
    CircleImageView ivAvatar;//用户头像
    @BindView(R.id.main_home_toolbar_to_search)
    ImageView mainHomeToolbarToSearch;//搜索按钮

    //tab icon card view
    @BindView(R.id.main_home_toolbar_official_tv)
    TextView tvOfficial;//官方展示
    @BindView(R.id.main_home_toolbar_official_cv)
    CardView cvOfficial;

    @BindView(R.id.main_home_toolbar_activity_tv)
    TextView tvActivities;
    @BindView(R.id.main_home_toolbar_activity_cv)
    CardView cvActivities;

    @BindView(R.id.main_home_toolbar_task_tv)
    TextView mainHomeToolbarTaskTv;
    @BindView(R.id.main_home_toolbar_task_cv)
    CardView mainHomeToolbarTaskCv;

    @BindView(R.id.main_home_toolbar_column_tv)
    TextView tvColumn;
    @BindView(R.id.main_home_toolbar_column_cv)
    CardView cvColumn;

    @BindView(R.id.home_view_pager)
    ViewPager viewPager;

    /**
     * Maps pager position to child fragment. Keys are the contiguous 0..2, so the adapter's
     * get(position) and size() line up and match the positions used by the tab clicks.
     */
    private final SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData(View view) {
        initView();
        initListener();
    }

    private void initView() {
        // Shows the last saved avatar path from SPUtil right away, before any UserInfoModel event
        // arrives.
        GlideUtil.loadPicture((String) SPUtil.get("register_login_user_avatar", ""),
                ivAvatar, R.drawable.official_toolbar_no_login_avatar);
        // Cleared before refilling so the array holds exactly the three pages put below, even if
        // initView runs again.
        mFragmentSparseArray.clear();
        mFragmentSparseArray.put(0, OfficialFragment.getFragment());
        mFragmentSparseArray.put(1, ActivitiesFragment.getFragment());
        mFragmentSparseArray.put(2, ColumnFragment.getFragment());


        // A limit of 3 with only 3 pages keeps every page alive, so switching tabs never destroys
        // and rebuilds a child fragment's view.
        viewPager.setOffscreenPageLimit(mFragmentSparseArray.size());

        // Uses the child fragment manager so the pages are nested in and owned by this fragment
        // rather than the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragmentSparseArray.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentSparseArray.size();
            }
        });
        syncSwitch(0);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Called with each UserInfoModel event; a null or empty avatar is ignored, leaving the current
     * image in place.
     */
    @Subscribe
    public void updateUserInfo(UserInfoModel userInfoModel) {
        if (!TextUtils.isEmpty(userInfoModel.getAvatar())) {
            GlideUtil.loadPicture(userInfoModel.getAvatar(), ivAvatar);
        }
    }

    @OnClick({R.id.main_home_toolbar_official_rl, R.id.main_home_toolbar_activity_rl, R.id.main_home_toolbar_column_rl, R.id.main_home_toolbar_user_avatar, R.id.main_home_toolbar_to_search})
    public void onViewClicked(View view) {
        // The sound plays for every bound click, including the avatar and search, before dispatch.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.main_home_toolbar_user_avatar:
                ((MainActivity) getActivity()).onOpenDrawerLayout();
                break;
            case R.id.main_home_toolbar_to_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.main_home_toolbar_official_rl:
                //官方展示fragment
                syncSwitch(0);
                break;
            case R.id.main_home_toolbar_activity_rl:
                syncSwitch(1);
                break;
            case R.id.main_home_toolbar_column_rl:
                syncSwitch(2);
                break;
            default:
                break;
        }
    }

    /**
     * Example: tapping the column tab calls syncSwitch(2); the pager moves to page 2, indexes 0
     * and 1 are restyled as unchecked and 2 as checked. Changing pages also fires onPageSelected,
     * which calls syncSwitch(2) again; setCurrentItem on the page already shown does not fire
     * again, so this does not loop.
     */
    private void syncSwitch(int position) {
        viewPager.setCurrentItem(position);
        for (int index = 0; index < mFragmentSparseArray.size(); index++) {
            if (index == position) {
                setTabChecked(index);
            } else {
                setTabUnChecked(index);
            }
        }
    }

    /**
     * Positions outside 0..2 fall to default and change nothing.
     */
    private void setTabUnChecked(int position) {
        switch (position) {
            case 0:
                refreshTabUnCheckedUi(tvOfficial, cvOfficial);
                break;
            case 1:
                refreshTabUnCheckedUi(tvActivities, cvActivities);
                break;
            case 2:
                refreshTabUnCheckedUi(tvColumn, cvColumn);
                break;
            default:
                break;
        }
    }

    private void setTabChecked(int position) {
        switch (position) {
            case 0:
                refreshTabCheckedUi(tvOfficial, cvOfficial);
                break;
            case 1:
                refreshTabCheckedUi(tvActivities, cvActivities);
                break;
            case 2:
                refreshTabCheckedUi(tvColumn, cvColumn);
                break;
            default:
                break;
        }
    }

    private void refreshTabUnCheckedUi(TextView textView, CardView cardView) {
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toolbar_search_text));
        // INVISIBLE rather than GONE keeps the card's space, so the toolbar layout does not shift
        // when the selection moves.
        cardView.setVisibility(View.INVISIBLE);
    }

    private void refreshTabCheckedUi(TextView textView, CardView cardView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toolbar_tag_select_text));
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab styling in step when the user swipes instead of tapping.
        syncSwitch(position);
    }

    /**
     * Empty; required by OnPageChangeListener, and only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
