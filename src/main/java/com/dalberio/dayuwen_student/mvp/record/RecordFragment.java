/*
 * Shows the student's record screen: a header with avatar, name, gender icon, currency, VIP level
 * and stamina, above a four-page pager whose pages are picked with custom tab cards. Stored login
 * values fill the header first; the presenter's getData then sets grade and money figures through
 * loadUserLevelSuccess and loadMoneySuccess. RxBus events update the profile, reload data or
 * switch to the goods page. Pull-to-refresh reloads the header and posts a refresh event for the
 * child page on screen, tracked in mCurrentPos. An error turns refresh off and shows a prompt
 * whose reload starts loading again.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.dialog.VipLevelDialog;
import com.dalberio.dayuwen_student.dialog.VirtualItemIntroDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.event.UpdateRecordGoodsFragmentEvent;
import com.dalberio.dayuwen_student.event.UpdateRecordRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.MyMoneyInfoModel;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.model.UserLevelModel;
import com.dalberio.dayuwen_student.model.VIPDetailModel;
import com.dalberio.dayuwen_student.mvp.activity_message.ActivityMessageActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.mvp.record.member_level.MemberLevelActivity;
import com.dalberio.dayuwen_student.mvp.record.money_replace.MoneyReplaceActivity;
import com.dalberio.dayuwen_student.mvp.settings.SettingsActivity;
import com.dalberio.dayuwen_student.mvp.user_info.UserInfoActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.LogUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.MViewPager;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 记录Fragment
 */
