/*
 * Shows the user's past feedback as a paged list with pull-to-refresh and load-more, opens a
 * detail screen for a tapped row, and starts the submission screen from the add button.
 * mPageNumber is shared state: each request path sets it first. showFeedbackList then reads it to
 * decide whether to replace or append rows, and the size of the returned page decides whether
 * load-more stays on.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.FeedbackListAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.FeedbackListEntity;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FeedbackListActivity extends DynamicActivity<FeedbackListPresenter> implements FeedbackListContract.View {

    @BindView(R.id.material_header)
    MaterialHeader materialHeader;
    @BindView(R.id.simple_list_rv)
    RecyclerView simpleListRv;
    @BindView(R.id.pl_tip)
    PromptLayout plTip;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private FeedbackListAdapter mFeedbackListAdapter;
    /**
     * Rows requested per page, and also the threshold showFeedbackList uses to judge whether more
     * pages may exist.
     */
    private int mPageSize = 10;
    /**
     * One-based page of the latest request. Refresh, reload and the bus event reset it to 1;
     * load-more increments it.
     */
    private int mPageNumber = 1;

    public static void open(Context context) {
        Intent intent = new Intent(context, FeedbackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected FeedbackListPresenter createPresenter() {
        return new FeedbackListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back_list;
    }

    @Override
    protected void initEventAndData() {
        // initView must run before initListener, which attaches the item click listener to the
        // adapter that initView creates.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        initToolbar("反馈列表");
        materialHeader.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mFeedbackListAdapter = new FeedbackListAdapter();
        simpleListRv.setLayoutManager(new LinearLayoutManager(mContext));
        simpleListRv.setAdapter(mFeedbackListAdapter);
    }

    private void initData() {
        // Only this first load passes true for showDialog; every other request passes false.
        mPresenter.getFeedbackList(mPageNumber, mPageSize, true);
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page. For example, after pages 1 and 2 have loaded this asks
                // for page 3, and the result is appended.
                mPageNumber += 1;
                mPresenter.getFeedbackList(mPageNumber, mPageSize, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showFeedbackList clear the adapter before adding the fresh
                // first page.
                mPageNumber = 1;
                mPresenter.getFeedbackList(mPageNumber, mPageSize, false);
            }
        });
        plTip.setOnReloadClick(new PromptLayout.OnReloadClick() {
            @Override
            public void onReload() {
                mPageNumber = 1;
                mPresenter.getFeedbackList(mPageNumber, mPageSize, false);
            }
        });

        mFeedbackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's entity, which the detail screen receives as a
                // Serializable extra.
                FeedbackListDetailActivity.open(mContext, mFeedbackListAdapter.getData().get(position));
            }
        });
    }

    @OnClick(R.id.iv_add_feedback)
    public void onViewClicked() {
        start2Activity(null, FeedbackActivity.class);
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showFeedbackList(List<FeedbackListEntity> feedbackListEntities) {
        // Both finish calls run on every result, so whichever gesture started the request stops
        // its animation.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableRefresh(true);

        // Page 1 replaces the current rows; any other page is appended to them.
        if (mPageNumber == 1)
            mFeedbackListAdapter.getData().clear();
        mFeedbackListAdapter.addData(feedbackListEntities);
        // Checks all rows held by the adapter, so an empty later page keeps earlier rows visible.
        if (mFeedbackListAdapter.getData().isEmpty())
            plTip.showEmpty();
        else plTip.showContent();

        // A short page counts as the last one. With mPageSize 10, a page of 7 rows turns load-more
        // off and a page of exactly 10 leaves it on, so a full final page needs one more request
        // before load-more turns off.
        if (feedbackListEntities.size() < mPageSize) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Subscribe
    public void refreshData(String tag) {
        if (tag.equals("REFRESH_FEED_BACK_LIST")) {
            mPageNumber = 1;
            mPresenter.getFeedbackList(mPageNumber, mPageSize, false);
        }
    }
}
