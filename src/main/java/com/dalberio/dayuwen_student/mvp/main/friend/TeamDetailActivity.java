/*
 * Shows the members of a team the user leads and lets them add members, remove one member or
 * dissolve the team, each through TeamDetailPresenter. initData loads the detail on every onStart
 * and pull-to-refresh. A success stores the reply in result and rebuilds the list adapter; a
 * removal triggers a reload; dissolving closes the screen. Removal and dissolving both confirm
 * through a popup sized from the screen metrics, and mPopupWindow holds whichever popup was built
 * last. isInitLoadData limits the loading dialog and the error layout to the time before the first
 * successful load.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.TeamDetailAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.TeamDetailModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.CustomPopupWindow;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * description :   我创建的团队
 */

public class TeamDetailActivity extends DynamicActivity<TeamDetailPresenter> implements TeamDetailContract.View {
    @BindView(R.id.simple_list_rv)
    RecyclerView simpleListRv;

    @BindView(R.id.btn_add)
    ClickEffectTextView btnAdd;

    @BindView(R.id.btn_dissolve)
    ClickEffectTextView btnDissolve;

    @BindView(R.id.toolbar_back_icon)
    ImageView toolbarBackIcon;

    @BindView(R.id.toolbar_module_name)
    TextView toolbarModuleName;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    /**
     * Replaced as a whole by each loaded member list rather than filled in place.
     */
    private List<TeamDetailModel.Member> mData = new ArrayList<>();
    private TeamDetailAdapter mAdapter;
    /**
     * Shared by the dissolve and remove dialogs. Each button listener dismisses whatever popup
     * this field holds when it runs.
     */
    private CustomPopupWindow mPopupWindow;
    private boolean isInitLoadData = false;

    /**
     * The latest team detail. It is null before the first success, which the add button checks
     * for, and its id is sent when a member is removed.
     */
    private TeamDetailModel result;

    @Override
    protected TeamDetailPresenter createPresenter() {
        return new TeamDetailPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // The error layout covers only an empty first load; later failures only show a toast.
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void loadTeamDetailSuccess(TeamDetailModel result) {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;
        // A new adapter is built on every load instead of updating the old one, so the list state
        // resets after each refresh or removal.
        mData = result.getMemberList();
        initRv();
    }

    @Override
    public void removeMemberSuccess(String operation) {
        showToast(operation);
        // The list is fetched again from the server rather than the row being removed locally.
        initData();
    }

    @Override
    public void deleteTeamSuccess(String operation) {
        showToast(operation);
        // After dissolving there is no team to show, so the screen closes. The summary screen
        // beneath reloads in its own onStart.
        finish();
    }

    private void initRv() {
        mAdapter = new TeamDetailAdapter(R.layout.item_team_detail, mData);
        mAdapter.setOnRemoveMemberListener(new TeamDetailAdapter.OnRemoveMemberListener() {
            @Override
            public void remove(TeamDetailModel.Member member) {
                // Only the member id is passed here. The team id is read from result when the
                // removal is confirmed.
                showRemoveDialog(member.getId());
            }
        });
        simpleListRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEventAndData() {
        // The title comes from the toolbar_name extra set by the caller; getStringExtra gives null
        // if that extra is missing.
        initToolbar(getIntent().getStringExtra("toolbar_name"));
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // The layout manager is set once here, while a new adapter is attached on every load in
        // initRv.
        simpleListRv.setLayoutManager(new LinearLayoutManager(mContext));
    }
    private void initData(){
        // The token comes from shared preferences, with an empty-string default. The loading
        // dialog is requested only before the first successful load.
        mPresenter.loadTeamDetail((String) SPUtil.get("register_login_user_token",""),!isInitLoadData);
    }

    @Override
    protected void onStart() {
        initData();
        super.onStart();
    }

    @OnClick({R.id.btn_add, R.id.btn_dissolve})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.btn_add:
                // Before the first load there is no team id to add members to, so the tap is
                // ignored.
                if (result == null)
                    break;
                // CreateTeamActivity receives current_team_id, the id of the team shown here.
                startActivity(new Intent(mContext, CreateTeamActivity.class).putExtra("current_team_id",result.getId()));
                break;
            case R.id.btn_dissolve:
                // The button stays disabled while the popup is open so repeated taps cannot stack
                // popups. The popup's close listener enables it again.
                btnDissolve.setClickable(false);
                showDissolveDialog();
                break;
        }

    }

    /**
     * 解散团队
     */
    private void showDissolveDialog() {
        // The popup is 4/5 of the screen wide and 1/4 high. On a 1080 by 1920 display that is 864
        // by 480 pixels, centred.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentViewId(R.layout.dialog_delete)
                .setWidth(metrics.widthPixels * 4 / 5)
                .setHeight(metrics.heightPixels / 4)
                .setFocusable(true)
                .setTouchable(true)
                .setActivityAndAlpha(this, 0.5f)
                .setAnimationStyle(-1)
                .setOnPWClosedListener(new CustomPopupWindow.OnPWClosedListener() {
                    @Override
                    public void onPwClosed() {
                        btnDissolve.setClickable(true);
                    }
                })
                .build()
                .showAtLocation(R.layout.activity_team_detail, Gravity.CENTER, 0, 0);
        ((TextView) mPopupWindow.getChildView(R.id.delete_dialog_title)).setText(getStringById(R.string.team_dissolve));
        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_cancel_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_confirm_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request, and deleteTeamSuccess later finishes
                // the activity.
                mPopupWindow.dismiss();
                mPresenter.deleteTeam((String) SPUtil.get("register_login_user_token", ""));
            }
        });
    }

    /**
     * 删除团队成员
     */
    private void showRemoveDialog(String memberId) {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        // Unlike the dissolve dialog, this one sets no close listener, because no button was
        // disabled to open it.
        mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentViewId(R.layout.dialog_delete)
                .setWidth(metrics.widthPixels * 4 / 5)
                .setHeight(metrics.heightPixels / 4)
                .setFocusable(true)
                .setTouchable(true)
                .setActivityAndAlpha(this, 0.5f)
                .setAnimationStyle(-1)
                .build()
                .showAtLocation(R.layout.activity_team_detail, Gravity.CENTER, 0, 0);
        ((TextView) mPopupWindow.getChildView(R.id.delete_dialog_title)).setText(getStringById(R.string.team_remove));
        // The hint line is made visible only for removal.
        mPopupWindow.getChildView(R.id.delete_dialog_hint).setVisibility(View.VISIBLE);
        ((TextView) mPopupWindow.getChildView(R.id.delete_dialog_hint)).setText(getStringById(R.string.team_remove_hint));
        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_cancel_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_confirm_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
                // memberId is captured from the adapter callback. result is read at confirmation
                // time for the team id.
                mPresenter.removeMember(memberId,result.getId(),(String) SPUtil.get("register_login_user_token", ""));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired so the analytics library can time this
        // page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
