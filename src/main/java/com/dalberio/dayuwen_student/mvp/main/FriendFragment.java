/*
 * Hosts two child pages, the friend package's FriendFragment and ClassroomFragment, in a ViewPager
 * under a custom two-tab toolbar that also shows the user's avatar. Tab clicks and page swipes
 * both go through syncTab, which styles the tab headers and moves the pager, so the headers and
 * the page stay in step. The avatar starts from the value LoginActivity stored in SPUtil and is
 * replaced when an RxBus UserInfoModel event carries a non-empty avatar. Tapping the avatar asks
 * the hosting MainActivity to open its drawer.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticFragment;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.mvp.main.friend.ClassroomFragment;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendFragment extends StaticFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.main_fragment_toolbar_user_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.main_friend_toolbar_friend_tv)
    TextView tvFriend;
    @BindView(R.id.main_friend_toolbar_friend_cv)
    CardView cvFriend;
    @BindView(R.id.main_friend_toolbar_class_tv)
    TextView tvClassRoom;
    @BindView(R.id.main_friend_toolbar_class_cv)
    CardView cvClassRoom;
    @BindView(R.id.home_view_pager)
    ViewPager viewPager;
    /**
     * Pages keyed by positions 0 and 1; the adapter, the offscreen limit and the loop in syncTab
     * all read its size.
     */
    private final SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();

    public static FriendFragment getFragment() {
        return new FriendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_friend;
    }

    @Override
    protected void initEventAndData(View view) {
        // The pager and the first tab are set up before the page-change listener is added, so the
        // first syncTab(0) is not repeated through onPageSelected.
        initView();
        initListener();
    }

    private void initView() {
        // Reads the avatar saved by LoginActivity.loginSuccess, with an empty string as the
        // default.
        GlideUtil.loadPicture(((String) SPUtil.get("register_login_user_avatar", "")), ivAvatar, R.drawable.official_toolbar_no_login_avatar);
        initViewPager();
    }

    private void initViewPager() {
        // The nested page has the same simple name as this class, so it is referenced by its full
        // package name.
        mFragmentSparseArray.put(0, com.dalberio.dayuwen_student.mvp.main.friend.FriendFragment.getFragment());
        mFragmentSparseArray.put(1, ClassroomFragment.getFragment());

        // A limit equal to the page count keeps both pages alive instead of recreating one on each
        // swipe.
        viewPager.setOffscreenPageLimit(mFragmentSparseArray.size());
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

        syncTab(0);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.main_fragment_toolbar_user_avatar, R.id.main_friend_toolbar_class_rl, R.id.main_friend_toolbar_friend_rl})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            // Assumes the host activity is MainActivity; any other host makes this cast throw
            // ClassCastException.
            case R.id.main_fragment_toolbar_user_avatar:
                ((MainActivity) getActivity()).onOpenDrawerLayout();
                break;
            case R.id.main_friend_toolbar_class_rl:
                syncTab(1);
                break;
            case R.id.main_friend_toolbar_friend_rl:
                syncTab(0);
                break;
        }
    }

    /**
     * For position 1, tab 0 gets the unchecked style and tab 1 the checked style, then the pager
     * moves to page 1. When called from onPageSelected the pager is already on that page, so
     * setCurrentItem causes no further selection. Adding a page needs new cases in both style
     * switches.
     */
    private void syncTab(int position) {
        for (int i = 0; i < mFragmentSparseArray.size(); i++) {
            if (i == position) {
                setTabChecked(i);
            } else {
                setTabUnchecked(i);
            }
        }
        viewPager.setCurrentItem(position);
    }

    private void setTabUnchecked(int position) {
        switch (position) {
            case 0:
                setTabUnCheckedStyle(tvFriend, cvFriend);
                break;
            case 1:
                setTabUnCheckedStyle(tvClassRoom, cvClassRoom);
                break;
            default:
                break;
        }
    }

    private void setTabChecked(int position) {
        switch (position) {
            case 0:
                setTabCheckedStyle(tvFriend, cvFriend);
                break;
            case 1:
                setTabCheckedStyle(tvClassRoom, cvClassRoom);
                break;
            default:
                break;
        }
    }

    private void setTabUnCheckedStyle(TextView tv, CardView cv) {
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it twice. INVISIBLE hides the indicator card but keeps its space, so the header
        // layout does not shift.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toolbar_search_text));
        cv.setVisibility(View.INVISIBLE);
    }

    private void setTabCheckedStyle(TextView tv, CardView cv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toolbar_tag_select_text));
        cv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the headers in step when the user swipes between pages.
        syncTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe
    public void updateUserInfo(UserInfoModel model) {
        if (!TextUtils.isEmpty(model.getAvatar())){
            GlideUtil.loadPicture(model.getAvatar(), ivAvatar);
        }
    }
}
