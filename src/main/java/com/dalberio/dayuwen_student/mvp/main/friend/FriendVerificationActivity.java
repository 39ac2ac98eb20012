/*
 * Lists incoming friend requests and lets the student accept one. Loading goes through initData,
 * which asks FriendVerificationPresenter for page 1 with a page size of 10, using the token stored
 * under "register_login_user_token". Results arrive in getFriendApplyListSuccess or showError.
 * Tapping agree on a row records its position and sends an "agree" answer. When handleFriendApply
 * is called back, the list reloads and an UpdateFriendFragmentEvent tells FriendFragment to
 * refresh.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.FriendVerificationAdapter;
import com.dalberio.dayuwen_student.base.BaseViewHolder;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateFriendFragmentEvent;
import com.dalberio.dayuwen_student.model.FriendVerificationModel;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:好友验证
 */
public class FriendVerificationActivity extends DynamicActivity<FriendVerificationPresenter> implements FriendVerificationContract.View {

    @BindView(R.id.activity_friend_verification_rv)
    RecyclerView activityFriendVerificationRv;
    /**
     * Backing list handed to the adapter in initRv. currentPosition indexes into it.
     */
    private List<FriendVerificationModel> mData = new ArrayList<>();
    private FriendVerificationAdapter mAdapter;

    /**
     * The page to request next. It is reset to 1 before each load and advanced to 2 afterwards.
     */
    private int currentPageNumber = 1;
    private static final int MAX_PAGE_SIZE = 10;

    /**
     * Turns true on the first successful load. Until then, loads show a dialog and errors show the
     * error layout.
     */
    private boolean isInitLoadData = false;
    /**
     * Adapter position of the last row whose agree button was tapped.
     */
    private int currentPosition;
    private boolean isHaveTeam;

    @Override
    protected FriendVerificationPresenter createPresenter() {
        return new FriendVerificationPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_friend_verification;
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            showErrorLayout();

        }
    }

    @Override
    public void getFriendApplyListSuccess(List<FriendVerificationModel> list) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        isInitLoadData = true;
        // Fresh results replace the adapter's data through setData.
        mAdapter.setData(list);
    }

    @Override
    public void getMoreFriendApplyListSuccess(List<FriendVerificationModel> list) {
        // Marks the row at currentPosition as agreed. It then swaps that row's buttons directly on
        // its view holder, without rebinding the row.
        mData.get(currentPosition).setStatus("agree");
        BaseViewHolder holder = (BaseViewHolder) activityFriendVerificationRv.findViewHolderForAdapterPosition(currentPosition);
        holder.getView(R.id.item_friend_agree).setVisibility(View.VISIBLE);
        holder.getView(R.id.item_friend_challenge_btn).setVisibility(View.GONE);
    }

    @Override
    public void handleFriendApply(String msg) {
        // The reload refreshes this list. The event reaches FriendFragment's updateLayout, so its
        // counts and friends reload too.
        initData();
        RxBus.get().post(new UpdateFriendFragmentEvent());
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.activity_friend_verification);
        initErrorLayout("暂无数据");

        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        initRv();
        initData();
    }

    private void initData() {
        currentPageNumber = 1;
        // isLoadMore is false because this is a first-page load. The dialog shows only before the
        // first success.
        mPresenter.getFriendApplyList(currentPageNumber, MAX_PAGE_SIZE, (String) SPUtil.get("register_login_user_token", ""), false, !isInitLoadData);
        // After the call, the counter points at page 2 for any later page request.
        currentPageNumber++;
    }


    private void initRv() {
        activityFriendVerificationRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendVerificationAdapter(this, mData, R.layout.item_friend_list_item);
        mAdapter.setOnAgreeListener(new FriendVerificationAdapter.OnAgreeListener() {
            @Override
            public void agree(FriendVerificationModel model, int position) {
                // The position is stored before the request so the later callback can find the
                // row.
                currentPosition = position;
                mPresenter.handleFriendApply(model.getId(), "agree", (String) SPUtil.get("register_login_user_token", ""));

            }
        });
        activityFriendVerificationRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent is told about each resume and pause of this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
