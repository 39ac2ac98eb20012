/*
 * Shows the members of the user's team, opens AddFriendActivity for a chosen member, and lets the
 * user quit the team after a confirmation popup. initEventAndData sets up the toolbar, error
 * layout and pull-to-refresh, then initData asks TeamDetailHeadPresenter for the team using the
 * saved login token. The presenter answers through loadTeamDetailSuccess, which stores the model
 * and rebuilds the list, or through showError. The quit request uses the id of the stored model,
 * so a detail load must have succeeded first.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.dalberio.dayuwen_student.adapter.TeamDetailHeadAdapter;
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

public class TeamDetailHeadActivity extends DynamicActivity<TeamDetailHeadPresenter> implements TeamDetailHeadContract.View {
    @BindView(R.id.toolbar_back_icon)
    ImageView toolbarBackIcon;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_module_name)
    TextView toolbarModuleName;
    @BindView(R.id.simple_list_rv)
    RecyclerView simpleListRv;
    @BindView(R.id.btn_dissolve)
    ClickEffectTextView btnDissolve;

    /**
     * Points at the member list of the last loaded model; each success replaces the reference
     * rather than copying into it.
     */
    private List<TeamDetailModel.Member> mData = new ArrayList<>();
    private TeamDetailHeadAdapter mAdapter;
    /**
     * Stays false until the first successful load. It decides whether errors show the full error
     * layout, and whether the presenter is asked for a loading dialog.
     */
    private boolean isInitLoadData = false;

    /**
     * Holds the last loaded team; showExitDialog reads its id when the user confirms quitting.
     */
    private TeamDetailModel result;
    private CustomPopupWindow mPopupWindow;

    @Override
    protected int getLayout() {
        return R.layout.activity_team_detail_head;
    }

    @Override
    protected TeamDetailHeadPresenter createPresenter() {
        return new TeamDetailHeadPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        // A failed pull-to-refresh must still stop the refresh spinner.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Once data has been shown, a later failure only shows a toast and keeps the old list on
        // screen instead of covering it with the error layout.
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void loadTeamDetailSuccess(TeamDetailModel result) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;

        isInitLoadData = true;
        mData = result.getMemberList();
        // A new adapter is built on every load, so the add-friend listener is attached again each
        // time.
        initRv();
    }

    @Override
    public void quitTeamSuccess(String result) {
        showToast(result);
        finish();
    }

    private void initRv() {
        mAdapter = new TeamDetailHeadAdapter(R.layout.item_team_detail_head, mData);
        simpleListRv.setAdapter(mAdapter);


        mAdapter.setOnAddFriendListener(new TeamDetailHeadAdapter.OnAddFriendListener() {
            @Override
            public void onAdd(TeamDetailModel.Member userModel) {
                // Only the member's username goes to AddFriendActivity, under the extra key
                // intent_new_friend_name.
                startActivity(new Intent(mContext, AddFriendActivity.class)
                        .putExtra("intent_new_friend_name", userModel.getUsername())
                );
            }
        });
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // The toolbar title comes from the toolbar_name extra of the launching intent.
        initToolbar(intent.getStringExtra("toolbar_name"));
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        simpleListRv.setLayoutManager(new LinearLayoutManager(mContext));
        initData();
    }

    private void initData() {
        // The second argument is true only before the first success: the initial load passes true,
        // and a later pull-to-refresh passes false.
        mPresenter.loadTeamDetail((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    @OnClick(R.id.btn_dissolve)
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.btn_dissolve:
                // Disabling the button blocks a second popup while one is open; the popup's close
                // listener turns it back on.
                btnDissolve.setClickable(false);
                showExitDialog();
                break;
        }
    }

    private void showExitDialog() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm1 = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm1);
        // Integer math sizes the popup from the screen. For example, a 1080 by 1920 display gives
        // 1080*4/5 = 864 px wide and 1920/4 = 480 px high.
        mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentViewId(R.layout.dialog_delete)
                .setWidth(dm1.widthPixels * 4 / 5)
                .setHeight(dm1.heightPixels / 4)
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
                .showAtLocation(R.layout.activity_shopping_cart, Gravity.CENTER, 0, 0);
        ((TextView) mPopupWindow.getChildView(R.id.delete_dialog_title)).setText(getStringById(R.string.team_exit));
        // The shared delete dialog layout is reused with the quit texts, so its hint line is made
        // visible explicitly here.
        mPopupWindow.getChildView(R.id.delete_dialog_hint).setVisibility(View.VISIBLE);
        ((TextView) mPopupWindow.getChildView(R.id.delete_dialog_hint)).setText(getStringById(R.string.team_exit_hint));
        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_cancel_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPoolUtil.getSoundPoolUtil().play();
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setChildOnClickListener(R.id.delete_dialog_confirm_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPoolUtil.getSoundPoolUtil().play();
                // The popup closes before the quit request goes out; quitTeamSuccess later shows
                // the reply and finishes the activity.
                mPopupWindow.dismiss();
                mPresenter.quitTeam(result.getId(), (String) SPUtil.get("register_login_user_token", ""));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics agent is told of each resume and pause so it can track time spent on
        // this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
