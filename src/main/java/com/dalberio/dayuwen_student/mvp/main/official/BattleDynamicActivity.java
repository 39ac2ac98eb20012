/*
 * Shows a paged list of friends' level-passing records and lets the user open one record's
 * questions. The presenter fills the list through showLevelRecordList, with refresh, reload and
 * load-more setting pageNumber before each request. Tapping an item's battle action remembers its
 * position and asks for that record's questions; on success the record's details are stored in
 * preferences and BattleBookDetailActivity opens. The isListInterfaceError flag tells showError
 * whether the list or the question request failed, which decides between the network error prompt
 * and turning pull to refresh back on.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.BattleDynamicAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.BattleDynamic;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookDetailActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BattleDynamicActivity extends DynamicActivity<BattleDynamicPresenter> implements BattleDynamicContract.View, BattleDynamicAdapter.OnBattleListener, OnRefreshLoadMoreListener, PromptLayout.OnReloadClick {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    /**
     * Backing list shared with the adapter; it is changed in place so the adapter sees every
     * update after notifyDataSetChanged.
     */
    private List<BattleDynamic.ContentBean> mData = new ArrayList<>();
    private BattleDynamicAdapter mAdapter;

    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Set true only by initData and false only by onBattle; showError reads it to choose how a
     * failure is shown.
     */
    private boolean isListInterfaceError;//是否是list接口

    /**
     * Position of the item last tapped in onBattle; showQuestionList reads that record from mData.
     */
    private int mCurrentPos;

    @Override
    protected BattleDynamicPresenter createPresenter() {
        return new BattleDynamicPresenter();
    }

    @Override
    public void showError(String msg) {
        // Both gestures are stopped as failed and disabled first, so a list failure leaves only
        // the prompt's reload path, while any other failure turns pull to refresh back on.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        if (isListInterfaceError) {
            plTip.showNetError();
        } else {
            smartRefreshLayout.setEnableRefresh(true);
        }
        showToast(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_battle_dynamic;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();

    }

    private void initView() {
        initToolbar("好友闯关动态");

        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        mAdapter = new BattleDynamicAdapter(R.layout.item_battle_dynamic, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        isListInterfaceError = true;
        // The first load is the only list request that asks for the loading dialog.
        mPresenter.levelRecordList(pageNumber, pageSize, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        plTip.setOnReloadClick(this);
        mAdapter.setOnBattleListener(this);
    }

    @Override
    public void showLevelRecordList(BattleDynamic battleDynamic) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        smartRefreshLayout.setEnableRefresh(true);

        // Page one replaces the list, as after a refresh or reload; later pages append.
        if (pageNumber == 1) {
            mData.clear();
        }

        mData.addAll(battleDynamic.getContent());
        mAdapter.notifyDataSetChanged();

        if (mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }

        // a full page means there may be more to load
        if (pageSize <= battleDynamic.getContent().size()) {
            // For example, with pageSize 10 a page of 10 items keeps load-more on, while a page of
            // 7 turns it off.
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void showQuestionList(List<BattleOther> battleOtherList) {
        // The tapped record's id, nickname, avatar and book-plus-level name are written to
        // preferences before the detail screen starts; the same values also travel as intent
        // extras.
        SPUtil.getEditor()
                .putInt("RECORDID", Integer.parseInt(mData.get(mCurrentPos).getId()))
                .putString("OTHERNAME", mData.get(mCurrentPos).getNickname())
                .putString("OTHERAVATAR", mData.get(mCurrentPos).getAvatar())
                .putString("BATTLE_PASSNAME", mData.get(mCurrentPos).getBookName() + mData.get(mCurrentPos).getLevelName())
                .putBoolean("ISFUNCONTESTS", false)
                .commit();
        Intent intent = new Intent(mContext, BattleBookDetailActivity.class);
        // The cast fails at runtime if the returned list is not Serializable.
        intent.putExtra("BattleOther", (Serializable) battleOtherList);
        intent.putExtra("recordId", Integer.parseInt(mData.get(mCurrentPos).getId()));
        intent.putExtra("otherName", mData.get(mCurrentPos).getNickname());
        intent.putExtra("otherAvatar", mData.get(mCurrentPos).getAvatar());
        intent.putExtra("passName", mData.get(mCurrentPos).getBookName() + mData.get(mCurrentPos).getLevelName());
        startActivity(intent);
    }

    @Override
    public void onBattle(int position) {
        // Marks any failure that follows as coming from the question request rather than the list.
        isListInterfaceError = false;
        mCurrentPos = position;
        mPresenter.questionList(Integer.parseInt(mData.get(position).getId()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        mPresenter.levelRecordList(pageNumber, pageSize, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh and reload both restart from page one without the dialog, so showLevelRecordList
        // clears the old items.
        pageNumber = 1;
        mPresenter.levelRecordList(pageNumber, pageSize, false);
    }

    @Override
    public void onReload() {
        pageNumber = 1;
        mPresenter.levelRecordList(pageNumber, pageSize, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page's resume and pause to the Umeng analytics agent, after the base class
        // handling.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
