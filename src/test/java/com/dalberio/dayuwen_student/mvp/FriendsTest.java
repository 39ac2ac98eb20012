/*
 * Drives the friend tab and its add and verification screens, checking what each screen shows and
 * which requests leave it with which parameters. Each test starts from friendTab(), which logs in
 * and waits for the friend list, or from openAdd(), which goes on to the add screen. Replies come
 * through the inherited api object, whose recorded calls are cleared or reset between steps so
 * that the next waitForCall and last() see the new request. Rows are found by their visible text
 * through inRow and withText, so the assertions depend on the names and ids in those replies.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.FriendAddActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.FriendVerificationActivity;
import com.dalberio.dayuwen_student.mvp.recharge.RechargeActivity;
import com.dalberio.dayuwen_student.mvp.record.member_level.MemberLevelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friends: the grouped list, adding by phone, new-friend verification, the upper limit, challenges. */
public class FriendsTest extends FriendAreaTest {

    @Test
    public void theListIsGroupedByFirstPinyinLetterAndShowsTheLimit() {
        MainActivity main = friendTab();
        String shown = texts(main);
        // assertInOrder needs each part followed by a line break and found after the one before.
        // So A, Amy, L, 李华, Z and then the three Z names prove both the letter headers and the
        // order inside the Z group, with 李华 filed under L by its pinyin.
        assertInOrder(shown, "A", "Amy", "L", "李华", "Z", "张小明", "赵磊", "周杰");
        // The count line reads one new friend request, and the limit line gives the VIP level's
        // cap of 20 friends.
        assertTrue(shown.contains("1条新的好友申请"));
        assertTrue(shown.contains("当前vip等级好友上限为20，"));

        // The detail link passes the VIP level on as the string extra user_vip, here "1".
        click(main, R.id.tv_view_detail);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberLevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("user_vip"));
    }

    @Test
    public void challengingAFriendOpensTheirBooks() {
        MainActivity main = friendTab();
        // The button is looked up from the text 周杰 by walking up its parents until one holds the
        // button's id.
        inRow(main, "周杰", R.id.item_friend_challenge_btn).performClick();
        BattleBookActivity books = follow(main, BattleBookActivity.class);
        waitForCall("app/member/classesCircle/memberLevelRecord.htm");
        // The friend's member id, 104, goes out with the level-record request of the books screen.
        assertEquals("104", api.last("app/member/classesCircle/memberLevelRecord.htm").params.get("memberId"));
        // Passing true as the default makes a missing extra fail the check, so the screen must be
        // opened with IS_FUN_CONTESTS set to false.
        assertFalse(books.getIntent().getBooleanExtra("IS_FUN_CONTESTS", true));
    }

    /**
     * Logs in, opens the friend tab and follows the add icon to the add screen; the three add
     * tests share it.
     */
    private FriendAddActivity openAdd() {
        MainActivity main = friendTab();
        click(main, R.id.friend_add_friend_iv);
        return follow(main, FriendAddActivity.class);
    }

    /**
     * Enters the text in the search field through query; despite the parameter name, nicknames are
     * searched the same way.
     */
    private void search(FriendAddActivity add, String phone) {
        query(add, R.id.activity_friend_add_search_met, phone);
    }

    @Test
    public void aMemberIsFoundByPhoneOrNicknameAndAskedOnce() {
        FriendAddActivity add = openAdd();
        // The detail panel stays hidden until a search finds a member.
        assertEquals(View.GONE, add.findViewById(R.id.activity_friend_add_detail_ll).getVisibility());
        search(add, "13800138006");
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        StandInApi.Call call = api.last("app/member/friends/findMemberByPhoneOrNickname.htm");
        assertEquals("13800138006", call.params.get("param"));
        // The search carries the logged-in account's token next to the searched text in param.
        assertEquals("token-13800138000", call.params.get("token"));
        String shown = texts(add);
        assertTrue(shown, shown.contains("详细资料\n") && shown.contains("王芳\n13800138006\n"));

        // Confirming asks for the member found last, id 106. Afterwards the panel hides and the
        // search field empties, so a second add needs a new search.
        click(add, R.id.activity_friend_add_confirm_btn);
        waitForCall("app/member/friends/applicantFriend.htm");
        assertEquals("106", api.last("app/member/friends/applicantFriend.htm").params.get("memberId"));
        assertEquals("好友申请已发送", toast());
        assertEquals(View.GONE, add.findViewById(R.id.activity_friend_add_detail_ll).getVisibility());
        assertEquals("", ((EditText) add.findViewById(R.id.activity_friend_add_search_met)).getText().toString());

        // Clearing the recorded calls makes the next wait and lookup see this search rather than
        // the earlier one.
        api.calls().clear();
        search(add, "陈晨");
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        assertTrue(texts(add), texts(add).contains("陈晨\n13800138008\n"));
        api.calls().clear();
        // Asking for the same member again gets a reply whose message, shown as a toast, says a
        // request was already sent and is waiting.
        search(add, "13800138006");
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        click(add, R.id.activity_friend_add_confirm_btn);
        waitForCall("app/member/friends/applicantFriend.htm");
        assertEquals("已发送过好友申请，请等待对方同意", toast());

        api.calls().clear();
        // An unknown phone ends in the toast saying the user does not exist.
        search(add, "13900000000");
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        assertEquals("该用户不存在", toast());
    }

    @Test
    public void anEmptySearchOrAnAddBeforeAnySearchSendsNothing() {
        FriendAddActivity add = openAdd();
        // Resetting first means any call left in the list at the end was caused by the two steps
        // below.
        api.reset();
        search(add, "");
        assertEquals("手机号不能为空", toast());
        // With no member found yet, confirming only toasts that the search should be tried again.
        click(add, R.id.activity_friend_add_confirm_btn);
        assertEquals("未知错误，请重新搜索试试！", toast());
        // Letting queued work run first means an empty call list shows that neither step sent a
        // request.
        idle();
        assertTrue(api.calls().toString(), api.calls().isEmpty());
    }

    @Test
    public void aFullFriendListRefusesTheAddWithTheUpgradeDialog() {
        FriendAddActivity add = openAdd();
        search(add, "13800138002");
        waitForCall("app/member/friends/findMemberByPhoneOrNickname.htm");
        assertTrue(texts(add).contains("张小明\n"));

        // 张小明 is already a friend: the reply's message is toasted and no dialog is left showing.
        click(add, R.id.activity_friend_add_confirm_btn);
        waitForCall("app/member/friends/applicantFriend.htm");
        assertEquals("已是好友", toast());
        Dialog none = ShadowDialog.getLatestDialog();
        assertTrue(none == null || !none.isShowing());

        // twenty friends, which the sample account can't reach here
        api.calls().clear();
        // A reply of code 1 with this message, that the friend count is at its cap, brings up the
        // upgrade dialog instead of a toast.
        api.setReply("app/member/friends/applicantFriend.htm",
                "{\"code\":1,\"errmsg\":\"好友人数已上限，可升级VIP扩大好友数\",\"data\":null}");
        click(add, R.id.activity_friend_add_confirm_btn);
        waitForCall("app/member/friends/applicantFriend.htm");
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        // The recharge button closes the dialog and opens the recharge screen.
        limit.findViewById(R.id.tv_friend_upper_limit_recharge).performClick();
        assertFalse(limit.isShowing());
        follow(add, RechargeActivity.class);
        // the details stay, the request was refused
        assertEquals(View.VISIBLE, add.findViewById(R.id.activity_friend_add_detail_ll).getVisibility());
    }

    @Test
    public void agreeingToANewFriendReloadsRequestsAndFriends() {
        MainActivity main = friendTab();
        // The new-request row opens the verification list, which loads the request messages.
        click(main, R.id.friend_new_friend_count_ll);
        FriendVerificationActivity verify = follow(main, FriendVerificationActivity.class);
        waitForCall("app/member/friends/applicantFriendsMessageList.htm");
        settle();
        // 赵磊's request is already agreed: its agreed mark shows and its button is hidden.
        assertEquals(View.VISIBLE, inRow(verify, "赵磊", R.id.item_friend_agree).getVisibility());
        assertEquals(View.GONE, inRow(verify, "赵磊", R.id.item_friend_challenge_btn).getVisibility());

        // Before agreeing, the badge on the main screen shows one request and 王芳 is not among the
        // friends.
        assertTrue(withText(main.findViewById(R.id.fl_add_friend), "1") != null);
        assertTrue(withText(main.getWindow().getDecorView(), "王芳") == null);
        api.calls().clear();
        // In a pending request's row, item_friend_challenge_btn is the agree action. It sends
        // update with the request id 31, status agree and the token.
        inRow(verify, "王芳", R.id.item_friend_challenge_btn).performClick();
        waitForCall("app/member/friends/update.htm");
        StandInApi.Call call = api.last("app/member/friends/update.htm");
        assertEquals("31", call.params.get("id"));
        assertEquals("agree", call.params.get("status"));
        assertEquals("token-13800138000", call.params.get("token"));
        // Agreeing reloads both the request messages and the friend list, and the second reaches
        // the main screen's friend tab.
        waitForCall("app/member/friends/applicantFriendsMessageList.htm");
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        // the request now shows as agreed, the friend tab lists the new friend and no request left
        assertEquals(View.VISIBLE, inRow(verify, "王芳", R.id.item_friend_agree).getVisibility());
        assertEquals(View.GONE, inRow(verify, "王芳", R.id.item_friend_challenge_btn).getVisibility());
        // 王芳 now sorts under W, ahead of Z and 张小明.
        assertInOrder(texts(main), "W", "王芳", "Z", "张小明");
        assertEquals(View.GONE, main.findViewById(R.id.friend_new_friend_count_ll).getVisibility());
        assertTrue(withText(main.findViewById(R.id.fl_add_friend), "1") == null);
    }
}
