/*
 * Drives the home tab. It asks the presenter for banners, level records and the column list in one
 * combined load. It then fills a banner carousel, a horizontal record list and a vertical column
 * list as each section's callback arrives. Each successful section callback stops the refresh
 * animation and re-enables pull-to-refresh, while showError decides whether a failure collapses
 * the page into the error prompt. The first load runs in onLazyInitView; later loads come from
 * pull-to-refresh, the prompt's reload button or an RxBus string event. Taps on banners, records,
 * columns and fixed entry views play a click sound and open other screens.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.HomeColumnAdapter;
import com.dalberio.dayuwen_student.adapter.HomeLevelRecordAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.model.AdDetail;
import com.dalberio.dayuwen_student.model.HomeBanner;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.model.LevelRecord;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.NationalStudiesContestActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.KnowledgeContestActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.TeamActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.ReadingRelatedActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related.RelatedWebViewActivity;
import com.dalberio.dayuwen_student.mvp.related_courses.RelatedCoursesActivity;
import com.dalberio.dayuwen_student.mvp.sign_in.SignInActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.PublicNumberActivity;
import com.dalberio.dayuwen_student.mvp.turntable.TurntableActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OfficialFragment extends DynamicFragment<OfficialPresenter> implements OfficialContract.View,
        OnRefreshListener, PromptLayout.OnReloadClick, HomeColumnAdapter.OnHomeColumnListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.official_is_checking_rv)
    RecyclerView rvPassRecord;

    @BindView(R.id.official_reading_related_ll)
    LinearLayout officialReadingRelatedLl;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_level_record_count)
    TextView tvLevelRecordCount;

    @BindView(R.id.rv_column)
    RecyclerView rvColumn;

    @BindView(R.id.iv_no_record)
    ImageView ivNoRecord;

    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    @BindView(R.id.material_header)
    MaterialHeader materialHeader;

    @BindView(R.id.sv_nested)
    NestedScrollView svNested;

    private HomeLevelRecordAdapter mAdapter;

    private HomeColumnAdapter mHomeColumnAdapter;
    /**
     * Starts true and is cleared only when a banner is tapped. While it is true, showError
     * replaces the page with the network-error prompt; once it is false, failures only show a
     * toast and leave the current content visible.
     */
    private boolean isMainDataError = true;

    /**
     * The images list is built from this list in the same order, so a banner click position
     * indexes straight into it.
     */
    private final List<HomeBanner> mHomeBannerList = new ArrayList<>();
    private final List<String> images = new ArrayList<>();
    /**
     * These lists hold the same items, in the same order, as the record and column adapters, so an
     * adapter click position can index them directly.
     */
    private final List<LevelRecord.LevelRecordBean> mPassRecordList = new ArrayList<>();
    private final List<HomeColumn> mHomeColumnList = new ArrayList<>();


    public static OfficialFragment getFragment() {
        return new OfficialFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_official;
    }

    @Override
    protected OfficialPresenter createPresenter() {
        return new OfficialPresenter();
    }

    /**
     * Any failure stops the refresh animation. A failure that shows the error prompt also turns
     * pull-to-refresh off, and only a successful section callback turns it back on, so after a
     * full failure the reload button of the prompt layout is the way to retry.
     */
    @Override
    public void showError(String msg) {
        smartRefreshLayout.finishRefresh(false);
        if (isMainDataError) {
            smartRefreshLayout.setEnableRefresh(false);
            plTip.showNetError();
            svNested.setVisibility(View.GONE);
        }
        showToast(msg);
    }

    @Override
    protected void initEventAndData(View rootView) {
        initView();
        initListener();
    }

    private void initView() {
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mAdapter = new HomeLevelRecordAdapter();
        rvPassRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPassRecord.setAdapter(mAdapter);

        mHomeColumnAdapter = new HomeColumnAdapter();
        rvColumn.setLayoutManager(new LinearLayoutManager(mContext));
        rvColumn.setAdapter(mHomeColumnAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The flag defaults to false. When it is set, the first load runs without the progress
        // dialog; otherwise it runs with the dialog.
        boolean textSizeChanged = (boolean) SPUtil.get("IS_TEXT_SIZE_CHANGED", false);
        if (textSizeChanged) {
            initData(false);
        } else {
            initData(true);
        }
    }

    private void initData(boolean showDialog) {
        mPresenter.getData(showDialog);
    }


    private void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);

        mAdapter.setOnItemClickListener(this);
        mHomeColumnAdapter.setOnHomeColumnListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showHomeAd(List<HomeBanner> homeBannerList) {
        // Like the other two section callbacks, this ends the refresh animation and turns
        // pull-to-refresh back on.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        mHomeBannerList.clear();
        mHomeBannerList.addAll(homeBannerList);
        images.clear();

        // Image URLs are copied in list order, so banner position i shows mHomeBannerList.get(i),
        // which the click handler relies on.
        for (int i = 0; i < mHomeBannerList.size(); i++) {
            images.add(mHomeBannerList.get(i).getImage());
        }
        banner.setBannerStyle(0);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.start();

        // The listener is set again on every load, and it reads mHomeBannerList at click time, so
        // it uses the latest banners.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clearing the flag here means any later failure, including a failed ad-detail
                // request, only toasts instead of hiding the page. The banner id must parse as an
                // int, or parseInt throws.
                isMainDataError = false;
                SoundPoolUtil.getSoundPoolUtil().play();
                mPresenter.adDetails(Integer.parseInt(mHomeBannerList.get(position).getId()), true);
            }
        });
    }

    static class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The paths are the strings put into images, so the cast to String holds for every
            // banner item.
            GlideUtil.loadPicture((String) path, imageView);
        }
    }

    @Override
    public void showAdDetails(AdDetail adDetail) {
        // Opens the ad page with the ad's id, title and url. The id string must be a valid int.
        Intent intent = new Intent(mContext, AdWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", Integer.parseInt(adDetail.getId()));
        bundle.putString("title", adDetail.getTitle());
        bundle.putString("url", adDetail.getUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showLevelRecord(LevelRecord levelRecord) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        // For example, a sum of 12 is passed as "12" into the how_many_level_record format string.
        tvLevelRecordCount.setText(String.format(getString(R.string.how_many_level_record), String.valueOf(levelRecord.getSum())));
        mPassRecordList.clear();
        mPassRecordList.addAll(levelRecord.getLevelRecord());
        // The adapter's own list is emptied in place and then refilled, so the adapter shows
        // exactly this load's records. An empty list shows the no-record image instead.
        mAdapter.getData().clear();
        mAdapter.addData(mPassRecordList);


        if (mPassRecordList.isEmpty()) {
            ivNoRecord.setVisibility(View.VISIBLE);
        } else {
            ivNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGetSpecialColumnList(List<HomeColumn> homeColumnList) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        // The empty check below tests all three lists. In getData the column callback comes last,
        // so the banner and record lists hold this load's values if those sections succeeded, and
        // their previous contents if not. A column-only reload from refreshColumnData uses
        // whatever banner and record data is already held. A non-empty result here also brings the
        // page back when an earlier section failure in the same load had hidden it.
        mHomeColumnList.clear();
        mHomeColumnList.addAll(homeColumnList);
        mHomeColumnAdapter.getData().clear();
        mHomeColumnAdapter.addData(mHomeColumnList);

        //隐藏或显示主界面
        if (mHomeBannerList.isEmpty() && mPassRecordList.isEmpty() && mHomeColumnList.isEmpty()) {
            plTip.showEmpty();
            svNested.setVisibility(View.GONE);
        } else {
            plTip.showContent();
            svNested.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads all three sections without the progress dialog. The header
        // animation is stopped by the section callbacks or by showError.
        mPresenter.getData(false);
    }

    @Override
    public void onReload() {
        SoundPoolUtil.getSoundPoolUtil().play();
        // The reload button re-runs the full load with the dialog. Refresh stays disabled until a
        // section succeeds.
        initData(true);
    }

    /**
     * Column taps arrive through HomeColumnAdapter's listener. The position indexes
     * mHomeColumnList, which holds the same items as the adapter.
     */
    @Override
    public void onItemClick(int position) {
        SoundPoolUtil.getSoundPoolUtil().play();
        Intent intent = new Intent(mContext, PublicNumberActivity.class);
        intent.putExtra("COLUMN_FROM_WHICH_PAGE", "HOME_COLUMN");
        intent.putExtra("HOME_COLUMN_ITEM_DATA", mHomeColumnList.get(position));
        startActivity(intent);
    }

    /**
     * Record taps open the battle book for that record, passing its id parsed as an int under
     * memberId.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SoundPoolUtil.getSoundPoolUtil().play();
        Intent intent = new Intent(mContext, BattleBookActivity.class);
        intent.putExtra("memberId", Integer.parseInt(mPassRecordList.get(position).getId()));
        startActivity(intent);
    }

    @OnClick({R.id.iv_beginner_guide, R.id.official_related_courses_ll, R.id.official_chinese_studies_competition_ll,
            R.id.official_knowledge_contest_ll, R.id.official_reading_related_ll,
            R.id.official_sign_in_iv, R.id.official_turntable_iv,
            R.id.official_team_iv, R.id.rl_battle_dynamic})
    public void onViewClicked(View view) {
        // The click sound plays before dispatch, for every view bound to this handler.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.iv_beginner_guide:
                Bundle bundle = new Bundle();
                bundle.putString("title", "新手引导");
                bundle.putInt("flag", 3);
                Intent intent = new Intent(mContext, RelatedWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.official_related_courses_ll:
                startActivity(new Intent(mContext, RelatedCoursesActivity.class));
                break;
            case R.id.official_chinese_studies_competition_ll:
                // These three screens start through their own open helpers, using the host
                // activity instead of a bare Intent.
                NationalStudiesContestActivity.open(mActivity);
                break;
            case R.id.official_knowledge_contest_ll:
                KnowledgeContestActivity.open(mActivity);
                break;
            case R.id.official_reading_related_ll:
                ReadingRelatedActivity.open(mActivity);
                break;
            case R.id.rl_battle_dynamic:
                startActivity(new Intent(mContext, BattleDynamicActivity.class));
                break;
            case R.id.official_sign_in_iv:
                startActivity(new Intent(mContext, SignInActivity.class));
                break;
            case R.id.official_turntable_iv:
                startActivity(new Intent(mContext, TurntableActivity.class));
                break;

            case R.id.official_team_iv:
                startActivity(new Intent(mContext, TeamActivity.class));
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void refreshColumnData(String str) {
        // Only this exact string triggers a reload, and it fetches only the column list, not the
        // banners or records.
        if (str.equals("REFRESH_HOME_OR_TOTAL_COLUMN_DATA")) {
            mPresenter.getSpecialColumnList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows the fragment's started state, so the carousel stops while the fragment
        // is stopped and resumes on return.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
