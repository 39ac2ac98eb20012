/*
 * Shows the paged battle history between the user and one schoolmate in a contest category, and
 * opens a battle's questions when the user picks one. The friend and the category come from the
 * intent. initData requests page mPageNumber, and showLevelRecord merges each page into mData and
 * refills the adapter from it. Choosing a battle stores its record id and pass name and requests
 * its questions; showContestBattleQuestionList then saves those values and starts
 * BattleBookDetailActivity.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ContestBattleDetailAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.model.ContestBattleDetail;
import com.dalberio.dayuwen_student.model.ContestFriend;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookDetailActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContestBattleDetailActivity extends DynamicActivity<ContestBattleDetailPresenter> implements ContestBattleDetailContract.View, ContestBattleDetailAdapter.OnContestBattleListener, OnRefreshLoadMoreListener, PromptLayout.OnReloadClick {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ContestBattleDetailAdapter mAdapter;

    private ContestFriend mContestFriend;
    private int mRecordId;
    private String mPassName;
    private int mCategoryId;

    /**
     * Pages are numbered from 1, and mPageSize is both the request size and the threshold that
     * showLevelRecord uses to detect the last page.
     */
    private int mPageNumber = 1;
    private int mPageSize = 10;
    /**
     * Holds every page loaded since the last reset to page 1; the adapter is refilled from it on
     * each response.
     */
    private final List<ContestBattleDetail.ContentBean> mData = new ArrayList<>();
    /**
     * Selects how showError reports: true gives the full net-error prompt, false only a toast. It
     * starts true and onBattle sets it false; nothing here sets it back, so once a battle has been
     * picked, later list errors also show as toasts.
     */
    private boolean isListError = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_battle_book;
    }

    @Override
    protected ContestBattleDetailPresenter createPresenter() {
        return new ContestBattleDetailPresenter();
    }

    @Override
    public void showError(String msg) {
        // Every error stops the spinners and disables load-more, whichever request failed; refresh
        // is disabled only under the net-error prompt, whose reload takes its place.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);

        if (isListError) {
            smartRefreshLayout.setEnableRefresh(false);
            plTip.showNetError();
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData(true);
        initListener();
    }

    private void initView() {
        initToolbar(getStringById(R.string.battle));
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        // initView reads the friend right away, so the ContestFriend extra must be present;
        // categoryId falls back to -1.
        mContestFriend = (ContestFriend) getIntent().getSerializableExtra("ContestFriend");
        mCategoryId = getIntent().getIntExtra("categoryId", -1);

        GlideUtil.loadPicture(mContestFriend.getAvatar(), ivAvatar);
        tvName.setText(mContestFriend.getNickname());
        tvPhone.setText(mContestFriend.getUsername());

        mAdapter = new ContestBattleDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData(boolean isShow) {
        // The friend id is held as a string and parsed here; a non-numeric id throws
        // NumberFormatException.
        mPresenter.levelRecord(mPageNumber, mPageSize, mCategoryId, Integer.parseInt(mContestFriend.getId()), isShow);
    }

    private void initListener() {
        mAdapter.setOnContestBattleListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        plTip.setOnReloadClick(this);
    }

    @Override
    public void showLevelRecord(ContestBattleDetail data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // 加载更多时保留已有数据
        if (mPageNumber == 1) {
            mData.clear();
        }
        // For example, two full pages append 10 items each, leaving 20 in mData; a refresh resets
        // the page to 1, and the next response starts over.
        mData.addAll(data.getContent());

        // The adapter's list is emptied and refilled with the whole accumulated list, not just the
        // new page.
        mAdapter.getData().clear();
        mAdapter.addData(mData);

        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }

        // A page shorter than mPageSize ends paging: 7 items turns load-more off, while exactly 10
        // leaves it on, so a total of 20 needs a third, empty request before paging stops.
        if (data.getContent().size() < mPageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showContestBattleQuestionList(List<BattleOther> data) {
        // A null or empty question list is ignored without feedback, and nothing is opened.
        if (data == null) return;
        if (data.isEmpty()) return;

        // The same values are written through SPUtil's editor and committed before startActivity,
        // and they are also passed as intent extras below.
        SPUtil.getEditor()
                .putInt("RECORDID", mRecordId)
                .putString("OTHERNAME", mContestFriend.getNickname())
                .putString("OTHERAVATAR", mContestFriend.getAvatar())
                .putBoolean("ISFUNCONTESTS", true) //功能赛成为标识
                .putString("BATTLE_PASSNAME", mPassName)
                .commit();

        Intent intent = new Intent(mContext, BattleBookDetailActivity.class);
        // The cast requires the list object to implement Serializable at run time; otherwise it
        // throws ClassCastException.
        intent.putExtra("BattleOther", (Serializable) data);
        intent.putExtra("recordId", mRecordId);
        intent.putExtra("otherName", mContestFriend.getNickname());
        intent.putExtra("otherAvatar", mContestFriend.getAvatar());
        intent.putExtra("IS_FUN_CONTESTS", true);   //功能赛成为标识
        intent.putExtra("passName", mPassName);
        startActivity(intent);
    }

    /**
     * @param passName 关卡名字
     */
    @Override
    public void onBattle(String passName, int recordId) {
        // Switched before the request, so a failed question-list request shows a toast instead of
        // replacing the list with the net-error prompt.
        isListError = false;
        //获取交战记录
        mRecordId = recordId;
        mPassName = passName;
        mPresenter.contestBattleQuestionList(mRecordId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so showLevelRecord sees a page above 1 and
        // appends instead of clearing.
        mPageNumber++;
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes showLevelRecord clear the data it has already collected.
        mPageNumber = 1;
        initData(false);
    }

    @Override
    public void onReload() {
        // Reload resets to page 1 like onRefresh, but passes isShow true, as the first load does.
        mPageNumber = 1;
        initData(true);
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
