/*
 * Lists team invitations for the logged-in user and lets the user accept one. initEventAndData
 * sets up the toolbar, error layout and pull-to-refresh, then initData asks TeamVerifyPresenter
 * for the first page. The answer arrives in loadTeamInvitationSuccess or showError. Accepting
 * sends an agree request; on success the screen posts UpdateTeamActivityEvent on RxBus and closes.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.TeamVerifyAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateTeamActivityEvent;
import com.dalberio.dayuwen_student.http.PageData;
import com.dalberio.dayuwen_student.model.TeamInvitationModel;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TeamVerifyActivity extends DynamicActivity<TeamVerifyPresenter> implements TeamVerifyContract.View {
    @BindView(R.id.simple_list_rv)
    RecyclerView simpleListRv;

    private List<TeamInvitationModel> mData = new ArrayList<>();
    /**
     * Page size sent with each invitation request.
     */
    private static final int PAGE_SIZE = 10;

    private int currentPageNumber = 1;
    private TeamVerifyAdapter mAdapter;
    private PageData<TeamInvitationModel> result;
    private boolean isInitLoadData = false;

    @Override
    protected TeamVerifyPresenter createPresenter() {
        return new TeamVerifyPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Before the first success, a failure shows the error layout; afterwards only the toast
        // appears and the old list stays.
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void loadTeamInvitationSuccess(PageData<TeamInvitationModel> result) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;
        // The list shown is the content of the returned page, and the adapter is rebuilt around
        // it.
        mData = result.getContent();
        initRv();
    }

    @Override
    public void handleTeamInvitationSuccess(String result) {
        showToast(result);
        // The event is posted before finish, so subscribers registered for UpdateTeamActivityEvent
        // learn of the accepted invitation.
        RxBus.get().post(new UpdateTeamActivityEvent());
        finish();
    }

    @Override
    protected void initEventAndData() {
        initToolbar("我的团队");
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        simpleListRv.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    private void initData() {
        // Every load, including a pull-to-refresh, starts again from page 1; after the call the
        // counter reads 2.
        currentPageNumber = 1;
        // The last argument is true only until the first success; the presenter receives it as
        // isLoading.
        mPresenter.loadTeamInvitation(currentPageNumber, PAGE_SIZE, (String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
        currentPageNumber++;
    }

    private void initRv() {
        mAdapter = new TeamVerifyAdapter(this, mData, R.layout.item_team_verify);
        mAdapter.setOnAgreeJoinTeamListener(new TeamVerifyAdapter.OnAgreeJoinTeamListener() {
            @Override
            public void agree(TeamInvitationModel data) {
                // The action string agree and the invitation's id are sent with the token; this
                // screen sends no other action.
                mPresenter.handleTeamInvitation("agree", data.getId(), (String) SPUtil.get("register_login_user_token", ""));
            }
        });

        simpleListRv.setAdapter(mAdapter);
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

    @Override
    protected int getLayout() {
        return R.layout.activity_team_verify;
    }
}
