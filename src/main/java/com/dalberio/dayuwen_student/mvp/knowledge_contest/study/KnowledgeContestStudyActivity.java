/*
 * Shows a knowledge-contest category's summary screen. It reads the title and category id from the
 * launching intent, asks the presenter for that category's totals, and fills in the count and rank
 * when they arrive. The first load and the prompt layout's reload show the presenter's loading
 * dialog, while pull-to-refresh requests again without it. showTotal and showError are the
 * presenter's callbacks, and they switch the PromptLayout between its empty, content and
 * network-error states. Taps on the five image buttons play a sound and then open the leader
 * board, level list or battle screen, or show a toast.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.KnowledgeContestStudy;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board.AllLeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.battle.ContestBattleActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit.ContestLevelListActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class KnowledgeContestStudyActivity extends DynamicActivity<KnowledgeContestStudyPresenter>
        implements KnowledgeContestStudyContract.View, OnRefreshListener, PromptLayout.OnReloadClick {

    @BindView(R.id.contest_study_all_have_number)
    TextView contestStudyAllHaveNumber;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.contest_study_study_name)
    TextView contestStudyStudyName;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private String mTitle;
    private int mCategoryId;

    /**
     * Starts this screen. The extras "title" and "categoryId" are the keys initView reads back, so
     * the two places must keep matching names.
     */
    public static void open(Context context, String title, int categoryId) {

        Intent intent = new Intent(context, KnowledgeContestStudyActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);

        context.startActivity(intent);
    }

    /**
     * Presenter failure callback. It switches the prompt layout to its network-error state, whose
     * reload tap comes back through onReload, and also shows the message as a toast.
     */
    @Override
    public void showError(String msg) {

        plTip.showNetError();

        showToast(msg);
    }

    @Override
    protected KnowledgeContestStudyPresenter createPresenter() {
        return new KnowledgeContestStudyPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_knowledge_contest_study;
    }

    /**
     * Order matters: initView fills mTitle and mCategoryId before initData sends mCategoryId to
     * the presenter.
     */
    @Override
    protected void initEventAndData() {

        initView();

        initData();

        initListener();
    }

    private void initView() {
        mTitle = getIntent().getStringExtra("title");
        // Without a "categoryId" extra this falls back to -1, and that value is then sent to the
        // presenter as is.
        mCategoryId = getIntent().getIntExtra("categoryId", -1);

        initToolbar(mTitle);

        contestStudyStudyName.setText(mTitle);

        // Tints the pull-to-refresh header with the app's primary color.
        materialHeader.setColorSchemeColors(ContextCompat.getColor(
                mContext, R.color.colorPrimary));
    }

    private void initData() {

        // Passing true asks the subscriber to show its loading dialog for this first load.
        mPresenter.total(mCategoryId, true);
    }

    private void initListener() {

        smartRefreshLayout.setOnRefreshListener(this);

        plTip.setOnReloadClick(this);
    }

    /**
     * Every listed button plays the click sound first, including the two that only show a toast.
     */
    @OnClick({R.id.contest_study_leader_board_iv, R.id.contest_study_pass_iv, R.id.contest_study_battle_iv,
            R.id.contest_study_battle_end_iv, R.id.contest_study_monopoly_iv})
    public void onViewClicked(View view) {

        SoundPoolUtil.getSoundPoolUtil().play();

        switch (view.getId()) {

            case R.id.contest_study_leader_board_iv:

                Intent intent = new Intent(mContext, AllLeaderBoardActivity.class);
                // Passes the title under the key "is_all_leader_board" along with the category id,
                // so the leader board opens for this same category.
                intent.putExtra("is_all_leader_board", mTitle);
                intent.putExtra("categoryId", mCategoryId);
                startActivity(intent);
                break;

            case R.id.contest_study_pass_iv:

                ContestLevelListActivity.open(mContext, mTitle, mCategoryId);
                break;

            case R.id.contest_study_battle_iv:

                ContestBattleActivity.open(mContext, mCategoryId);
                break;

            case R.id.contest_study_monopoly_iv:
                showToast("功能开发中");
                break;

            case R.id.contest_study_battle_end_iv:
                showToast("功能开发中");
                break;
        }
    }

    /**
     * Presenter success callback. It ends any running refresh and re-enables pull-to-refresh
     * before updating the screen. A null model shows the empty state instead of the content.
     */
    @Override
    public void showTotal(KnowledgeContestStudy knowledgeContestStudy) {

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(true);

        if (knowledgeContestStudy == null) {
            plTip.showEmpty();
        } else {

            plTip.showContent();

            contestStudyAllHaveNumber.setText(knowledgeContestStudy.getCount());
            tvRank.setText(knowledgeContestStudy.getRank());
        }
    }

    /**
     * Pull-to-refresh reloads without the loading dialog (false), since the refresh header already
     * shows progress.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        mPresenter.total(mCategoryId, false);
    }

    /**
     * A reload tap on the error prompt repeats the first load, dialog included.
     */
    @Override
    public void onReload() {

        initData();
    }

    /**
     * Reports resume and pause to the analytics agent, keeping each onResume report paired with
     * the onPause report below.
     */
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