public class RecordFragment extends DynamicFragment<RecordPresenter> implements RecordContract.View, ViewPager.OnPageChangeListener, OnRefreshListener {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_username_and_sex)
    TextView tvUsernameAndSex;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_knowledge_value)
    TextView tvKnowledgeValue;
    @BindView(R.id.tv_prestige)
    TextView tvPrestige;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_silver)
    TextView tvSilver;
    @BindView(R.id.tv_ingots)
    TextView tvIngots;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.pb_stamina)
    ProgressBar pbStamina;
    @BindView(R.id.record_record_tv)
    TextView recordRecordTv;
    @BindView(R.id.record_record_ll)
    RelativeLayout recordRecordLl;
    @BindView(R.id.record_record_cv)
    CardView recordRecordCv;
    @BindView(R.id.record_mistakes_tv)
    TextView recordMistakesTv;
    @BindView(R.id.record_mistakes_ll)
    RelativeLayout recordMistakesLl;
    @BindView(R.id.record_mistakes_cv)
    CardView recordMistakesCv;
    @BindView(R.id.record_ability_analysis_tv)
    TextView recordAbilityAnalysisTv;
    @BindView(R.id.record_ability_analysis_ll)
    RelativeLayout recordAbilityAnalysisLl;
    @BindView(R.id.record_ability_analysis_cv)
    CardView recordAbilityAnalysisCv;
    @BindView(R.id.record_goods_tv)
    TextView recordGoodsTv;
    @BindView(R.id.record_goods_ll)
    RelativeLayout recordGoodsLl;
    @BindView(R.id.record_goods_cv)
    CardView recordGoodsCv;
    @BindView(R.id.view_pager)
    MViewPager viewPager;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.tv_stamina)
    TextView tvStamina;

    /**
     * Both load callbacks and showError finish this layout and switch its refresh on or off.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the four child pages keyed 0 to 3 in tab order. The adapter, the offscreen limit and
     * setBarState's loop all read its size, so a new page also needs cases in refreshBarUi and
     * onRefresh.
     */
    private final SparseArray<Fragment> mFragmentList = new SparseArray<>();
    /**
     * Tab clicks and page changes update this field, so onRefresh chooses which child to refresh
     * from the page on screen.
     */
    private int mCurrentPos = 0;
    /**
     * Built on the first click on any figure and reused for every later click.
     */
    private VirtualItemIntroDialog mVirtualItemIntroDialog;
    /**
     * VIP level text from the last money load; getVipLevelGiftSuccess passes it to the gift
     * dialog.
     */
    private String mVipLevel;

    /**
     * Takes no arguments, because all shown data comes from preferences and the presenter.
     */
    public static RecordFragment getFragment() {
        return new RecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_record;
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    public void showError(String msg) {
        // On error the refresh header is closed as failed and pull-to-refresh is turned off; it is
        // turned on again only after a later load succeeds, which the error prompt's reload starts.
        refreshLayout.finishRefresh(false);
        refreshLayout.setEnableRefresh(false);
        showToast(msg);
        plTip.showNetError();
    }

    /**
     * Fills the header from stored values and builds the pager before any listener is attached;
     * network loading does not start here.
     */
    @Override
    protected void initEventAndData(View view) {
        initUserInfo();

        initView();
        initListener();
    }

    private void initUserInfo() {
        // Values saved at login show at once, before any request returns, with the no-login avatar
        // passed as the placeholder image.
        GlideUtil.loadPicture((String) SPUtil.get("register_login_user_avatar", ""), ivAvatar, R.drawable.official_toolbar_no_login_avatar);
        tvUsernameAndSex.setText((String) SPUtil.get("register_login_user_nick_name", ""));
        //右侧图标
        Drawable drawable = null;
        // Any stored gender other than female, compared ignoring case, gets the male icon, and a
        // missing value defaults to male.
        if ("female".equalsIgnoreCase((String) SPUtil.get("register_login_user_gender", "male"))) {
            //女
            drawable = ContextCompat.getDrawable(mContext, R.drawable.nav_header_women);
        } else {
            //男
            drawable = ContextCompat.getDrawable(mContext, R.drawable.nav_header_man);
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size
            // becomes its bounds first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUsernameAndSex.setCompoundDrawables(null, null, drawable, null);
        }
        // Both keys are read as int with 0 as default, so the header shows "0" until
        // loadMoneySuccess overwrites these texts.
        tvKnowledgeValue.setText(String.valueOf((int) SPUtil.get("register_login_user_knowledge_value", 0)));
        tvPrestige.setText(String.valueOf((int) SPUtil.get("register_login_user_prestige_value", 0)));
    }

    @Subscribe
    public void onSwitchRecordFragment(String event) {
        // Only this string moves to the goods page at index 3; other strings on the bus, such as
        // the refresh strings onRefresh posts, are ignored here.
        if (event.equals("SWITCH_HOME_RECORD_GOODS")) {
            viewPager.setCurrentItem(3);
        }
    }

    private void initView() {
        mFragmentList.clear();
        mFragmentList.put(0, RecordRecordFragment.getFragment());
        mFragmentList.put(1, MistakesFragment.getFragment());
        mFragmentList.put(2, AbilityAnalysisFragment.getFragment());
        mFragmentList.put(3, GoodsFragment.getFragment());
        // The limit equals the page count, so all four children stay created whichever page is
        // shown; the empty destroyItem below also keeps any page from being removed.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same instances come back on every call, so refresh events always reach the
                // fragments built here.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept alive and never destroyed
            }
        });
        // Returns to the page last selected, which is 0 on the first build.
        viewPager.setCurrentItem(mCurrentPos);
    }

    /**
     * 查询数据
     *
     * @param isShow 是否显示等待Dialog
     */
    private void initData(boolean isShow) {
        // Called with true on first load, on a bus update and on reload, and with false from
        // pull-to-refresh.
        mPresenter.getData(isShow);
    }

    @Override
    public void loadUserLevelSuccess(UserLevelModel model) {
        // Each load callback closes the refresh as successful and switches refresh back on,
        // undoing showError; the first callback to arrive closes the header.
        refreshLayout.finishRefresh(true);
        refreshLayout.setEnableRefresh(true);
        plTip.showContent();
        tvGrade.setText(model.getUserLevel().getGrade());
    }

    @Override
    public void loadMoneySuccess(MyMoneyInfoModel model) {
        refreshLayout.finishRefresh(true);
        refreshLayout.setEnableRefresh(true);
        plTip.showContent();
        //金币
        tvGold.setText(model.getMyProfile().getGold());
        //银币
        tvSilver.setText(model.getMyProfile().getSilver());
        //元宝
        tvIngots.setText(model.getMyProfile().getIngot());
        //知识值
        tvKnowledgeValue.setText(model.getMyProfile().getKnowledgeValue());
        //声望值
        tvPrestige.setText(model.getMyProfile().getPrestigeValue());
        //会员
        mVipLevel = model.getMyProfile().getVip();
        // An empty or null level shows VIP0 and leaves the stored VIP_LEVEL untouched.
        if (TextUtils.isEmpty(mVipLevel)) {
            tvMemberLevel.setText("VIP0");
        } else {
            tvMemberLevel.setText("VIP" + mVipLevel);
            // A gift is requested only when the loaded level is above the stored one: with 2
            // stored and "3" loaded, the gift for "3" is requested and 3 is stored, so the next
            // load of "3" does not ask again.
            int level = (int) SPUtil.get("VIP_LEVEL", 0);
            if (Integer.parseInt(mVipLevel) > level) {
                mPresenter.getVipLevelGift(mVipLevel);
            }
            // Stored on every non-empty load, even a lower one: if 3 is stored and 1 loads, 1 is
            // stored, and a later 2 requests a gift again.
            SPUtil.getEditor().putInt("VIP_LEVEL", Integer.parseInt(mVipLevel)).commit();
        }

        //体力值
        pbStamina.setMax(model.getMyProfile().getMaxPhysicalValue());
        // The maximum is set before the progress, so a stamina value above the old maximum is not
        // clipped to it.
        pbStamina.setProgress(model.getMyProfile().getPhysicalValue());
        tvStamina.setText("体力值" + "(" + model.getMyProfile().getPhysicalValue() + "/" + model.getMyProfile().getMaxPhysicalValue() + ")");

        // The whole money model is posted so other subscribers to MyMoneyInfoModel get the same
        // figures.
        RxBus.get().post(model);
    }

    @Override
    public void getVipLevelGiftSuccess(VIPDetailModel model) {
        // A new dialog is built for each gift response and shows the level kept in mVipLevel with
        // the returned goods.
        VipLevelDialog vipLevelDialog = new VipLevelDialog(mActivity);

        vipLevelDialog.show();
        vipLevelDialog.setVipLevel(mVipLevel);
        vipLevelDialog.setData(model.getGoods());
    }

    @Subscribe
    public void updateUserInfo(UserInfoModel model) {
        // Updates the header from a profile event. Unlike initUserInfo, an empty sex here keeps
        // whatever icon is already shown.
        GlideUtil.loadPicture(model.getAvatar(), ivAvatar);
        tvUsernameAndSex.setText(model.getName());
        if (!TextUtils.isEmpty(model.getSex())) {
            Drawable drawable;
            if ("female".equalsIgnoreCase(model.getSex())) {
                //女
                drawable = ContextCompat.getDrawable(mContext, R.drawable.nav_header_women);
            } else {
                //男
                drawable = ContextCompat.getDrawable(mContext, R.drawable.nav_header_man);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvUsernameAndSex.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    @Subscribe
    public void updateMoney(UpdateRecordFragmentEvent event) {
        // Any UpdateRecordFragmentEvent reloads the header with the waiting dialog shown.
        LogUtil.e("UpdateRecordFragmentEvent", "UpdateRecordFragmentEvent");
        initData(true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first network load starts from this lazy-init hook rather than from
        // initEventAndData.
        super.onLazyInitView(savedInstanceState);
        initData(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    private void initListener() {
        // The fragment itself handles page changes and refresh gestures. The prompt's reload
        // repeats the full load with the dialog, and a success then turns refresh back on after
        // showError turned it off.
        viewPager.addOnPageChangeListener(this);
        refreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                initData(true);
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and setCurrentItem calls from the bus event keep mCurrentPos in step with the
        // page, so onRefresh targets the page on screen.
        mCurrentPos = position;
        setBarState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void viewPagerTabClick(int position) {
        // ViewPager does not report onPageSelected when the item is already current, so the
        // position and tab state are also set here directly.
        mCurrentPos = position;
        viewPager.setCurrentItem(position);
        setBarState(position);
    }

    private void setBarState(int position) {
        // Visits every page index so the selected tab gets the primary color and a visible card,
        // and every other tab turns black with its card gone.
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (i == position) {
                refreshBarUi(i, true);
            } else {
                refreshBarUi(i, false);
            }
        }
    }

    private void refreshBarUi(int position, boolean isCheck) {
        // Positions outside 0 to 3 match no case and change nothing.
        switch (position) {
            case 0:
                if (isCheck) {
                    recordRecordTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    recordRecordCv.setVisibility(View.VISIBLE);
                } else {
                    recordRecordTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    recordRecordCv.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (isCheck) {
                    recordMistakesTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    recordMistakesCv.setVisibility(View.VISIBLE);
                } else {
                    recordMistakesTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    recordMistakesCv.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (isCheck) {
                    recordAbilityAnalysisTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    recordAbilityAnalysisCv.setVisibility(View.VISIBLE);
                } else {
                    recordAbilityAnalysisTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    recordAbilityAnalysisCv.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (isCheck) {
                    recordGoodsTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    recordGoodsCv.setVisibility(View.VISIBLE);
                } else {
                    recordGoodsTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    recordGoodsCv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick({R.id.fl_avatar, R.id.iv_settings, R.id.iv_recharge, R.id.iv_push_message, R.id.tv_member_level, R.id.ll_money_convert})
    public void onViewClicked(View view) {
        // The click sound plays before the target screen opens for every button in this group.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.fl_avatar:
                //信息按钮
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;
            case R.id.iv_settings:
                //设置按钮
                startActivity(new Intent(mContext, SettingsActivity.class));
                break;
            case R.id.iv_recharge:
                //充值按钮
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.iv_push_message:
                //推送
                startActivity(new Intent(mContext, ActivityMessageActivity.class));
                break;
            case R.id.tv_member_level:
                //会员
                startActivity(new Intent(mContext, MemberLevelActivity.class).putExtra("user_vip", tvMemberLevel.getText().toString().replace("VIP", "")));
                break;
            case R.id.ll_money_convert:
                //货币兑换
                startActivity(new Intent(mContext, MoneyReplaceActivity.class));
                break;
        }
    }

    @OnClick({R.id.tv_gold, R.id.tv_silver, R.id.tv_ingots, R.id.tv_knowledge_value, R.id.tv_prestige})
    public void onVirtualItemClick(View view) {
        // Every currency and value figure opens the same intro dialog.
        showVirtualItemDialog();
    }

    private void showVirtualItemDialog() {
        if (mVirtualItemIntroDialog == null) {
            mVirtualItemIntroDialog = new VirtualItemIntroDialog(mActivity);
        }
        mVirtualItemIntroDialog.show();
    }

    @OnClick({R.id.record_record_ll, R.id.record_mistakes_ll, R.id.record_ability_analysis_ll, R.id.record_goods_ll})
    public void onTabClicked(View view) {
        // Each tab maps to its page index in the order of mFragmentList.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.record_record_ll:
                //记录Tab
                viewPagerTabClick(0);
                break;
            case R.id.record_mistakes_ll:
                //错题本
                viewPagerTabClick(1);
                break;
            case R.id.record_ability_analysis_ll:
                //能力分析
                viewPagerTabClick(2);
                break;
            case R.id.record_goods_ll:
                //商品
                viewPagerTabClick(3);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the header without the waiting dialog and asks only the child on
        // screen to refresh. Two pages are reached by event classes and two by plain strings on
        // the bus.
        initData(false);
        switch (mCurrentPos) {
            case 0:
                //记录记档
                RxBus.get().post(new UpdateRecordRecordFragmentEvent());
                break;
            case 1:
                //错题本
                RxBus.get().post("REFRESH_RECORD_MISTAKES");
                break;
            case 2:
                //能力分析
                RxBus.get().post("REFRESH_RECORD_CAPABILITY_ANALYSIS");
                break;
            case 3:
                //商品
                RxBus.get().post(new UpdateRecordGoodsFragmentEvent());
                break;
        }
    }
}
