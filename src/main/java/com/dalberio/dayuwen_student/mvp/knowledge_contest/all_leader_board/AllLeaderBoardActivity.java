/*
 * Shows a paged ranking board, either platform-wide or for one category, together with the
 * logged-in user's own rank. The intent extra is_all_leader_board selects the mode, and initData,
 * refresh and initEventAndData each compare that extra again. Every load sends two requests, one
 * for a list page and one for the user's rank. List results go through setData, which replaces the
 * list on page 1 and appends on later pages. Rank results go through showMineRanking, which fills
 * or hides the pinned row. pageNumber is the shared paging state, and refresh, load-more and
 * reload change it before each request.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AllLeaderBoardAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.AllLeaderBoard;
import com.dalberio.dayuwen_student.model.MemberPlatform;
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

/**
 * 排行榜
 */
public class AllLeaderBoardActivity extends DynamicActivity<AllLeaderBoardPresenter> implements AllLeaderBoardContract.View {
    @BindView(R.id.all_leader_board_rv)
    RecyclerView mRecyclerView;
    // 普通成员排名
    @BindView(R.id.all_leader_board_ordinary_rank)
    TextView allLeaderBoardOrdinaryRank;
    // 排名名次图片
    @BindView(R.id.all_leader_board_superb_rank)
    ImageView allLeaderBoardSuperbRank;
    // 头像
    @BindView(R.id.all_leader_board_ordinary_avatar)
    CircleImageView allLeaderBoardOrdinaryAvatar;
    // 昵称
    @BindView(R.id.all_leader_board_ordinary_name)
    TextView allLeaderBoardOrdinaryName;
    // 积分
    @BindView(R.id.all_leader_board_ordinary_fraction)
    TextView allLeaderBoardOrdinaryFraction;
    // 排名内容
    @BindView(R.id.all_leader_board_ordinary_rl)
    RelativeLayout allLeaderBoardOrdinaryRl;
    @BindView(R.id.all_leader_board_name)
    TextView allLeaderBoardName;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    /**
     * Shared with the adapter, which reads this same list object. Pages accumulate in it until a
     * page-1 load clears it.
     */
    private List<AllLeaderBoard.ContentBean> mData = new ArrayList<>();
    private AllLeaderBoardAdapter mAdapter;
    // 分页
    private int pageNumber = 1;
    /**
     * Sent as the page size, and also used to decide whether more pages remain. A returned page
     * shorter than 10 turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Set only in category mode, and -1 when the intent has no categoryId. In platform mode it
     * stays 0 and is never sent.
     */
    private int mCategoryId;

    /**
     * 绑定布局
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_all_leader_board;
    }

    /**
     * 绑定presenter
     */
    @Override
    protected AllLeaderBoardPresenter createPresenter() {
        return new AllLeaderBoardPresenter();
    }

    /**
     * 初始化事件和数据
     */
    @Override
    protected void initEventAndData() {
        // The mode test ignores case. Any other value becomes the title, so the extra 诗词 gives the
        // title 诗词排行榜. A missing extra also takes this branch, because equalsIgnoreCase(null) is
        // false.
        if ("全平台"
                .equalsIgnoreCase(getIntent().getStringExtra("is_all_leader_board"))) {
            initToolbar(R.string.all_leader_board_toolbar_name);
        } else {// 其他类别
            initToolbar(getIntent().getStringExtra("is_all_leader_board") + "排行榜");
            mCategoryId = getIntent().getIntExtra("categoryId", -1);
        }
        initView();
        initData();
        initListener();
    }

