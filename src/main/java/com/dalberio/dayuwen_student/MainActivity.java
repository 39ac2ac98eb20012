/*
 * Hosts five bottom-tab fragments and a side drawer holding user info and menu links, and serves
 * as the view for MainPresenter. initView fills the position-to-fragment map and shows the home
 * tab before initData sends the presenter request and fills the drawer. Every tab change, whether
 * from a tap or an RxBus string event, goes through syncSwitch. syncSwitch hides the last
 * fragment, adds or shows the new one and redraws every tab icon. Presenter callbacks drive the
 * update dialogs and the daily-question flow; other bus events refresh drawer values or restart
 * the activity after a font change.
 */
package com.dalberio.dayuwen_student;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.DailyQuestionDialog;
import com.dalberio.dayuwen_student.dialog.DownloadDialog;
import com.dalberio.dayuwen_student.model.AppUpdate;
import com.dalberio.dayuwen_student.model.DailyQuestion;
import com.dalberio.dayuwen_student.model.MyMoneyInfoModel;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.mvp.activity_message.ActivityMessageActivity;
import com.dalberio.dayuwen_student.mvp.app_update.DownloadService;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyQuestionActivity;
import com.dalberio.dayuwen_student.mvp.main.FriendFragment;
import com.dalberio.dayuwen_student.mvp.main.HomeFragment;
import com.dalberio.dayuwen_student.mvp.mall.MallFragment;
import com.dalberio.dayuwen_student.mvp.mine_activities.MineActivitiesActivity;
import com.dalberio.dayuwen_student.mvp.my_collection.MyCollectionActivity;
import com.dalberio.dayuwen_student.mvp.my_library.MyLibraryFragment;
import com.dalberio.dayuwen_student.mvp.orders.MineOrdersActivity;
import com.dalberio.dayuwen_student.mvp.record.RecordFragment;
import com.dalberio.dayuwen_student.mvp.settings.SettingsActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.MineSubscribeActivity;
import com.dalberio.dayuwen_student.mvp.user_info.UserInfoActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.PackageInfoUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.OnOpenDrawerLayoutListener;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity extends DynamicActivity<MainPresenter> implements MainContract.View,
        OnOpenDrawerLayoutListener {

    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.bottom_view_home_iv)
    ImageView bottomViewHomeIv;
    @BindView(R.id.bottom_view_home_tv)
    TextView bottomViewHomeTv;
    @BindView(R.id.bottom_view_friend_iv)
    ImageView bottomViewFriendIv;
    @BindView(R.id.bottom_view_friend_tv)
    TextView bottomViewFriendTv;
    @BindView(R.id.bottom_view_my_library_iv)
    ImageView bottomViewMyLibraryIv;
    @BindView(R.id.bottom_view_my_library_tv)
    TextView bottomViewMyLibraryTv;
    @BindView(R.id.bottom_view_mall_iv)
    ImageView bottomViewMallIv;
    @BindView(R.id.bottom_view_mall_tv)
    TextView bottomViewMallTv;
    @BindView(R.id.bottom_view_record_iv)
    ImageView bottomViewRecordIv;
    @BindView(R.id.bottom_view_record_tv)
    TextView bottomViewRecordTv;

    @BindView(R.id.main_nav_header_rl)
    RelativeLayout mainNavHeaderRl;
    @BindView(R.id.main_nav_header_user_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.main_nav_header_user_name)
    TextView tvUsername;
    @BindView(R.id.main_nav_header_user_sex)
    ImageView ivSex;
    @BindView(R.id.main_nav_header_knowledge_content)
    TextView tvKnowledgeValue;
    @BindView(R.id.main_nav_header_knowledge_ll)
    LinearLayout mainNavHeaderKnowledgeLl;
    @BindView(R.id.main_nav_header_prestige_content)
    TextView tvPrestigeValue;
    @BindView(R.id.main_nav_header_prestige_ll)
    LinearLayout mainNavHeaderPrestigeLl;
    @BindView(R.id.main_nav_header_badge_content)
    TextView tvBadge;
    @BindView(R.id.main_nav_header_badge_ll)
    LinearLayout mainNavHeaderBadgeLl;
    @BindView(R.id.main_nav_view)
    RelativeLayout mainNavView;
    @BindView(R.id.main_nav_content_order_ll)
    LinearLayout mainNavContentOrderLl;
    @BindView(R.id.main_nav_content_collection_ll)
    LinearLayout mainNavContentCollectionLl;
    @BindView(R.id.main_nav_content_activity_ll)
    LinearLayout mainNavContentActivityLl;
    @BindView(R.id.main_nav_content_subscription_ll)
    LinearLayout mainNavContentSubscriptionLl;
    @BindView(R.id.main_nav_content_message_ll)
    LinearLayout mainNavContentMessageLl;
    @BindView(R.id.main_nav_content_order_content)
    TextView mainNavContentOrderContent;
    @BindView(R.id.main_nav_content_collection_content)
    TextView mainNavContentCollectionContent;
    @BindView(R.id.main_nav_content_activity_content)
    TextView mainNavContentActivityContent;
    @BindView(R.id.main_nav_content_subscription_content)
    TextView mainNavContentSubscriptionContent;
    @BindView(R.id.main_nav_content_message_content)
    TextView mainNavContentMessageContent;
    @BindView(R.id.main_nav_bottom_settings_ll)
    LinearLayout mainNavBottomSettingsLl;
    @BindView(R.id.main_nav_bottom_settings_content)
    TextView mainNavBottomSettingsContent;

    /**
     * Maps tab positions 0 to 4 (home, friend, my library, mall, record) to fragments. syncSwitch
     * loops from 0 to size()-1 and treats each index as a key, so the keys must stay these five
     * consecutive ints.
     */
    private final SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();
    /**
     * The fragment currently shown. It is null until the first switch, and in that case nothing is
     * hidden.
     */
    private Fragment mLastFragment;
    // 上次点击返回键的时间
    private long mLastPressedTime = 0;

    /**
     * Created on the first showDailyQuestion call and reused on later calls.
     */
    private DailyQuestionDialog mDailyQuestionDialog;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    protected void initEventAndData() {
        // initView runs first, so the fragments exist and home is shown before the presenter
        // request and drawer fill in initData.
        initView();
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    private void initView() {
        // Clearing and then putting keys 0 to 4 keeps exactly five entries, which the loop in
        // syncSwitch depends on.
        mFragmentSparseArray.clear();
        mFragmentSparseArray.put(0, HomeFragment.getFragment());
        mFragmentSparseArray.put(1, FriendFragment.getFragment());
        mFragmentSparseArray.put(2, MyLibraryFragment.getFragment());
        mFragmentSparseArray.put(3, MallFragment.getFragment());
        mFragmentSparseArray.put(4, RecordFragment.getFragment());
        // Shows home at startup; mLastFragment is still null, so no fragment is hidden.
        syncSwitch(0);
    }

    private void initData() {
        // Sends the installed version code to the presenter; its replies arrive through the View
        // callbacks this class implements.
        mPresenter.getData(PackageInfoUtil.getVersionCode(mContext));
        initSideBarData();
    }

    /**
     * 刷新知识值和威望
     */
    @Subscribe
    public void onRefreshLeftMenu(MyMoneyInfoModel myMoneyInfoModel){
        // Updates only knowledge and prestige from the posted model; avatar, name, sex and badge
        // keep their current values.
        tvKnowledgeValue.setText(myMoneyInfoModel.getMyProfile().getKnowledgeValue());
        tvPrestigeValue.setText(myMoneyInfoModel.getMyProfile().getPrestigeValue());
    }

    /**
     * 初始化侧边栏数据
     */
    private void initSideBarData() {
        // Fills the drawer from cached login values. If a key is missing, strings fall back to
        // empty, counts to 0 and gender to "male". The third argument is the no-login avatar
        // drawable.
        GlideUtil.loadPicture((String) SPUtil.get(Constants.REGISTER_LOGIN_USER_AVATAR, ""), ivAvatar,
                R.drawable.official_toolbar_no_login_avatar);
        tvUsername.setText((String) SPUtil.get(Constants.REGISTER_LOGIN_USER_NICK_NAME, ""));
        // The (int) cast unboxes an Integer, so a value saved under another type throws
        // ClassCastException here.
        tvKnowledgeValue.setText(String.valueOf((int) SPUtil.get(Constants.REGISTER_LOGIN_USER_KNOWLEDGE_VALUE, 0)));
        tvPrestigeValue.setText(String.valueOf((int) SPUtil.get(Constants.REGISTER_LOGIN_USER_PRESTIGE_VALUE, 0)));
        tvBadge.setText(String.valueOf((int) SPUtil.get(Constants.REGISTER_LOGIN_USER_BADGE_NUMBER, 0)));
        // Only "female", ignoring case, selects the women icon. Any other value, including the
        // "male" default, selects the man icon.
        if ("female".equalsIgnoreCase((String) SPUtil.get(Constants.REGISTER_LOGIN_USER_GENDER, "male"))) {
            ivSex.setImageResource(R.drawable.nav_header_women);
        } else {
            ivSex.setImageResource(R.drawable.nav_header_man);
        }
    }

    /**
     * 显示每日一题对话框
     */
    private void showDailyQuestion() {
        if (mDailyQuestionDialog == null) {
            mDailyQuestionDialog = new DailyQuestionDialog(mContext);
        }
        mDailyQuestionDialog.show();
        // The listener is attached after show() and replaced on every call. Its onStart asks the
        // presenter for the daily question.
        mDailyQuestionDialog.setOnDailyQuestionListener(new DailyQuestionDialog.OnDailyQuestionListener() {
            @Override
            public void onStart() {
                mPresenter.dailyQuestion();
            }
        });
    }

    @Subscribe
    public void onTextSizeChanged(String type) {
        // Every String posted on RxBus reaches all of the String subscribers in this class, so
        // each one checks the value. For FONT_SCALE, the change is recorded, this activity is
        // finished and a fresh MainActivity is started without animation so the views are rebuilt.
        // Then SettingsActivity is finished.
        if (type.equals(Constants.FONT_SCALE)) {
            // commit() writes synchronously, so the flag is stored before the new instance starts;
            // onDestroy writes false back whenever an instance is destroyed.
            SPUtil.getEditor().putBoolean(Constants.IS_TEXT_SIZE_CHANGED, true).commit();
            ActivityManager.get().finishActivity(MainActivity.class);
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);

            ActivityManager.get().finishActivity(SettingsActivity.class);
        }
    }

    @Subscribe
    public void onSwitchHomeFragment(String type) {
        // Each of these handlers reacts only to its own literal: home goes to 0, friend to 1,
        // record to 4 and mall to 3.
        if (type.equals("SWITCH_HOME_FRAGMENT")) {
            syncSwitch(0);
        }
    }

    @Subscribe
    public void onSwitchFriendFragment(String type) {
        if (type.equals("SWITCH_FRIEND_FRAGMENT")) {
            syncSwitch(1);
        }
    }

    @Subscribe
    public void onSwitchRecordFragment(String type) {
        if (type.equals("SWITCH_RECORD_FRAGMENT")) {
            syncSwitch(4);
        }
    }

    @Subscribe
    public void onSwitchMallFragment(String type) {
        if (type.equals("SWITCH_MALL_FRAGMENT")) {
            syncSwitch(3);
        }
    }

    @Subscribe
    public void onSwitchGoodsFragment(String type) {
        // Switches to the record tab (position 4), then posts SWITCH_HOME_RECORD_GOODS one second
        // later. The fragment transaction commits asynchronously, and the delay gives it time to
        // finish before the follow-up event goes out.
        if (type.equals("SWITCH_HOME_GOODS")) {
            syncSwitch(4);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RxBus.get().post("SWITCH_HOME_RECORD_GOODS");
                }
            }, 1000);
        }
    }

    @Override
    public void showCheck(final AppUpdate appUpdate) {
        // Both numbers are integer version codes; a version string that isn't a plain integer
        // makes parseInt throw NumberFormatException. Example: server 12 against installed 11
        // shows a dialog, while 11 against 11 shows nothing.
        int latestVersion = Integer.parseInt(appUpdate.getVersion());
        int installedVersion = PackageInfoUtil.getVersionCode(mContext);
        // A newer forced update sends the user to the store page; a newer optional one offers the
        // download in the app.
        if (latestVersion > installedVersion) {
            if (appUpdate.isForce()) {
                // Forced path: the dialog can't be cancelled, and both buttons end with
                // finishAllActivity. The user either opens the store page or leaves the app.
                android.support.v7.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(String.format(getStringById(R.string.new_version), appUpdate.getVersionName()));
                builder.setMessage(appUpdate.getVersionInfo());
                builder.setPositiveButton(getStringById(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.dalberio.dayuwen_student&channel=0002160650432d595942&fromcase=60001");
                        // Starts whatever app handles ACTION_VIEW for the store link, then
                        // finishes every activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        ActivityManager.get().finishAllActivity();
                    }
                }).setNegativeButton(getStringById(R.string.my_collection_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityManager.get().finishAllActivity();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            } else {
                // Optional path: confirm starts the in-app download, and cancel passes a null
                // listener, so the dialog just closes and the app carries on.
                new AlertDialog.Builder(mContext).setTitle(String.format(getStringById(R.string.new_version), appUpdate.getVersionName()))
                        .setMessage(appUpdate.getVersionInfo())
                        .setPositiveButton(getStringById(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadUpdate(appUpdate.getDownloadUrl());
                            }
                        }).setNegativeButton(getStringById(R.string.my_collection_cancel), null).show();
            }
        }
    }

    /**
     * Fetches the new version with DownloadService, its progress shown in a DownloadDialog and a
     * notification; the service installs the file when it is done.
     */
    private void downloadUpdate(final String url) {
        // BIND_AUTO_CREATE creates the service if it isn't running. The download starts only in
        // onServiceConnected, once the binder arrives and is cast to
        // DownloadService.DownloadBinder.
        bindService(new Intent(mContext, DownloadService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A new DownloadDialog is made for each connection and handed to the binder, which
                // drives its progress.
                DownloadDialog dialog = new DownloadDialog(mContext);
                dialog.show();
                ((DownloadService.DownloadBinder) service).setParams(dialog, url).initNotify().startDownload();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
    }

    @Override
    public void showIsDailyProblem(Boolean isDailyQuestionAnswered) {
        // The Boolean is unboxed, so a null value throws NullPointerException. false opens the
        // daily-question dialog, and true does nothing.
        if (!isDailyQuestionAnswered) {
            showDailyQuestion();
        }
    }

    @Override
    public void showDailyQuestion(DailyQuestion dailyQuestion) {
        Bundle bundle = new Bundle();
        // Stored under the key "dailyQuestion", which DailyQuestionActivity must read back.
        // putSerializable requires DailyQuestion to be Serializable.
        bundle.putSerializable("dailyQuestion", dailyQuestion);
        start2Activity(bundle, DailyQuestionActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Resets the font-change flag with a synchronous commit before super.onDestroy(),
        // including during the restart that onTextSizeChanged triggers.
        SPUtil.getEditor().putBoolean(Constants.IS_TEXT_SIZE_CHANGED, false).commit();
        super.onDestroy();
    }

    @OnClick({R.id.main_nav_bottom_settings_ll, R.id.main_nav_content_order_ll, R.id.main_nav_content_collection_ll,
            R.id.main_nav_content_activity_ll,R.id.main_nav_content_subscription_ll,R.id.main_nav_content_message_ll
    ,R.id.main_nav_header_user_avatar})
    public void onMenuItemClick(View view) {
        // Each menu tap plays the click sound and closes the drawer, then opens the matching
        // screen with no extras.
        SoundPoolUtil.getSoundPoolUtil().play();
        drawerLayout.closeDrawers();
        switch (view.getId()) {
            case R.id.main_nav_bottom_settings_ll:
                start2Activity(null, SettingsActivity.class);
                break;
            case R.id.main_nav_content_activity_ll:
                start2Activity(null, MineActivitiesActivity.class);
                break;
            case R.id.main_nav_content_collection_ll:
                start2Activity(null, MyCollectionActivity.class);
                break;
            case R.id.main_nav_content_message_ll:
                start2Activity(null, ActivityMessageActivity.class);
                break;
            case R.id.main_nav_content_order_ll:
                start2Activity(null, MineOrdersActivity.class);
                break;
            case R.id.main_nav_content_subscription_ll:
                start2Activity(null, MineSubscribeActivity.class);
                break;
            case R.id.main_nav_header_user_avatar:
                start2Activity(null, UserInfoActivity.class);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bottom_view_home_ll, R.id.bottom_view_friend_ll, R.id.bottom_view_my_library_ll,
            R.id.bottom_view_mall_ll, R.id.bottom_view_record_ll})
    public void onViewClicked(View view) {
        // Maps each bottom-bar container to the same positions used in initView.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.bottom_view_friend_ll:
                syncSwitch(1);
                break;
            case R.id.bottom_view_home_ll:
                syncSwitch(0);
                break;
            case R.id.bottom_view_mall_ll:
                syncSwitch(3);
                break;
            case R.id.bottom_view_my_library_ll:
                syncSwitch(2);
                break;
            case R.id.bottom_view_record_ll:
                syncSwitch(4);
                break;
            default:
                break;
        }
    }

    /**
     * 更新用户的信息
     */
    @Subscribe
    public void updateUserInfo(UserInfoModel userInfoModel){
        // Only the first non-empty field among avatar, name and sex is applied. Example: a model
        // with both an avatar and a name updates the avatar and leaves the name unchanged.
        if (!TextUtils.isEmpty(userInfoModel.getAvatar())) {
            GlideUtil.loadPicture(userInfoModel.getAvatar(), ivAvatar);
        } else if (!TextUtils.isEmpty(userInfoModel.getName())) {
            tvUsername.setText(userInfoModel.getName());
        } else if (!TextUtils.isEmpty(userInfoModel.getSex())) {
            if ("female".equalsIgnoreCase(userInfoModel.getSex())) {
                ivSex.setImageResource(R.drawable.nav_header_women);
            } else {
                ivSex.setImageResource(R.drawable.nav_header_man);
            }
        }
    }

    /**
     * 切换底部tab
     */
    private void switchBottomTab(Fragment from, Fragment to) {
        // Choosing the tab already shown returns early, so no transaction is started.
        if (to == from) {
            return;
        }

        // Stored before the commit so the next switch hides this fragment.
        this.mLastFragment = to;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // 先判断目标fragment是否已被添加过
        if (!to.isAdded()) {
            // 隐藏当前fragment
            if (from != null) {
                fragmentTransaction.hide(from);
            }
            // 添加目标fragment
            fragmentTransaction.add(R.id.fl_container, to).commitAllowingStateLoss();
        } else {
            // 隐藏当前fragment
            if (from != null) {
                fragmentTransaction.hide(from);
            }
            // 显示目标fragment
            fragmentTransaction.show(to).commitAllowingStateLoss();
        }
    }

    /**
     * 同步底部导航栏和fragment之间的选中状态
     *
     * @param selectedPosition 选中位置
     */
    private void syncSwitch(int selectedPosition) {
        // After the fragment swap, every position is redrawn, so exactly one tab shows its
        // selected look. Example: selectedPosition 3 marks mall as selected and positions 0, 1, 2
        // and 4 as unselected.
        switchBottomTab(mLastFragment, mFragmentSparseArray.get(selectedPosition));

        for (int i = 0; i < mFragmentSparseArray.size(); i++) {
            if (i == selectedPosition) {
                setBottomTabChecked(i);
            } else {
                setBottomTabUnChecked(i);
            }
        }
    }

    /**
     * 将指定位置的BottomTab设置为未选中状态
     */
    private void setBottomTabUnChecked(int position) {
        // The unselected state shows the plain icon with its label visible. A position outside 0
        // to 4 changes nothing.
        switch (position) {
            case 0:
                bottomViewHomeIv.setImageResource(R.drawable.home);
                bottomViewHomeTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                bottomViewFriendIv.setImageResource(R.drawable.friend);
                bottomViewFriendTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                bottomViewMyLibraryIv.setImageResource(R.drawable.my_library);
                bottomViewMyLibraryTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                bottomViewMallIv.setImageResource(R.drawable.mall);
                bottomViewMallTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                bottomViewRecordIv.setImageResource(R.drawable.record);
                bottomViewRecordTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 将指定位置的BottomTab设置为选中状态
     */
    private void setBottomTabChecked(int position) {
        // The selected state swaps in the selected icon and hides the label with GONE, so the
        // label takes no space.
        switch (position) {
            case 0:
                bottomViewHomeIv.setImageResource(R.drawable.home_selected);
                bottomViewHomeTv.setVisibility(View.GONE);
                break;
            case 1:
                bottomViewFriendIv.setImageResource(R.drawable.friend_selected);
                bottomViewFriendTv.setVisibility(View.GONE);
                break;
            case 2:
                bottomViewMyLibraryIv.setImageResource(R.drawable.my_library_selected);
                bottomViewMyLibraryTv.setVisibility(View.GONE);
                break;
            case 3:
                bottomViewMallIv.setImageResource(R.drawable.mall_selected);
                bottomViewMallTv.setVisibility(View.GONE);
                break;
            case 4:
                bottomViewRecordIv.setImageResource(R.drawable.record_selected);
                bottomViewRecordTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onOpenDrawerLayout() {
        // Implements OnOpenDrawerLayoutListener and opens the drawer from the start edge, which is
        // the left in left-to-right layouts.
        drawerLayout.openDrawer(Gravity.START);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Double-back to exit: a second press within 1000 ms closes every activity; otherwise
            // a toast appears and the time is stored. Example: presses at 0 and 800 ms exit, while
            // presses at 0 and 1500 ms only show the toast again. Returning true consumes the key,
            // so the default back handling never runs.
            if (System.currentTimeMillis() - mLastPressedTime < 1000) {
                ActivityManager.get().finishAllActivity();
            } else {
                showToast("再按一次退出");
                mLastPressedTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
