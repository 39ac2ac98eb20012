/*
 * Drives the team screens reached from the friend tab and checks both their requests and the state
 * they show. In the starting data the user leads a team of three and has one pending invitation
 * from another team. The helpers build on that data: memberDetail dissolves the user's own team,
 * accepts that invitation and opens the detail a member sees. Joining a team by invitation and
 * creating a team are refused while the user is still in a team, so those flows first dissolve it.
 * teamsAgain opens a new team screen so that such changes can be read from a fresh load.
 */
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

    /**
     * Opens my team through the team icon of the friend tab and returns once its first myTeam
     * request has been made. It does not clear earlier calls, so callers that need api.last for a
     * later request clear the calls themselves.
     */
    private TeamActivity teams() {
        MainActivity main = friendTab();
        click(main, R.id.friend_team_iv);
        TeamActivity team = follow(main, TeamActivity.class);
        waitForCall("app/member/team/myTeam.htm");
        return team;
    }

    /** My team as the screen shows it when it opens again. */
    private TeamActivity teamsAgain() {
        api.calls().clear();
        // A new TeamActivity is started instead of going back to an earlier one, so everything it
        // shows comes from a fresh myTeam reply.
        TeamActivity team = open(TeamActivity.class);
        waitForCall("app/member/team/myTeam.htm");
        return team;
    }

    /**
     * Opens the detail from the team row. As leader the user gets TeamDetailActivity, while a
     * member gets TeamDetailHeadActivity, as memberDetail shows. settle runs after the detail
     * request so that the member rows exist before the tests read them.
     */
    private TeamDetailActivity leaderDetail(TeamActivity team) {
        api.calls().clear();
        click(team, R.id.ll_team_detail);
        TeamDetailActivity detail = follow(team, TeamDetailActivity.class);
        waitForCall("app/member/team/myTeamDetail.htm");
        settle();
        return detail;
    }

    /**
     * Dissolves the team through the confirm popup. The title check makes sure this is the
     * dissolve question and not the exit question that a member sees behind the same button id.
     */
    private void dissolve(TeamDetailActivity detail) {
        click(detail, R.id.btn_dissolve);
        PopupWindow ask = popup();
        assertEquals("确定解散团队？", ((TextView) ask.getContentView().findViewById(R.id.delete_dialog_title)).getText());
        ask.getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/team/disbandTeam.htm");
    }

    /** Agrees to the invitation of 猎豹队 (led by 陈晨) from my team's screen; returns the screen. */
    private TeamActivity agreeToTheInvitation(TeamActivity team) {
        // Tapping the invitation row hides it at once and opens the verification list, where the
        // inviting team appears with an agree button.
        click(team, R.id.team_new_team_count_rl);
        assertEquals(View.GONE, team.findViewById(R.id.team_new_team_count_rl).getVisibility());
        TeamVerifyActivity verify = follow(team, TeamVerifyActivity.class);
        waitForCall("app/member/team/myTeamInvitation.htm");
        settle();
        assertTrue(texts(verify).contains("猎豹队\n陈晨 邀请你加入团队\n同意\n"));
        api.calls().clear();
        // The agree button sends status agree for invitation 33. Whether this succeeds depends on
        // the reply, which callers tell apart by the toast shown.
        inRow(verify, "猎豹队", R.id.item_friend_challenge_btn).performClick();
        waitForCall("app/member/team/agreeOrRejectTeamInvitation.htm");
        StandInApi.Call call = api.last("app/member/team/agreeOrRejectTeamInvitation.htm");
        assertEquals("agree", call.params.get("status"));
        assertEquals("33", call.params.get("teamInvitationId"));
        return team;
    }

    /** Leaves my own team and joins 猎豹队 as a member; returns its detail. */
    private TeamDetailHeadActivity memberDetail() {
        TeamActivity team = teams();
        dissolve(leaderDetail(team));
        agreeToTheInvitation(team);
        // Agreeing leads to a reload of my team, and the detail is opened only after that reload,
        // so the team row leads to the team just joined.
        waitForCall("app/member/team/myTeam.htm");
        api.calls().clear();
        click(team, R.id.ll_team_detail);
        TeamDetailHeadActivity detail = follow(team, TeamDetailHeadActivity.class);
        waitForCall("app/member/team/myTeamDetail.htm");
        settle();
        return detail;
    }

    @Test
    public void myTeamShowsTheTeamAndOpensTheLeadersDetail() {
        TeamActivity team = teams();
        String shown = texts(team);
        assertTrue(shown, shown.contains("飞鹰队\n"));
        assertTrue(shown, shown.contains("1条新的团队邀请\n"));
        // Three visible avatar slots and a hidden fourth match the three members in the starting
        // team.
        assertEquals(View.VISIBLE, team.findViewById(R.id.team_member_avatar_third).getVisibility());
        assertEquals(View.GONE, team.findViewById(R.id.team_member_avatar_fourth).getVisibility());
        TeamDetailActivity detail = leaderDetail(team);
        // The detail must list the team name first and then its members in the order checked.
        assertInOrder(texts(detail), "飞鹰队", "小明", "张小明", "陈晨");
    }

    @Test
    public void anInvitationIsRefusedWhileInATeamAndJoinedAfterLeavingIt() {
        TeamActivity team = teams();
        agreeToTheInvitation(team);
        // While the user still leads a team, agreeing is refused with a toast.
        assertEquals("你已有团队", toast());

        TeamActivity again = teamsAgain();
        dissolve(leaderDetail(again));
        agreeToTheInvitation(again);
        assertEquals("已加入团队", toast());
        waitForCall("app/member/team/myTeam.htm");
        String shown = texts(again);
        // After joining, the screen shows the new team and no invitation line any more, and the
        // third avatar slot is hidden.
        assertTrue(shown, shown.contains("猎豹队\n") && !shown.contains("团队邀请"));
        assertEquals(View.GONE, again.findViewById(R.id.team_member_avatar_third).getVisibility());
    }

    @Test
    public void aMemberOpensTheDetailWithExitAndAddsATeammateAsFriend() {
        TeamDetailHeadActivity detail = memberDetail();
        // Only the leader's row shows the leader tag.
        assertEquals(View.VISIBLE, inRow(detail, "陈晨", R.id.tv_team_leader).getVisibility());
        assertEquals(View.GONE, inRow(detail, "小明", R.id.tv_team_leader).getVisibility());

        // Add friend on a teammate's row opens the add screen and searches by that teammate's
        // phone number; applying then sends member 107 and finishes the add screen.
        inRow(detail, "陈晨", R.id.btn_add_friend).performClick();
        AddFriendActivity add = follow(detail, AddFriendActivity.class);
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        assertEquals("13800138008", api.last("app/member/friends/findMemberByPhoneOrNickname.htm").params.get("param"));
        click(add, R.id.add_friend_add_btn);
        waitForCall("app/member/friends/applicantFriend.htm");
        assertEquals("107", api.last("app/member/friends/applicantFriend.htm").params.get("memberId"));
        assertEquals("好友申请已发送", toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void exitingATeamAsksFirst() {
        TeamDetailHeadActivity detail = memberDetail();
        click(detail, R.id.btn_dissolve);
        PopupWindow ask = popup();
        assertEquals("确定退出团队？", ((TextView) ask.getContentView().findViewById(R.id.delete_dialog_title)).getText());
        // While the exit popup is open the button is not clickable, so a second popup cannot stack
        // on the first. Cancelling restores the button and sends no quit request.
        assertFalse(detail.findViewById(R.id.btn_dissolve).isClickable());
        ask.getContentView().findViewById(R.id.delete_dialog_cancel_rl).performClick();
        idle();
        assertNull(popup());
        assertTrue(detail.findViewById(R.id.btn_dissolve).isClickable());
        assertNull(api.last("app/member/team/quitTeam.htm"));

        click(detail, R.id.btn_dissolve);
        popup().getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        // Confirming sends quitTeam with the login token and finishes the detail; a team screen
        // opened afterwards hides the team row.
        waitForCall("app/member/team/quitTeam.htm");
        assertEquals("token-13800138000", api.last("app/member/team/quitTeam.htm").params.get("token"));
        assertEquals("已退出团队", toast());
        assertTrue(detail.isFinishing());
        assertEquals(View.GONE, teamsAgain().findViewById(R.id.ll_team_detail).getVisibility());
    }

    /**
     * Clicks the selector of the friend row that shows the given name. A friend who is already in
     * a team, or who has already been invited, is refused with a toast and their box stays
     * unchecked.
     */
    private void choose(CreateTeamActivity create, String name) {
        inRow(create, name, R.id.ll_selector_team).performClick();
        idle();
    }

    /**
     * Opens the name dialog with the done button, types the name into it and confirms. Clearing
     * the calls just before confirming lets the caller read the addTeam request on its own.
     */
    private void nameTheTeam(CreateTeamActivity create, String name) {
        click(create, R.id.create_dynamic);
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.et_team_name)).setText(name);
        api.calls().clear();
        named.findViewById(R.id.tv_create_team_confirm).performClick();
        waitForCall("app/member/team/addTeam.htm");
    }

    /**
     * Opens the friend picker from the create icon. The picker loads the friend list, which is why
     * the helper waits on myFriends rather than on a team request.
     */
    private CreateTeamActivity create(TeamActivity team) {
        api.calls().clear();
        click(team, R.id.team_create_iv);
        CreateTeamActivity create = follow(team, CreateTeamActivity.class);
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        return create;
    }

    @Test
    public void creatingATeamNeedsAMemberWithoutATeamAndAName() {
        TeamActivity team = teams();
        CreateTeamActivity create = create(team);
        // Opened from my team, the picker is titled for a new team; opened from the leader detail,
        // it is titled for adding members.
        assertTrue(texts(create).startsWith("添加团队\n完成\n"));
        // Pressing done with nobody chosen is refused with a toast before any name dialog opens.
        click(create, R.id.create_dynamic);
        assertEquals("至少选择一人", toast());
        choose(create, "张小明");
        assertEquals("该成员已有团队！", toast());
        choose(create, "Amy");
        nameTheTeam(create, "猛虎队");
        // While the user still leads a team, the create request is refused by the reply and the
        // picker stays open.
        assertEquals("你已有团队", toast());
        assertFalse(create.isFinishing());

        // after leaving my team, its members are free to join a new one
        TeamActivity again = teamsAgain();
        dissolve(leaderDetail(again));
        create = create(again);
        // Dissolving frees the team's former members, but a friend who belongs to another team is
        // still refused.
        choose(create, "李华");
        assertEquals("该成员已有团队！", toast());
        assertFalse(((CheckBox) inRow(create, "李华", R.id.cb_choose)).isChecked());
        choose(create, "张小明");
        choose(create, "Amy");
        choose(create, "Amy");
        // Choosing the same row a second time unselects it, so the request below carries a single
        // memberId, 102.
        assertTrue(((CheckBox) inRow(create, "张小明", R.id.cb_choose)).isChecked());

        click(create, R.id.create_dynamic);
        Dialog named = ShadowDialog.getLatestDialog();
        // Confirming the dialog without a name only shows a toast.
        named.findViewById(R.id.tv_create_team_confirm).performClick();
        assertEquals("请输入团队名称", toast());
        nameTheTeam(create, " 猛虎队 ");
        StandInApi.Call call = api.last("app/member/team/addTeam.htm");
        // The name typed with a space on each side is sent trimmed: the body holds only the
        // URL-encoded name, with no encoded space around it.
        assertEquals("memberId=102&teamName=%E7%8C%9B%E8%99%8E%E9%98%9F&token=token-13800138000", call.body);
        assertEquals("团队创建成功", toast());
        assertTrue(create.isFinishing());

        TeamActivity mine = teamsAgain();
        assertTrue(texts(mine).contains("猛虎队\n"));
        // The new team holds the leader and one chosen friend, so exactly two avatar slots show.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.team_member_avatar_second).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.team_member_avatar_third).getVisibility());
        assertInOrder(texts(leaderDetail(mine)), "猛虎队", "小明", "张小明");
    }

    @Test
    public void theLeaderInvitesOnlyFriendsWithoutATeamNotInvitedYet() {
        TeamDetailActivity detail = leaderDetail(teams());
        click(detail, R.id.btn_add);
        CreateTeamActivity add = follow(detail, CreateTeamActivity.class);
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        // The same picker, opened from the leader detail, is titled for adding members.
        assertTrue(texts(add).startsWith("添加团员\n"));
        choose(add, "周杰");
        assertEquals("该成员已被邀请过，无法再邀请！", toast());
        choose(add, "张小明");
        assertEquals("该成员已有团队！", toast());
        choose(add, "Amy");
        click(add, R.id.create_dynamic);
        // In this mode, done sends the invitation at once for team 9, without a name dialog.
        waitForCall("app/member/team/invitationTeamMember.htm");
        StandInApi.Call call = api.last("app/member/team/invitationTeamMember.htm");
        assertEquals("105", call.params.get("memberId"));
        assertEquals("9", call.params.get("teamId"));
        assertEquals("邀请已发送", toast());
        assertTrue(add.isFinishing());

        // Amy is invited now
        api.calls().clear();
        // Reopening the picker finds the friend just invited marked as already invited.
        click(detail, R.id.btn_add);
        CreateTeamActivity again = follow(detail, CreateTeamActivity.class);
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        choose(again, "Amy");
        assertEquals("该成员已被邀请过，无法再邀请！", toast());
    }

    @Test
    public void theLeaderRemovesAMemberAndDissolvesAfterConfirming() {
        TeamDetailActivity detail = leaderDetail(teams());
        // The user's own row shows the head marker and has no remove button.
        assertEquals(View.VISIBLE, inRow(detail, "小明", R.id.btn_head).getVisibility());
        assertEquals(View.GONE, inRow(detail, "小明", R.id.btn_out).getVisibility());

        inRow(detail, "陈晨", R.id.btn_out).performClick();
        PopupWindow ask = popup();
        assertEquals("确定移出该成员？", ((TextView) ask.getContentView().findViewById(R.id.delete_dialog_title)).getText());
        api.calls().clear();
        // Confirming the removal sends member 107 and team 9, then reloads the detail without that
        // member.
        ask.getContentView().findViewById(R.id.delete_dialog_confirm_rl).performClick();
        waitForCall("app/member/team/removeTeamMember.htm");
        StandInApi.Call remove = api.last("app/member/team/removeTeamMember.htm");
        assertEquals("107", remove.params.get("memberId"));
        assertEquals("9", remove.params.get("teamId"));
        assertEquals("已移除该队员", toast());
        waitForCall("app/member/team/myTeamDetail.htm");
        settle();
        assertTrue(texts(detail).contains("张小明"));
        assertFalse(texts(detail).contains("陈晨"));

        // Dissolving still works after a removal; it sends the token and finishes the detail.
        dissolve(detail);
        assertEquals("token-13800138000", api.last("app/member/team/disbandTeam.htm").params.get("token"));
        assertEquals("团队已解散", toast());
        assertTrue(detail.isFinishing());
        assertEquals(View.GONE, teamsAgain().findViewById(R.id.ll_team_detail).getVisibility());
    }

    /**
     * Counts how many of the five avatar slots are visible. It reads only the views and not the
     * member list, so the result can never be more than five.
     */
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
        // The starting team of three shows three avatars.
        assertEquals(3, avatars(teams()));
        // a team of six, more than the slots
        api.setReply("app/member/team/myTeam.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":{\"teamInvitationQuantity\":0,\"leader\":false,"
                + "\"myFriends\":{\"name\":\"猎豹队\",\"memberList\":[" + String.join(",", java.util.Collections.nCopies(6, "{\"avatar\":\"\"}")) + "]}}}");
        assertEquals(5, avatars(teams()));
    }
}
