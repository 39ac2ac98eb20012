/*
 * Shows a student's record screen: a prestige rank with upgrade progress, a knowledge value, up to
 * three badge tiles and the five latest challenge records. The first lazy init, or an
 * UpdateRecordRecordFragmentEvent, requests page 1 with 5 items, and the RecordRecordContract.View
 * callbacks below store their results in fields and fill the views. Those stored models and the
 * two lists are state that the click handlers read later. The page-wide plTip state is set only in
 * showMineBadge and showError, and showMineBadge judges it from whatever the other callbacks have
 * stored by then.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dalberio.dayuwen_student.adapter.MineRecordAdapter;
import com.dalberio.dayuwen_student.base.DynamicFragment;
import com.dalberio.dayuwen_student.event.UpdateRecordRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.KnowledgeValueModel;
import com.dalberio.dayuwen_student.model.MineBadge;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.dalberio.dayuwen_student.model.PrestigeValueModel;
import com.dalberio.dayuwen_student.mvp.game_failure.MineRecordFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.MineRecordSuccessActivity;
import com.dalberio.dayuwen_student.mvp.record.all_badge.AllBadgeActivity;
import com.dalberio.dayuwen_student.mvp.record.all_record.AllRecordActivity;
import com.dalberio.dayuwen_student.mvp.record.history_all_record.HistoryAllRecordActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordRecordFragment extends DynamicFragment<RecordRecordPresenter> implements RecordRecordContract.View,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.record_top_ten_iv)
    ImageView recordTopTenIv;
    @BindView(R.id.record_top_ten_tv)
    TextView recordTopTenTv;
    @BindView(R.id.record_kemp_study_value)
    TextView recordKempStudyValue;
    @BindView(R.id.record_kemp_finish_book)
    TextView recordKempFinishBook;
    @BindView(R.id.record_kemp_iv)
    ImageView recordKempIv;
    @BindView(R.id.record_kemp_tv)
    TextView recordKempTv;
    @BindView(R.id.record_kemp_rl)
    LinearLayout recordKempRl;
    @BindView(R.id.record_history_records_iv)
    ImageView recordHistoryRecordsIv;
    @BindView(R.id.record_history_records_tv)
    TextView recordHistoryRecordsTv;
    @BindView(R.id.record_history_records_rl)
    LinearLayout recordHistoryRecordsRl;
    @BindView(R.id.record_continuous_check_in_iv)
    ImageView recordContinuousCheckInIv;
    @BindView(R.id.record_continuous_check_in_tv)
    TextView recordContinuousCheckInTv;
    @BindView(R.id.record_continuous_check_in_rl)
    LinearLayout recordContinuousCheckInRl;
    @BindView(R.id.iv_no_badge)
    ImageView ivNoBadge;
    @BindView(R.id.record_to_next_iv)
    ImageView recordToNextIv;
    @BindView(R.id.record_grade_iv)
    ImageView recordGradeIv;
    @BindView(R.id.record_grade_tv)
    TextView recordGradeTv;
    @BindView(R.id.record_prestige_value)
    TextView recordPrestigeValue;
    @BindView(R.id.record_challenge_history)
    TextView recordChallengeHistory;
    @BindView(R.id.record_upgrade_progress)
    ShapeCornersProgressBar recordUpgradeProgress;
    @BindView(R.id.record_upgrade_progress_hint)
    TextView recordUpgradeProgressHint;
    @BindView(R.id.record_all_record)
    TextView recordAllRecord;
    @BindView(R.id.record_all_record_rv)
    RecyclerView recordAllRecordRv;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.pl_tip_record)
    PromptLayout plTipRecord;
    /**
     * Set by loadPrestigeValueSuccess and otherwise null; showMineBadge reads it when deciding
     * whether the whole page is empty.
     */
    private PrestigeValueModel mPrestigeValueModel;
    /**
     * Set by loadKnowledgeValueSuccess; while null, the all-badge click is ignored.
     */
    private KnowledgeValueModel mKnowledgeValueModel;
    private MineRecordAdapter mMineRecordAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned; onItemClick indexes into it by adapter position.
     */
    private final List<MineRecord.ContentBean> mRecordData = new ArrayList<>();
    /**
     * Sent to AllBadgeActivity through a Serializable cast, which works because the object is an
     * ArrayList.
     */
    private final List<MineBadge> mBadgeList = new ArrayList<>();

    public static RecordRecordFragment getFragment() {
        return new RecordRecordFragment();
    }

    /**
     * A failed request puts the whole page into its network-error state, whichever part failed,
     * and also shows the message as a toast.
     */
    @Override
    public void showError(String msg) {
        plTip.showNetError();
        showToast(msg);
    }

    @Override
    protected RecordRecordPresenter createPresenter() {
        return new RecordRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_record;
    }

    /**
     * initView must run first, because initListener sets the click listener on the adapter that
     * initView creates.
     */
    @Override
    protected void initEventAndData(View in) {
        initView();
        initListener();
    }

    private void initView() {
        // The adapter receives mRecordData itself, so later edits to the list only need a notify
        // call.
        mMineRecordAdapter = new MineRecordAdapter(R.layout.item_record_rv, mRecordData);
        recordAllRecordRv.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAllRecordRv.setAdapter(mMineRecordAdapter);
    }

    private void initListener() {
        mMineRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData(true);
    }

    private void initData(boolean showLoading) {
        // Always asks for page 1 with a size of 5; showLoading is only passed through.
        mPresenter.getData(1, 5, showLoading);
    }

    /*****
     * 用户获取到自己的荣誉值
     ****/

    @Override
    public void loadPrestigeValueSuccess(PrestigeValueModel prestigeValueModel) {
        // Stored before the views are filled so showMineBadge can tell that prestige data arrived.
        mPrestigeValueModel = prestigeValueModel;
        recordPrestigeValue.setText(String.format(getStringById(R.string.prestige_value), prestigeValueModel.getMember().getPrestigeValue()));
        GlideUtil.loadPicture(prestigeValueModel.getRank().getIcon(), recordGradeIv);
        recordGradeTv.setText(prestigeValueModel.getRank().getName());
        // The bar's range is relative to the rank's lower bound: with min 100, max 300 and
        // prestige 180, the max becomes 200 and the progress becomes 80.
        recordUpgradeProgress.setMax(Integer.valueOf(prestigeValueModel.getRank().getMax()) - Integer.valueOf(prestigeValueModel.getRank().getMin()));
        recordUpgradeProgress.setProgress(Integer.valueOf(prestigeValueModel.getMember().getPrestigeValue()) - Integer.valueOf(prestigeValueModel.getRank().getMin()));
        // The points still needed are the rank max minus the current prestige: with the numbers
        // above, 300 - 180 = 120.
        recordUpgradeProgressHint.setText(String.format(
                getStringById(R.string.from_the_upgrade_also_need),
                Integer.valueOf(prestigeValueModel.getRank().getMax()) - Integer.valueOf(prestigeValueModel.getMember().getPrestigeValue())
        ));
    }

    /***
     * 获取知识点值
     */
    @Override
    public void loadKnowledgeValueSuccess(KnowledgeValueModel knowledgeValueModel) {
        // Stored first so the all-badge click and showMineBadge can see that knowledge data
        // arrived.
        mKnowledgeValueModel = knowledgeValueModel;
        GlideUtil.loadPicture(knowledgeValueModel.getKnowledge().getIcon(), recordTopTenIv);
        recordTopTenTv.setText(knowledgeValueModel.getKnowledge().getName());
        recordKempStudyValue.setText(String.format(getStringById(R.string.knowledge_value), knowledgeValueModel.getMember().getKnowledgeValue()));
    }

    /*****
     * 获取到挑战记录
     ****/
    @Override
    public void showMyLevelRecordPage(MineRecord results) {
        // The list is refilled in place and the adapter is then told to redraw it all, because the
        // adapter shares this list.
        mRecordData.clear();
        mRecordData.addAll(results.getContent());
        mMineRecordAdapter.notifyDataSetChanged();
        // plTipRecord covers only the record section; the whole page is handled by plTip in
        // showMineBadge.
        if (!mRecordData.isEmpty()) {
            plTipRecord.showContent();
        } else {
            plTipRecord.showEmpty();
        }
    }

    /*****
     * 获取知识点勋章
     *****/
    @Override
    public void showMineBadge(List<MineBadge> badgeBeanList) {
        // The list is copied for later use by the all-badge click; the tiles below read from the
        // argument, which has the same contents.
        mBadgeList.clear();
        mBadgeList.addAll(badgeBeanList);
        if (!mBadgeList.isEmpty()) {
            ivNoBadge.setVisibility(View.GONE);
            // The count shows the full number of badges, even though at most three tiles are
            // filled.
            recordKempFinishBook.setText(String.format(getStringById(R.string.finished_book_count), mBadgeList.size()));
            // The three slots are filled in order, and sizes above three fill all three slots
            // like size three; only the empty branch resets them to INVISIBLE.
            switch (mBadgeList.size()) {
                case 1:
                    recordKempRl.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(badgeBeanList.get(0).getImage(), recordKempIv);
                    recordKempTv.setText(badgeBeanList.get(0).getName());
                    break;
                case 2:
                    recordKempRl.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(badgeBeanList.get(0).getImage(), recordKempIv);
                    recordKempTv.setText(badgeBeanList.get(0).getName());

                    recordHistoryRecordsRl.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(badgeBeanList.get(1).getImage(), recordHistoryRecordsIv);
                    recordHistoryRecordsTv.setText(badgeBeanList.get(1).getName());
                    break;
                default:
                    recordKempRl.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(badgeBeanList.get(0).getImage(), recordKempIv);
                    recordKempTv.setText(badgeBeanList.get(0).getName());

                    recordHistoryRecordsRl.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(badgeBeanList.get(1).getImage(), recordHistoryRecordsIv);
                    recordHistoryRecordsTv.setText(badgeBeanList.get(1).getName());

                    recordContinuousCheckInRl.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(badgeBeanList.get(2).getImage(), recordContinuousCheckInIv);
                    recordContinuousCheckInTv.setText(badgeBeanList.get(2).getName());
                    break;
            }
        } else {
            ivNoBadge.setVisibility(View.VISIBLE);
            recordKempRl.setVisibility(View.INVISIBLE);
            recordHistoryRecordsRl.setVisibility(View.INVISIBLE);
            recordContinuousCheckInRl.setVisibility(View.INVISIBLE);
        }

        // The page counts as empty only when all four pieces are missing. Because this check runs
        // only here, the page-wide state changes only when badges arrive.
        if (mKnowledgeValueModel == null && mPrestigeValueModel == null && mRecordData.isEmpty() && mBadgeList.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @OnClick({R.id.record_all_badge_ll, R.id.record_challenge_history, R.id.record_all_record})
    public void onViewClicked(View view) {
        // The click sound plays for every bound click before dispatch, even when the badge click
        // is then ignored.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.record_all_badge_ll:
                // Needs loadKnowledgeValueSuccess to have run first; until then the tap does
                // nothing.
                if (mKnowledgeValueModel == null) {
                    break;
                }
                // The receiving activity must read the same extra keys, "KnowledgeValue" and
                // "BadgeList".
                startActivity(new Intent(mContext, AllBadgeActivity.class)
                        .putExtra("KnowledgeValue", mKnowledgeValueModel.getMember().getKnowledgeValue())
                        .putExtra("BadgeList", (Serializable) mBadgeList));
                break;
            case R.id.record_challenge_history:
                startActivity(new Intent(mContext, HistoryAllRecordActivity.class));
                break;
            case R.id.record_all_record:
                startActivity(new Intent(mContext, AllRecordActivity.class));
                break;
        }
    }

    /******
     * 跳转到冲关记录详情
     ******/

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into mRecordData because the adapter shows this same list.
        MineRecord.ContentBean bean = mRecordData.get(position);
        Intent intent = new Intent();
        // A passed record sends the whole bean as a Serializable in a Bundle; a failed one sends
        // only its totals and its id.
        if (bean.isPass()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MineRecord", bean);
            intent.putExtras(bundle);
            intent.setClass(mContext, MineRecordSuccessActivity.class);
        } else {
            intent.putExtra("totalNum", bean.getTotalNumber());
            intent.putExtra("rightNum", bean.getRightNumber());
            // getId() is parsed with Integer.parseInt, so an id that is not numeric throws
            // NumberFormatException here.
            intent.putExtra("recordId", Integer.parseInt(bean.getId()));
            intent.setClass(mContext, MineRecordFailedActivity.class);
        }
        startActivity(intent);
    }

    @Subscribe
    public void onSwitchRecordFragment(String flag) {
        if (flag.equals("SWITCH_RECORD_FRAGMENT")) {
            mPresenter.myLevelRecordPage(1, 5, false);
        }
    }

    /***
     * 收到刷新事件后重新加载数据
     ***/
    @Subscribe
    public void update(UpdateRecordRecordFragmentEvent event) {
        initData(false);
    }
}
