/*
 * Shows a reading leaderboard in one of two modes, chosen by the "choose_book_to_read" intent
 * extra: a global board, or a per-book board when the extra holds a book name. initEventAndData
 * sets up the views, asks LeaderBoardPresenter for the first page and for the current user's own
 * entry, then wires pull-to-refresh, load-more and reload. Paged results from either mode arrive
 * in handle. handle accumulates them in mAllRankingData, puts the first three entries in the fixed
 * podium views and the rest in the RecyclerView. The user's own entry is drawn separately by
 * showMemberRank.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.leader_board;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.RankingAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Member;
import com.dalberio.dayuwen_student.model.Ranking;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardActivity extends DynamicActivity<LeaderBoardPresenter> implements LeaderBoardContract.View {

    @BindView(R.id.leader_board_second_avatar)
    CircleImageView leaderBoardSecondAvatar;
    @BindView(R.id.leader_board_second_name)
    TextView leaderBoardSecondName;
    @BindView(R.id.leader_board_second_fraction)
    TextView leaderBoardSecondFraction;
    @BindView(R.id.leader_board_second_rl)
    RelativeLayout leaderBoardSecondRl;
    @BindView(R.id.leader_board_first_avatar)
    CircleImageView leaderBoardFirstAvatar;
    @BindView(R.id.leader_board_first_name)
    TextView leaderBoardFirstName;
    @BindView(R.id.leader_board_first_fraction)
    TextView leaderBoardFirstFraction;
    @BindView(R.id.leader_board_first_rl)
    RelativeLayout leaderBoardFirstRl;
    @BindView(R.id.leader_board_third_avatar)
    CircleImageView leaderBoardThirdAvatar;
    @BindView(R.id.leader_board_third_name)
    TextView leaderBoardThirdName;
    @BindView(R.id.leader_board_third_fraction)
    TextView leaderBoardThirdFraction;
    @BindView(R.id.leader_board_third_rl)
    RelativeLayout leaderBoardThirdRl;
    @BindView(R.id.leader_board_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.leader_board_mine_rank)
    TextView leaderBoardMineRank;
    @BindView(R.id.leader_board_mine_avatar)
    CircleImageView leaderBoardMineAvatar;
    @BindView(R.id.leader_board_mine_name)
    TextView leaderBoardMineName;
    @BindView(R.id.leader_board_mine_fraction)
    TextView leaderBoardMineFraction;
    @BindView(R.id.rl_mine_ranking)
    RelativeLayout rlMineRanking;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;

    private RankingAdapter mAdapter;
    /**
     * Every entry loaded so far across pages, in the order the server returned them; it is reset
     * when a page-1 result arrives.
     */
    private List<Ranking.ContentBean> mAllRankingData = new ArrayList<>();
    /**
     * Backing list shared with mAdapter. It holds only the entries from index 3 on, because the
     * first three go to the podium views.
     */
    private List<Ranking.ContentBean> mData = new ArrayList<>();

    /**
     * Set only in book mode, from the "bookId" extra. In global mode it stays 0 and is never sent.
     */
    private int mBookId;
    /**
     * 1-based page of the next request. Load-more increments it before requesting; refresh and
     * reload reset it to 1.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    @Override
    protected LeaderBoardPresenter createPresenter() {
        return new LeaderBoardPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        plTip.showNetError();
        showToast(errorMsg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Mode test: if the extra equals the leaderboard title string, ignoring case, the global
        // board is shown. Any other value, including a missing extra, is treated as a book name.
        // initData and initDataWithOutDialog repeat the same test.
        if (getStringById(R.string.reading_related_leader_board).equalsIgnoreCase(getIntent().getStringExtra("choose_book_to_read"))) {
            initToolbar(R.string.reading_related_leader_board);
        } else {
            initToolbar("《" + getIntent().getStringExtra("choose_book_to_read") + "》"
                    + "闯关排行榜");
            // Book mode needs a "bookId" extra holding a decimal integer string; Integer.parseInt
            // throws otherwise.
            mBookId = Integer.parseInt(getIntent().getStringExtra("bookId"));
        }
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // The adapter keeps a reference to mData, so changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new RankingAdapter(mContext, mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Loads page pageNumber with the loading dialog and also requests the user's own entry. It is
     * used on first open and on reload.
     */
    private void initData() {
        if (getStringById(R.string.reading_related_leader_board).equalsIgnoreCase(getIntent().getStringExtra("choose_book_to_read"))) {
            mPresenter.leaderboard(pageNumber, pageSize, true);
            mPresenter.memberLB();
        } else {
            mPresenter.ranking(mBookId, pageNumber, pageSize, true);
            mPresenter.userRanking(mBookId);
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting so that handle appends the result; e.g.
                // after page 1, load-more requests page 2.
                pageNumber++;
                initDataWithOutDialog();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                initDataWithOutDialog();
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {

            @Override
            public void onReload() {
                pageNumber = 1;
                initData();
            }
        });
    }

    /**
     * Used by the pull gestures. It requests only the ranking page, without the dialog, and does
     * not refetch the user's own entry.
     */
    private void initDataWithOutDialog() {
        if (getStringById(R.string.reading_related_leader_board).equalsIgnoreCase(getIntent().getStringExtra("choose_book_to_read"))) {
            mPresenter.leaderboard(pageNumber, pageSize, false);
        } else {
            mPresenter.ranking(mBookId, pageNumber, pageSize, false);
        }
    }

    @Override
    public void showResult(Ranking ranking) {
        handle(ranking);
    }

    @Override
    public void showLeaderboard(Ranking ranking) {
        handle(ranking);
    }

    private void handle(Ranking ranking) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        plTip.showContent();
        // A page-1 result replaces the accumulated list; later pages append to it.
        if (pageNumber == 1) {
            mAllRankingData.clear();
        }
        mAllRankingData.addAll(ranking.getContent());
        // The branches fill the podium by size: one entry shows only first place, two show first
        // and second, three show all three.
        if (mAllRankingData.isEmpty()) {
            plTip.showEmpty();
        } else if (mAllRankingData.size() == 1) {
            showTopThree(View.VISIBLE, View.GONE, View.GONE);
            showFirstData(mAllRankingData);
        } else if (mAllRankingData.size() == 2) {
            showTopThree(View.VISIBLE, View.VISIBLE, View.GONE);
            showFirstData(mAllRankingData);
            showSecondData(mAllRankingData);
        } else if (mAllRankingData.size() == 3) {
            showTopThree(View.VISIBLE, View.VISIBLE, View.VISIBLE);
            showFirstData(mAllRankingData);
            showSecondData(mAllRankingData);
            showThirdData(mAllRankingData);
        } else {
            // More than three entries: mData is rebuilt from index 3 onward. Example with pageSize
            // 10: page 1 returns 10 entries, so mData gets 7 (indices 3–9). Page 2 returns 4, so
            // mAllRankingData grows to 14 and mData to 11.
            showTopThree(View.VISIBLE, View.VISIBLE, View.VISIBLE);
            showFirstData(mAllRankingData);
            showSecondData(mAllRankingData);
            showThirdData(mAllRankingData);
            mData.clear();
            for (int i = 0; i < mAllRankingData.size(); i++) {
                if (i >= 3) {
                    mData.add(mAllRankingData.get(i));
                }
            }
            mAdapter.notifyDataSetChanged();
            // A page shorter than pageSize is taken as the last one, so in the example above page
            // 2 (4 < 10) turns load-more off. Load-more is only switched in this branch.
            if (ranking.getContent().size() < pageSize) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void showUserRanking(Member member) {
        showMemberRank(member);
    }

    @Override
    public void showMemberLB(Member member) {
        showMemberRank(member);
    }

    private void showMemberRank(Member member) {
        // Hides the user's row when the response has no member. Otherwise avatar, nickname and
        // knowledge are set only when non-null, so a null field keeps the view's earlier content.
        // The rank from getLeader is always set.
        if (member.getMember() == null) {
            rlMineRanking.setVisibility(View.GONE);
        } else {
            rlMineRanking.setVisibility(View.VISIBLE);
            if (member.getMember().getAvatar() != null)
                GlideUtil.loadPicture(member.getMember().getAvatar(), leaderBoardMineAvatar);
            if (member.getMember().getNickname() != null)
                leaderBoardMineName.setText(member.getMember().getNickname());
            if (member.getMember().getKnowledge() != null)
                leaderBoardMineFraction.setText(member.getMember().getKnowledge());
            leaderBoardMineRank.setText(member.getLeader());
        }
    }

    private void showTopThree(int firstVisibility, int secondVisibility, int thirdVisibility) {
        // The three podium rows are toggled together; a slot that is GONE keeps its old text and
        // image until it is filled again.
        leaderBoardFirstRl.setVisibility(firstVisibility);//排行榜第一名排行条
        leaderBoardSecondRl.setVisibility(secondVisibility);//排行榜第二名排行条
        leaderBoardThirdRl.setVisibility(thirdVisibility);//排行榜第三名排行条
    }

    private void showFirstData(List<Ranking.ContentBean> content) {
        // Each of the three show methods reads a fixed index (0, 1 or 2), so callers must pass a
        // list at least that long; handle's size branches ensure this.
        GlideUtil.loadPicture(content.get(0).getAvatar(), leaderBoardFirstAvatar);
        leaderBoardFirstName.setText(content.get(0).getNickname());
        leaderBoardFirstFraction.setText(content.get(0).getKnowledge());
    }

    private void showSecondData(List<Ranking.ContentBean> content) {
        GlideUtil.loadPicture(content.get(1).getAvatar(), leaderBoardSecondAvatar);
        leaderBoardSecondName.setText(content.get(1).getNickname());
        leaderBoardSecondFraction.setText(content.get(1).getKnowledge());
    }

    private void showThirdData(List<Ranking.ContentBean> content) {
        GlideUtil.loadPicture(content.get(2).getAvatar(), leaderBoardThirdAvatar);
        leaderBoardThirdName.setText(content.get(2).getNickname());
        leaderBoardThirdFraction.setText(content.get(2).getKnowledge());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume paired with the onPause below for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_leader_board;
    }
}
