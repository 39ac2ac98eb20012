/*
 * Tests the message screens after login: the overview reached from the main nav, the lists of one
 * message type that it opens, the detail and join screens, and the empty and failure prompts.
 * messages() logs in, keeps the MainActivity in main for later tab checks and waits for the
 * overview load. list() clears the recorded calls before each entry tap, so api.last gives that
 * list's request and its messageType. The same overview stays open and is used to open more than
 * one list in a test. A reply set with api.setReply applies to the lists opened after it.
 */
package com.dalberio.dayuwen_student.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.activity_message.ActivityMessageActivity;
import com.dalberio.dayuwen_student.mvp.activity_message.MessageDetailActivity;
import com.dalberio.dayuwen_student.mvp.activity_message.activity_message_all.ActivityMessageAllActivity;
import com.dalberio.dayuwen_student.mvp.activity_message.activity_message_join.ActivityMessageJoinActivity;
import com.dalberio.dayuwen_student.mvp.main.HomeFragment;
import com.dalberio.dayuwen_student.mvp.my_library.MyLibraryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages: the latest of each kind, the activity, notice and system lists, detail and join. */
public class MessagesTest extends AreaJobTest {

    /**
     * Set by messages(). The join test needs it to check which main tab is showing after the
     * activity screens finish.
     */
    private MainActivity main;

    private ActivityMessageActivity messages() {
        main = login();
        click(main, R.id.main_nav_content_message_ll);
        ActivityMessageActivity m = follow(main, ActivityMessageActivity.class);
        waitForCall("app/member/message/getMessageList.htm");
        return m;
    }

    private ActivityMessageAllActivity list(ActivityMessageActivity m, int entry) {
        // Without this clear, api.last could return the previous list's request and its
        // messageType.
        api.calls().clear();
        click(m, entry);
        ActivityMessageAllActivity all = follow(m, ActivityMessageAllActivity.class);
        waitForCall("app/member/message/getMessage.htm");
        return all;
    }

    @Test
    public void eachListHoldsItsTypeAndOpensTheMessageDetail() {
        ActivityMessageActivity m = messages();
        // the newest of each type
        String t = texts(m);
        assertTrue(t, t.contains("朗读之星报名中\n") && t.contains("寒假安排通知\n") && t.contains("系统升级\n"));
        assertFalse(t, t.contains("读书笔记大赛开始啦"));

        ActivityMessageAllActivity notices = list(m, R.id.ll_notify_msg);
        // The notice entry asks for notice_message, and the reply holds a single notice.
        assertEquals("notice_message", api.last("app/member/message/getMessage.htm").params.get("messageType"));
        RecyclerView rv = notices.findViewById(R.id.rv_message_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 0)), texts(row(rv, 0)).contains("2026-12-02 08:00:00"));
        clickIn(row(rv, 0), R.id.message_activity_all_item_ll);
        MessageDetailActivity detail = follow(notices, MessageDetailActivity.class);
        assertTrue(texts(detail).contains("寒假安排通知\n寒假从一月十五日开始"));

        // The overview is still open under the notice screens, so the system list is opened from
        // it as well.
        ActivityMessageAllActivity system = list(m, R.id.ll_system_msg);
        assertEquals("system_message", api.last("app/member/message/getMessage.htm").params.get("messageType"));
        String shown = texts(system);
        // The system list holds only system messages: no notice and no activity titles.
        assertTrue(shown, shown.contains("系统升级") && !shown.contains("寒假安排通知") && !shown.contains("朗读之星"));
    }

    @Test
    public void anActivityMessageOpensTheJoinScreenWhichGoesBackToTheHomeTab() {
        ActivityMessageActivity m = messages();
        click(main, R.id.bottom_view_my_library_ll);
        assertTrue(fragment(main, HomeFragment.class).isHidden());

        ActivityMessageAllActivity activities = list(m, R.id.ll_activities_msg);
        assertEquals("activity_message", api.last("app/member/message/getMessage.htm").params.get("messageType"));
        // Row 1 of the activity list is the message that opens the join screen.
        clickIn(row((RecyclerView) activities.findViewById(R.id.rv_message_list), 1), R.id.message_activity_all_item_ll);
        ActivityMessageJoinActivity join = follow(activities, ActivityMessageJoinActivity.class);
        assertTrue(texts(join).contains("朗读之星报名中\n朗读之星开始报名"));

        // The join button finishes the join, list and overview screens and leaves main open on its
        // home tab.
        click(join, R.id.activity_message_join_btn);
        assertFalse(fragment(main, HomeFragment.class).isHidden());
        assertTrue(fragment(main, MyLibraryFragment.class).isHidden());
        assertTrue(join.isFinishing());
        assertTrue(activities.isFinishing());
        assertTrue(m.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anEmptyListShowsTheEmptyPromptAndAFailureTheNetError() {
        ActivityMessageActivity m = messages();
        // An empty data array shows the empty prompt under the list.
        api.setReply("app/member/message/getMessage.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":[]}");
        ActivityMessageAllActivity empty = list(m, R.id.ll_system_msg);
        assertTrue(texts(promptOf(empty.findViewById(R.id.rv_message_list))).contains("暂无数据"));

        // A non-zero code toasts its errmsg and shows the retry prompt under the list instead.
        api.setReply("app/member/message/getMessage.htm", "{\"code\":1,\"errmsg\":\"消息加载失败\",\"data\":null}");
        ActivityMessageAllActivity failed = list(m, R.id.ll_notify_msg);
        assertEquals("消息加载失败", toast());
        View prompt = promptOf(failed.findViewById(R.id.rv_message_list));
        assertTrue(texts(prompt).contains("网络出错了，点击重新加载"));
    }
}
