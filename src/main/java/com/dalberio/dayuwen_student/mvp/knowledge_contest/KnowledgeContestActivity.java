/*
 * Shows the knowledge-contest list. On start the activity asks KnowledgeContestPresenter for the
 * list, and the presenter answers through list() on success or showError() on failure. A
 * pull-to-refresh or the error prompt's reload sends the same request again: the first load and
 * the reload pass true for the dialog flag, and a pull passes false. The activity owns mData,
 * which the adapter renders, and list() rebuilds it in place. The adapter reports item taps and
 * the two ranking buttons back here, and each one opens another screen.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.KnowledgeContestAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.KnowledgeContest;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board.AllLeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record.ContestMyRecordActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study.KnowledgeContestStudyActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeContestActivity extends DynamicActivity<KnowledgeContestPresenter>
        implements KnowledgeContestContract.View, KnowledgeContestAdapter.OnCommonItemClickListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    private KnowledgeContestAdapter mAdapter;
    /**
     * Given to the adapter in initView and refilled in place by list(), so the adapter always
     * reads this same list. Being final keeps that shared reference fixed.
     */
    private final List<KnowledgeContest> mData = new ArrayList<>();

    /**
     * 打开Activity
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, KnowledgeContestActivity.class));
    }

    @Override
    public void showError(String error) {
        // A failed load ends the pull animation as failed and disables pull-to-refresh, so after
        // an error the list comes back through the error prompt's reload.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setEnableRefresh(false);
        plTip.showNetError();
        showToast(error);
    }

    @Override
    protected KnowledgeContestPresenter createPresenter() {
        return new KnowledgeContestPresenter();
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar(R.string.official_official_knowledge_contest);
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new KnowledgeContestAdapter(mContext, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // Passing true asks the presenter's subscriber to show its dialog on the first load.
        // onRefresh passes false because the pull header already shows progress.
        mPresenter.showList(true);
    }

    private void initListener() {
        mAdapter.setOnCommonItemClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                mPresenter.showList(true);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_knowledge_contest;
    }

    @Override
    public void list(List<KnowledgeContest> data) {
        smartRefreshLayout.finishRefresh();
        // Refresh is switched back on here because showError turns it off after a failed load.
        smartRefreshLayout.setEnableRefresh(true);
        mData.clear();
        // Index 0 always holds a blank KnowledgeContest, so server entries start at index 1. For
        // example, three returned contests give four adapter items.
        mData.add(new KnowledgeContest());// 占位项
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }
    }

    @Override
    public void onAllRanking() {
        // The extra value 全平台 puts AllLeaderBoardActivity into platform-wide mode. No categoryId
        // is sent, because that screen reads one only for other values.
        startActivity(new Intent(mContext, AllLeaderBoardActivity.class)
                .putExtra("is_all_leader_board", "全平台"));
    }

    @Override
    public void onMineRanking() {
        start2Activity(null, ContestMyRecordActivity.class);
    }

    // item点击
    @Override
    public void onItemClick(KnowledgeContest.ChildrenBean bean) {
        SoundPoolUtil.getSoundPoolUtil().play();// 播放音效
        // Integer.parseInt throws NumberFormatException when the bean's id is not a decimal
        // integer string, so ids must stay numeric.
        KnowledgeContestStudyActivity.open(mContext, bean.getName(), Integer.parseInt(bean.getId()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the whole list with the dialog flag off, and list() replaces the old
        // entries rather than appending to them.
        mPresenter.showList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page tracking needs onResume and onPause to be paired on every visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
