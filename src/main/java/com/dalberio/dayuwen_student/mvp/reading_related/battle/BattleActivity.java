/*
 * Shows the level records of one book, page by page, and starts a battle for a tapped record.
 * Every request goes through BattlePresenter, and results come back to showLevelRecord,
 * showQuestionList or showError. pageNumber is set before each request and read again when the
 * reply arrives, to decide whether to replace or append rows. mCurrentPos is set on a tap and read
 * when the question list returns. A non-empty question list is written to SPUtil and also sent as
 * extras when BattleBookDetailActivity is launched.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.battle;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.BattleAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Battle;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookDetailActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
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

/**
 * 描述：闯关模式界面
 */
public class BattleActivity extends DynamicActivity<BattlePresenter>
        implements BattleContract.View {

    /**
     * Book id read from the "bookId" extra, or -1 when the extra is absent; it is sent unchanged
     * with every level-record request.
     */
    private int mBookId;

    @Override
    protected BattlePresenter createPresenter() {
        return new BattlePresenter();
    }

    /**
     * 1-based page of the latest request; showLevelRecord clears the rows when it is 1 and appends
     * otherwise, so it must be updated before the request goes out.
     */
    private int pageNumber = 1;

    /**
     * Used both as the request size and as the threshold that decides whether another page may
     * exist.
     */
    private int pageSize = 10;

    @BindView(R.id.battle_rv) RecyclerView mRecyclerView;
    @BindView(R.id.material_header) MaterialHeader materialHeader;
    @BindView(R.id.pl_tip) PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;


    /**
     * Rows shown by the list; it is passed to the BattleAdapter constructor, and each change to it
     * is followed by notifyDataSetChanged.
     */
    private List<Battle.ContentBean> mData = new ArrayList<>();

    private BattleAdapter mAdapter;

    /**
     * Index of the last tapped row, -1 until the first tap; showQuestionList reads the row at this
     * index.
     */
    private int mCurrentPos = -1;


    /**
     * Any failed request lands here; load-more is turned off until a later successful
     * level-record load, while refresh stays on so the user can pull to retry.
     */
    @Override
    public void showError(String message) {
        showToast(message);
        // The network-error prompt appears only when no rows are loaded, so rows from earlier
        // pages stay visible after a failed load-more.
        if (mData.isEmpty()) {
            plTip.showNetError();
        }
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initEventAndData() {
        // initView must run first because it reads mBookId and creates mAdapter, which both
        // initData and initListener use.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBookId = getIntent().getIntExtra("bookId", -1);
        // The book name comes from the "choose_book_to_read" extra; if that extra is absent,
        // string concatenation puts "null" between the brackets.
        initToolbar("《" + getIntent().getStringExtra("choose_book_to_read") + "》");
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.colorPrimary));
        mAdapter = new BattleAdapter(R.layout.item_battle_rv,mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initData() {
        // Only this first load passes true to show the dialog; refresh and load-more pass false.
        mPresenter.levelRecord(mBookId,pageNumber,pageSize,true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moving to the next page before the request means showLevelRecord sees a value
                // above 1 and appends the new rows.
                pageNumber++;
                mPresenter.levelRecord(mBookId,pageNumber,pageSize,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showLevelRecord clear the old rows instead of appending.
                pageNumber = 1;
                mPresenter.levelRecord(mBookId,pageNumber,pageSize,false);
            }
        });

        mAdapter.setOnBattleListener(new BattleAdapter.OnBattleListener() {
            @Override
            public void onBattle(int position) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mCurrentPos = position;
                // The row id is held as a string and parsed here; an id that is not numeric throws
                // NumberFormatException.
                mPresenter.questionList(Integer.parseInt(mData.get(position).getId()));
            }
        });

    }

    @Override
    public void showQuestionList(List<BattleOther> list) {
        // A null or empty question list does nothing: no navigation and no message.
        if(list == null) {
            return;
        }
        if(list.isEmpty()) {
            return;
        }
        /**
         * 存入一些paly需要的信息
         */
        SPUtil.getEditor()
                .putInt("RECORDID", Integer.parseInt(mData.get(mCurrentPos).getId()))//recordid
                .putString("OTHERNAME", mData.get(mCurrentPos).getNickname())//otherName
                .putString("OTHERAVATAR", mData.get(mCurrentPos).getAvatar())//otherAvatar
                .putString("BATTLE_PASSNAME",getIntent().getStringExtra("choose_book_to_read")+mData.get(mCurrentPos).getLevelName())//passName
                .putBoolean("ISFUNCONTESTS",false)//是否是趣味pk
                .commit();
        // The same record id, opponent name, avatar and pass name are stored in SPUtil above and
        // sent again here as extras; the cast means the list's runtime class must be Serializable.
        Intent intent = new Intent(mContext, BattleBookDetailActivity.class);
        intent.putExtra("BattleOther", (Serializable) list);
        intent.putExtra("recordId", Integer.parseInt(mData.get(mCurrentPos).getId()));//recordid
        intent.putExtra("otherName",mData.get(mCurrentPos).getNickname());//otherName
        intent.putExtra("otherAvatar",mData.get(mCurrentPos).getAvatar());//otherAvatar
        // The pass name is the book name with the level name appended directly, with no separator.
        intent.putExtra("passName",getIntent().getStringExtra("choose_book_to_read")+mData.get(mCurrentPos).getLevelName());//passName
        startActivity(intent);
    }

    @Override
    public void showLevelRecord(final Battle battle) {
        // Both indicators are finished because this reply may answer either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // Page 1 means the first load or a pull-to-refresh, so the old rows are replaced instead
        // of appended to.
        if(pageNumber == 1) {
            mData.clear();
        }
        mData.addAll(battle.getContent());
        mAdapter.notifyDataSetChanged();

        // The empty prompt depends on the whole list, so a later page that returns nothing leaves
        // earlier rows on screen.
        if(mData.isEmpty()) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
        }

        // With pageSize 10, a page of 7 rows turns load-more off; a page of exactly 10 keeps it
        // on, even if the next page turns out empty.
        if(battle.getContent().size() < pageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the MobclickAgent analytics library; these two calls are
        // paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_battle;
    }
}
