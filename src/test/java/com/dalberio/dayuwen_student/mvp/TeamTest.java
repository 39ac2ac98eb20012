package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.main.friend.AddFriendActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.CreateTeamActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.TeamActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.TeamDetailActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.TeamDetailHeadActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.TeamVerifyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Teams: my team, creating one, the leader's and a member's detail, invitations. */
public class TeamTest extends FriendAreaTest {

    private static final String MEMBER_TEAM = "{\"code\":0,\"errmsg\":\"\",\"data\":{\"teamInvitationQuantity\":0,"
            + "\"leader\":false,\"myFriends\":{\"name\":\"猎豹队\",\"memberList\":[{\"avatar\":\"\"}]}}}";

    private TeamActivity teams() {
        MainActivity main = friendTab();
        click(main, R.id.friend_team_iv);
        TeamActivity team = follow(main, TeamActivity.class);
        waitForCall("app/member/team/myTeam.htm");
        return team;
    }

    @Test
    public void myTeamShowsTheTeamAndOpensTheLeadersDetail() {
        TeamActivity team = teams();
        String shown = texts(team);
        assertTrue(shown, shown.contains("飞鹰队\n"));
        assertTrue(shown, shown.contains("1条新的团队邀请\n"));
        assertEquals(View.GONE, team.findViewById(R.id.team_member_avatar_fourth).getVisibility());
        click(team, R.id.ll_team_detail);
        TeamDetailActivity detail = follow(team, TeamDetailActivity.class);
        waitForCall("app/member/team/myTeamDetail.htm");
        assertTrue(texts(detail).startsWith("飞鹰队\n"));
    }

