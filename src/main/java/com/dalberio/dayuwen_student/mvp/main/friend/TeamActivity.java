/*
 * Shows the user's team summary: a badge for pending invitations, the team name and up to five
 * member avatars, all loaded through TeamPresenter. initData requests the data on every onStart,
 * on each pull-to-refresh and on each UpdateTeamActivityEvent. loadTeamListSuccess stores the
 * reply in result, and the click handlers later read it to decide where to go. isInitLoadData
 * marks the first successful load. Only before it is the loading dialog requested and the error
 * layout shown or hidden, so a later failure keeps the old content and only shows a toast.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.event.UpdateTeamActivityEvent;
import com.dalberio.dayuwen_student.model.TeamModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * description :我的团队
 */

public class TeamActivity extends DynamicActivity<TeamPresenter> implements TeamContract.View {
    @BindView(R.id.team_new_team_count_rl)
    RelativeLayout rlNewTeamNotification;       //新的团队邀请

    @BindView(R.id.team_create_iv)
    ImageView teamCreateIv;                     //新建团队

    @BindView(R.id.team_new_team_count_tv)
    TextView tvNewTeam;                         //新的团队邀请数量

    @BindView(R.id.team_member_avatar_first)
    CircleImageView teamMemberAvatarFirst;

    @BindView(R.id.team_member_avatar_second)
    CircleImageView teamMemberAvatarSecond;

    @BindView(R.id.team_member_avatar_third)
    CircleImageView teamMemberAvatarThird;

    @BindView(R.id.team_member_avatar_fourth)
    CircleImageView teamMemberAvatarFourth;

    @BindView(R.id.team_member_avatar_fifth)
    CircleImageView teamMemberAvatarFifth;

    @BindView(R.id.my_team_name)
    TextView myTeamName;                         //我的团队名称

    @BindView(R.id.ll_team_detail)
    LinearLayout llTeamDetail;                  //我的团队详情

    /**
     * Set to true after the first successful load and never reset. It controls both the loading
     * dialog and the error layout.
     */
    private boolean isInitLoadData = false;

    /**
     * Holds the last team reply. It is null until the first success, and clickNewTeamNotification
     * checks for that before navigating.
     */
    private TeamModel result;

    /**
     * Starts this screen with no extras. Its data is fetched in onStart, not passed in.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, TeamActivity.class));
    }

    @Override
    protected TeamPresenter createPresenter() {
        return new TeamPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The refresh indicator is stopped on failure as well as on success, so a failed
        // pull-to-refresh does not keep spinning.
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // Before any data has loaded, the error layout covers the empty screen. After that the old
        // content stays visible and only the toast reports the failure.
        if (!isInitLoadData) {
            showErrorLayout();
        }
    }

    @Override
    public void loadTeamListSuccess(TeamModel result) {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (!isInitLoadData) {
            hideErrorLayout();
        }
        this.result = result;
        isInitLoadData = true;
        // With a count of 3, the badge text is the new_team_notification_count format filled with
        // "3". A count of 0 or less hides the badge.
        if (result.getTeamInvitationQuantity() > 0) {
            tvNewTeam.setText(
                    String.format(getString(R.string.new_team_notification_count),
                            String.valueOf(result.getTeamInvitationQuantity())));
            rlNewTeamNotification.setVisibility(View.VISIBLE);
        } else {
            rlNewTeamNotification.setVisibility(View.GONE);
        }
        // initTeamInfo reads the result field, so it must run after the assignment above.
        initTeamInfo();
    }

    /**
     * 初始化团队信息
     */
    private void initTeamInfo() {
        // A null team hides the whole detail row, so the member list is read only when a team
        // exists.
        if (result.getMyFriends()==null){
            llTeamDetail.setVisibility(View.GONE);
        }else {
            llTeamDetail.setVisibility(View.VISIBLE);
            myTeamName.setText(result.getMyFriends().getName());
            List<TeamModel.Member> memberList = result.getMyFriends().getMemberList();
            // Sizes 1 to 3 hide the avatar slots beyond the member count; size 4 or more, and 0,
            // hide nothing. The fifth slot is hidden here until a fifth member shows it.
            teamMemberAvatarSecond.setVisibility(View.VISIBLE);
            teamMemberAvatarThird.setVisibility(View.VISIBLE);
            teamMemberAvatarFourth.setVisibility(View.VISIBLE);
            teamMemberAvatarFifth.setVisibility(View.GONE);
            switch (memberList.size()) {
                case 1:
                    teamMemberAvatarSecond.setVisibility(View.GONE);
                    teamMemberAvatarThird.setVisibility(View.GONE);
                    teamMemberAvatarFourth.setVisibility(View.GONE);
                    break;
                case 2:
                    teamMemberAvatarThird.setVisibility(View.GONE);
                    teamMemberAvatarFourth.setVisibility(View.GONE);
                    break;
                case 3:
                    teamMemberAvatarFourth.setVisibility(View.GONE);
                    break;
            }
            // Indices 0 to 4 each load one avatar into their slot. Higher indices match no case
            // and are skipped, so at most five avatars appear. The first slot is never hidden
            // here, and with an empty list it keeps whatever image it had before.
            for (int i = 0; i < memberList.size(); i++) {
                switch (i) {
                    case 0:
                        GlideUtil.loadAvatarPic(TeamActivity.this, memberList.get(0).getAvatar(), teamMemberAvatarFirst);
                        break;
                    case 1:
                        GlideUtil.loadAvatarPic(TeamActivity.this, memberList.get(1).getAvatar(), teamMemberAvatarSecond);
                        break;
                    case 2:
                        GlideUtil.loadAvatarPic(TeamActivity.this, memberList.get(2).getAvatar(), teamMemberAvatarThird);
                        break;
                    case 3:
                        GlideUtil.loadAvatarPic(TeamActivity.this, memberList.get(3).getAvatar(), teamMemberAvatarFourth);
                        break;
                    case 4:
                        // This is the only place the fifth slot is made visible again after the
                        // GONE set before the switch.
                        teamMemberAvatarFifth.setVisibility(View.VISIBLE);
                        GlideUtil.loadAvatarPic(TeamActivity.this, memberList.get(4).getAvatar(), teamMemberAvatarFifth);
                        break;
                }
            }

        }
    }