    private void initView() {
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mAdapter = new AllLeaderBoardAdapter(mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The first load sends the page request and the rank request together with the dialog flag on.
     * Their answers arrive separately, in either order.
     */
    private void initData() {
        if ("全平台"
                .equalsIgnoreCase(getIntent().getStringExtra("is_all_leader_board"))) {// 平台
            mPresenter.platformLeader(pageNumber, pageSize, true);
            mPresenter.memberPlatform(true);// 查询当前登录用户的平台排名
        } else {// 其他类别
            mPresenter.categoryLeader(mCategoryId, pageNumber, pageSize, true);
            mPresenter.memberCategoryLeader(mCategoryId, true);// 查询当前登录用户的类别排名
        }
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before asking for it, so setData sees pageNumber
                // above 1 and appends.
                pageNumber++;
                refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes setData clear mData before adding the fresh page.
                pageNumber = 1;
                refresh();
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // A reload from the error prompt behaves like a pull refresh and starts again at
                // page 1.
                pageNumber = 1;
                refresh();
            }
        });
    }

    /**
     * Repeats initData's requests for the current pageNumber with the dialog off. The user's rank
     * is fetched again on every page, not only on refresh.
     */
    private void refresh() {
        if ("全平台"
                .equalsIgnoreCase(getIntent().getStringExtra("is_all_leader_board"))) {// 平台
            mPresenter.platformLeader(pageNumber, pageSize, false);
            mPresenter.memberPlatform(false);// 查询当前登录用户的平台排名
        } else {// 其他类别
            mPresenter.categoryLeader(mCategoryId, pageNumber, pageSize, false);
            mPresenter.memberCategoryLeader(mCategoryId, false);// 查询当前登录用户的类别排名
        }
    }

    /**
     * 错误提示
     */
    @Override
    public void showError(String error) {
        // Both pull gestures are turned off, so after a failure only the prompt's reload can start
        // a new load. setData and showMineRanking turn refresh back on later.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        plTip.showNetError();
        showToast(error);
    }

    /**
     * 平台排名数据
     **/
    @Override
    public void showPlatformLeader(List<AllLeaderBoard.ContentBean> data) {
        // Platform and category lists share setData, so both modes page in the same way.
        setData(data);
    }

    private void setData(List<AllLeaderBoard.ContentBean> data) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);
        // An empty first page shows the empty prompt and leaves load-more as it was. An empty
        // later page appends nothing and turns load-more off.
        if (data.isEmpty() && pageNumber == 1) {
            plTip.showEmpty();
        } else {
            plTip.showContent();
            // Example: page 1 with 10 items replaces the list and keeps load-more on. Page 2 with
            // 4 items is appended, giving 14 rows, and 4 < 10 turns load-more off.
            if (pageNumber == 1) mData.clear();
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            if (data.size() < pageSize) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /**
     * 当前登录用户的平台排名
     **/
    @Override
    public void showMemberPlatform(MemberPlatform data) {
        showMineRanking(data);
    }

    /**
     * The rank answer also ends the refresh animation, since it may arrive after the list answer.
     * With no member the whole pinned row is hidden.
     */
    private void showMineRanking(MemberPlatform data) {
        smartRefreshLayout.finishRefresh();
        if (data.getMember() == null) {
            allLeaderBoardOrdinaryRl.setVisibility(View.GONE);
        } else {
            allLeaderBoardOrdinaryRl.setVisibility(View.VISIBLE);
            int leader = data.getLeader();
            // Ranks 1 to 3 replace the number with a medal image. Any other rank, for example 7,
            // hides the image and shows the text "7".
            if (leader == 1) {
                allLeaderBoardOrdinaryRank.setVisibility(View.GONE);
                allLeaderBoardSuperbRank.setVisibility(View.VISIBLE);
                allLeaderBoardSuperbRank.setImageResource(R.drawable.all_leader_board_first);
            } else if (leader == 2) {
                allLeaderBoardOrdinaryRank.setVisibility(View.GONE);
                allLeaderBoardSuperbRank.setVisibility(View.VISIBLE);
                allLeaderBoardSuperbRank.setImageResource(R.drawable.all_leader_board_second);
            } else if (leader == 3) {
                allLeaderBoardOrdinaryRank.setVisibility(View.GONE);
                allLeaderBoardSuperbRank.setVisibility(View.VISIBLE);
                allLeaderBoardSuperbRank.setImageResource(R.drawable.all_leader_board_third);
            } else {
                allLeaderBoardSuperbRank.setVisibility(View.GONE);
                allLeaderBoardOrdinaryRank.setVisibility(View.VISIBLE);
                allLeaderBoardOrdinaryRank.setText(String.valueOf(leader));
            }
            // When the avatar cannot be loaded, the no-login avatar drawable is shown instead.
            GlideUtil.loadPicture(data.getMember().getAvatar(), allLeaderBoardOrdinaryAvatar, R.drawable.official_toolbar_no_login_avatar);
            allLeaderBoardOrdinaryName.setText(data.getMember().getNickname());
            allLeaderBoardOrdinaryFraction.setText(data.getMember().getPoints());
        }
    }

    /**
     * 类别排名数据
     **/
    @Override
    public void showCategoryLeader(List<AllLeaderBoard.ContentBean> data) {
        setData(data);
    }

    /**
     * 查询当前登录用户的类别排名
     **/
    @Override
    public void showMemberCategoryLeader(MemberPlatform data) {
        // Both rank callbacks share showMineRanking, because both deliver a MemberPlatform.
        showMineRanking(data);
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