    @Test
    public void aMemberOpensTheDetailWithExitAndAddsATeammateAsFriend() {
        api.setReply("app/member/team/myTeam.htm", MEMBER_TEAM);
        TeamActivity team = teams();
        assertEquals(View.GONE, team.findViewById(R.id.team_new_team_count_rl).getVisibility());
        click(team, R.id.ll_team_detail);
        TeamDetailHeadActivity detail = follow(team, TeamDetailHeadActivity.class);
        waitForCall("app/member/team/myTeamDetail.htm");
        settle();
        assertEquals(View.VISIBLE, inRow(detail, "小明", R.id.tv_team_leader).getVisibility());
        assertEquals(View.GONE, inRow(detail, "张小明", R.id.btn_add_friend).getVisibility());

        inRow(detail, "陈晨", R.id.btn_add_friend).performClick();
        AddFriendActivity add = follow(detail, AddFriendActivity.class);
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        assertEquals("13800138008", api.last("app/member/friends/findMemberByPhoneOrNickname.htm").params.get("param"));
        click(add, R.id.add_friend_add_btn);
        waitForCall("app/member/friends/applicantFriend.htm");
        assertEquals("106", api.last("app/member/friends/applicantFriend.htm").params.get("memberId"));
        assertEquals("好友申请已发送", toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void exitingATeamAsksFirst() {
        api.setReply("app/member/team/myTeam.htm", MEMBER_TEAM);
        TeamActivity team = teams();
        click(team, R.id.ll_team_detail);
        TeamDetailHeadActivity detail = follow(team, TeamDetailHeadActivity.class);
        waitForCall("app/member/team/myTeamDetail.htm");

        click(detail, R.id.btn_dissolve);
        PopupWindow ask = popup();
        assertEquals("确定退出团队？", ((TextView) ask.getContentView().findViewById(R.id.delete_dialog_title)).getText());
        assertFalse(detail.findViewById(R.id.btn_dissolve).isClickable());
        ask.getContentView().findViewById(R.id.delete_dialog_cancel_rl).performClick();
        idle();
        assertNull(popup());
        assertTrue(detail.findViewById(R.id.btn_dissolve).isClickable());
        assertNull(api.last("app/member/team/quitTeam.htm"));

        click(detail, R.id.btn_dissolve);
        popup().getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/team/quitTeam.htm");
        StandInApi.Call quit = api.last("app/member/team/quitTeam.htm");
        assertEquals("9", quit.params.get("teamId"));
        assertEquals("token-13800138000", quit.params.get("token"));
        assertEquals("已退出团队", toast());
        assertTrue(detail.isFinishing());
    }

    private void choose(CreateTeamActivity create, String name) {
        inRow(create, name, R.id.ll_selector_team).performClick();
        idle();
    }

    @Test
    public void creatingATeamNeedsAMemberWithoutATeamAndAName() {
        TeamActivity team = teams();
        click(team, R.id.team_create_iv);
        CreateTeamActivity create = follow(team, CreateTeamActivity.class);
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        assertTrue(texts(create).startsWith("添加团队\n完成\n"));

        click(create, R.id.create_dynamic);
        assertEquals("至少选择一人", toast());
        choose(create, "李华");
        assertEquals("该成员已有团队！", toast());
        assertFalse(((CheckBox) inRow(create, "李华", R.id.cb_choose)).isChecked());
        choose(create, "张小明");
        choose(create, "Amy");
        choose(create, "Amy");
        assertTrue(((CheckBox) inRow(create, "张小明", R.id.cb_choose)).isChecked());

        click(create, R.id.create_dynamic);
        Dialog named = ShadowDialog.getLatestDialog();
        named.findViewById(R.id.tv_create_team_confirm).performClick();
        assertEquals("请输入团队名称", toast());
        ((EditText) named.findViewById(R.id.et_team_name)).setText(" 飞鹰队 ");
        named.findViewById(R.id.tv_create_team_confirm).performClick();
        waitForCall("app/member/team/addTeam.htm");
        StandInApi.Call call = api.last("app/member/team/addTeam.htm");
        assertEquals("memberId=102&teamName=%E9%A3%9E%E9%B9%B0%E9%98%9F&token=token-13800138000", call.body);
        assertEquals("团队创建成功", toast());
        assertTrue(create.isFinishing());
    }

    private TeamDetailActivity leaderDetail() {
        TeamActivity team = teams();
        click(team, R.id.ll_team_detail);
        TeamDetailActivity detail = follow(team, TeamDetailActivity.class);
        waitForCall("app/member/team/myTeamDetail.htm");
        settle();
        return detail;
    }

    @Test
    public void theLeaderAddsOnlyFriendsNotInvitedYet() {
        TeamDetailActivity detail = leaderDetail();
        click(detail, R.id.btn_add);
        CreateTeamActivity add = follow(detail, CreateTeamActivity.class);
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        assertTrue(texts(add).startsWith("添加团员\n"));
        choose(add, "周杰");
        assertEquals("该成员已被邀请过，无法再邀请！", toast());
        choose(add, "张小明");
        click(add, R.id.create_dynamic);
        waitForCall("app/member/team/invitationTeamMember.htm");
        StandInApi.Call call = api.last("app/member/team/invitationTeamMember.htm");
        assertEquals("102", call.params.get("memberId"));
        assertEquals("9", call.params.get("teamId"));
        assertEquals("邀请已发送", toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void theLeaderRemovesAMemberAndDissolvesAfterConfirming() {
        TeamDetailActivity detail = leaderDetail();
        assertEquals(View.VISIBLE, inRow(detail, "小明", R.id.btn_head).getVisibility());
        assertEquals(View.GONE, inRow(detail, "小明", R.id.btn_out).getVisibility());

        inRow(detail, "陈晨", R.id.btn_out).performClick();
        PopupWindow ask = popup();
        assertEquals("确定移出该成员？", ((TextView) ask.getContentView().findViewById(R.id.delete_dialog_title)).getText());
        api.reset();
        ask.getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/team/removeTeamMember.htm");
        StandInApi.Call remove = api.last("app/member/team/removeTeamMember.htm");
        assertEquals("107", remove.params.get("memberId"));
        assertEquals("9", remove.params.get("teamId"));
        assertEquals("已移除该队员", toast());
        waitForCall("app/member/team/myTeamDetail.htm");

        click(detail, R.id.btn_dissolve);
        ask = popup();
        assertEquals("确定解散团队？", ((TextView) ask.getContentView().findViewById(R.id.delete_dialog_title)).getText());
        ask.getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/team/disbandTeam.htm");
        assertEquals("token-13800138000", api.last("app/member/team/disbandTeam.htm").params.get("token"));
        assertEquals("团队已解散", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void agreeingToAnInvitationJoinsAndReloadsMyTeam() {
        TeamActivity team = teams();
        click(team, R.id.team_new_team_count_rl);
        assertEquals(View.GONE, team.findViewById(R.id.team_new_team_count_rl).getVisibility());
        TeamVerifyActivity verify = follow(team, TeamVerifyActivity.class);
        waitForCall("app/member/team/myTeamInvitation.htm");
        settle();
        assertTrue(texts(verify).contains("猎豹队\n陈晨 邀请你加入团队\n同意\n"));

        api.reset();
        inRow(verify, "猎豹队", R.id.item_friend_challenge_btn).performClick();
        waitForCall("app/member/team/agreeOrRejectTeamInvitation.htm");
        StandInApi.Call call = api.last("app/member/team/agreeOrRejectTeamInvitation.htm");
        assertEquals("agree", call.params.get("status"));
        assertEquals("33", call.params.get("teamInvitationId"));
        assertEquals("已加入团队", toast());
        assertTrue(verify.isFinishing());
        waitForCall("app/member/team/myTeam.htm");
    }

    private static int avatars(TeamActivity team) {
        int shown = 0;
        for (int id : new int[]{R.id.team_member_avatar_first, R.id.team_member_avatar_second, R.id.team_member_avatar_third,
                R.id.team_member_avatar_fourth, R.id.team_member_avatar_fifth}) {
            if (team.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    @Test
    public void aTeamShowsOneAvatarPerMemberUpToFive() {
        assertEquals(3, avatars(teams()));
        api.setReply("app/member/team/myTeam.htm", MEMBER_TEAM.replace("{\"avatar\":\"\"}",
                "{\"avatar\":\"\"},{\"avatar\":\"\"},{\"avatar\":\"\"},{\"avatar\":\"\"},{\"avatar\":\"\"},{\"avatar\":\"\"}"));
        assertEquals(5, avatars(teams()));
    }
}