    @Override
    protected void initEventAndData() {
        // Only the toolbar, error layout and refresh listener are set up here. The first request
        // comes from onStart.
        initToolbar("我的团队");
        initErrorLayout("暂无数据");
        initRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    private void initData() {
        // The loading dialog is requested only until the first successful load, so later refreshes
        // and event-driven reloads run without it. The token comes from shared preferences, with
        // an empty-string default.
        mPresenter.loadTeamList((String) SPUtil.get("register_login_user_token", ""), !isInitLoadData);
    }

    /**
     * 收到团队更新事件后，刷新当前数据
     */
    @Subscribe
    public void updateLayout(UpdateTeamActivityEvent event) {
        // @Subscribe registers this method with RxBus for UpdateTeamActivityEvent posts. The
        // event's content is ignored and the whole list is fetched again.
        initData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team;
    }

    @Override
    protected void onStart() {
        // Reloading on every onStart refreshes the summary after returning from the create, detail
        // or verify screens.
        initData();
        super.onStart();
    }

    @OnClick({R.id.team_create_iv, R.id.ll_team_detail})
    public void onViewClicked(View view) {
        // The click sound plays for every handled view before the destination is chosen.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.team_create_iv:
                //新建团队
                CreateTeamActivity.open(mContext);
                break;
            case R.id.ll_team_detail:
                // Leaders open TeamDetailActivity, where members can be removed and the team
                // dissolved; others open TeamDetailHeadActivity. Both receive the team name as
                // toolbar_name, which TeamDetailActivity uses as its title.
                if (result.isLeader()){
                    startActivity(new Intent(mContext, TeamDetailActivity.class).putExtra("toolbar_name",result.getMyFriends().getName()));
                }else {
                    startActivity(new Intent(mContext, TeamDetailHeadActivity.class).putExtra("toolbar_name",result.getMyFriends().getName()));
                }
                break;
        }
    }


    @OnClick(R.id.team_new_team_count_rl)
    void clickNewTeamNotification() {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Before the first successful load, a tap only plays the sound.
        if (result != null) {
            // The badge is hidden locally as soon as it is tapped. The next load shows it again if
            // invitations remain.
            if (result.getTeamInvitationQuantity() > 0)
                rlNewTeamNotification.setVisibility(View.GONE);
            startActivity(new Intent(mContext, TeamVerifyActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs so the analytics library can time
        // this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
