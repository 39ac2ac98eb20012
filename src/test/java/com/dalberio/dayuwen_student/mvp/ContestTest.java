/*
 * Robolectric tests drive the knowledge contest screens end to end, from the logged-in main screen
 * through the contest home, a category's study page, its level list and the question screen, to
 * the success, failure, record and leader board screens that follow. The helpers are meant to be
 * chained in order: contestHome opens the home and waits for its category list, study opens the
 * first category (id 7) from it, levels opens a level list directly by intent, and play answers a
 * level up to its submit. Each test logs in first and checks the requests recorded by api for ids
 * and bodies. Later assertions in a test rely on replies that earlier submits in the same test
 * have changed, such as levels opened by a pass or a higher score.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookDetailActivity;
import com.dalberio.dayuwen_student.mvp.game_failure.AllRecordFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_failure.ContestPassFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.BattleSuccessActivity;
import com.dalberio.dayuwen_student.mvp.game_success.FunContestMineRecordSuccessActivity;
import com.dalberio.dayuwen_student.mvp.game_success.FunContestPassSuccessActivity;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.KnowledgeContestActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board.AllLeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.battle.ContestBattleActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.battle.ContestBattleDetailActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.my_record.ContestMyRecordActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study.KnowledgeContestStudyActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit.ContestLevelListActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit.ContestPassActivity;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import static com.dalberio.dayuwen_student.mvp.GuoXueTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge contest: home, study, levels, records, leader boards and contest battles. */
public class ContestTest extends JobTest {

    /**
     * The JVM-wide default zone found before each test, put back after it so the Shanghai zone
     * does not leak into other tests run in the same process.
     */
    private TimeZone zone;

    /** Times shown as minutes and seconds are formatted in the default zone: use the users' one. */
    @Before
    public void chinaTime() {
        // Saved before it is replaced, which restoreTime relies on.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        // JUnit runs this even when the test fails, so the zone is reset after every test.
        TimeZone.setDefault(zone);
    }

    /**
     * Question list and answer submit endpoints of a contest level, shared by play and by the
     * tests that wait for them.
     */
    private static final String QUESTIONS = "app/member/funLevel/questionList.htm";
    private static final String SUBMIT = "app/member/funLevel/submitQuestion.htm";

    /**
     * Text of a TextView found by id on the screen; a missing id or a view of another type fails
     * the test with an exception, not an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Lays out a list that sits inside another list's row: width exactly 1080 and height at most
     * 1920, so only the rows that fit in that height get view holders, and a position below them
     * gives null and a NullPointerException. The tests only ask for position 0.
     */
    private static View nestedRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the choice area of the option row at that position (0 is answer A and 1 is B, as the
     * submitted bodies show), then idles so the choice takes effect before the next click.
     */
    private void choose(Activity a, int position) {
        row(a, R.id.recycler_view, position).findViewById(R.id.ll_choice).performClick();
        idle();
    }

    /**
     * Opens the contest from the main screen's tile and returns only after the category list
     * request, so rows read right after come from that reply.
     */
    private KnowledgeContestActivity contestHome(MainActivity main) {
        click(main, R.id.official_knowledge_contest_ll);
        KnowledgeContestActivity home = follow(main, KnowledgeContestActivity.class);
        waitForCall("app/member/category/list.htm");
        return home;
    }

    private KnowledgeContestStudyActivity study(KnowledgeContestActivity home) {
        // Row 1 of the home holds a nested list of categories; its first item is the category
        // checked below.
        RecyclerView items = row(home, R.id.recyclerView, 1).findViewById(R.id.rv_knowledge_contest_item);
        View item = nestedRow(items, 0);
        assertTrue(texts(item).contains("唐诗宋词"));
        item.findViewById(R.id.ll_container).performClick();
        idle();
        KnowledgeContestStudyActivity study = follow(home, KnowledgeContestStudyActivity.class);
        waitForCall("app/member/funLevel/total.htm");
        // Ties the first category item to id 7, the id that the other helpers and tests pass to
        // levels and expect in requests.
        assertEquals("7", api.last("app/member/funLevel/total.htm").params.get("categoryId"));
        return study;
    }

    /**
     * Opens a category's level list straight from an intent with the title and categoryId extras,
     * skipping the home. Each call starts a new screen and a new levelList request, so the list
     * reflects the levels passed earlier in the test.
     */
    private ContestLevelListActivity levels(String title, int categoryId) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putInt("categoryId", categoryId);
        ContestLevelListActivity list = open(ContestLevelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContestLevelListActivity.class).putExtras(b));
        waitForCall("app/member/funLevel/levelList.htm");
        return list;
    }

    /** Opens the level at the position of the list and answers its questions with these options, up to the submit. */
    private ContestPassActivity play(ContestLevelListActivity list, int position, int... options) {
        // Cleared so that the question and submit waits, and api.last, see only this level's
        // requests. For play(list, 1, 0, 0) the level at position 1 gets two answers, both option
        // 0, and the second next click submits.
        api.calls().clear();
        row(list, R.id.recycler_view, position).performClick();
        waitForCall(QUESTIONS);
        ContestPassActivity pass = follow(list, ContestPassActivity.class);
        for (int option : options) {
            choose(pass, option);
            click(pass, R.id.answer_question_next_btn);
        }
        // The caller follows the result screen, which differs for a pass and a fail.
        waitForCall(SUBMIT);
        return pass;
    }

    @Test
    public void aContestLevelIsPassedFromTheContestHomeAndItsRecordOpens() throws Exception {
        // Row 1 of the home must show the classical-poetry group before a category is opened.
        KnowledgeContestActivity home = contestHome(login());
        assertTrue(texts(row(home, R.id.recyclerView, 1)).contains("古诗文"));
        KnowledgeContestStudyActivity study = study(home);
        assertEquals("1280", text(study, R.id.contest_study_all_have_number));
        assertEquals("1", text(study, R.id.tv_rank)); // above 小刚's 310 on the category's board
        assertEquals("唐诗宋词", text(study, R.id.contest_study_study_name));

        click(study, R.id.contest_study_pass_iv);
        ContestLevelListActivity list = follow(study, ContestLevelListActivity.class);
        waitForCall("app/member/funLevel/levelList.htm");
        // The level list asks for the same category that the study page was opened with.
        assertEquals("7", api.last("app/member/funLevel/levelList.htm").params.get("categoryId"));
        // Position 1 is the second level; its id 92 lies between 91 at position 0 and 93 at
        // position 2 in the other tests.
        row(list, R.id.recycler_view, 1).performClick();
        waitForCall(QUESTIONS);
        assertEquals("92", api.last(QUESTIONS).params.get("id"));

        ContestPassActivity pass = follow(list, ContestPassActivity.class);
        assertEquals("唐诗第二关", text(pass, R.id.toolbar_module_name));
        assertEquals("“床前明月光”的作者是？", text(pass, R.id.answer_question_question_tv));
        backAsksBeforeQuitting(pass);
        // Waits until the countdown bar, read by reflection from its mProgress field, has moved,
        // so the clock is running before any answer.
        waitFor("the clock", () -> BattleTest.bar(pass, R.id.answer_question_time_progress, "mProgress") > 0);
        // Next with no option chosen only toasts and stays on the first question.
        click(pass, R.id.answer_question_next_btn);
        assertEquals("你还没有选择答案", toast());
        choose(pass, 0);
        click(pass, R.id.answer_question_next_btn);
        // After the first answer, the button reads as the finish of question 2 of 2.
        assertEquals("完成（2/2）", text(pass, R.id.answer_question_next_btn));
        choose(pass, 0);
        click(pass, R.id.answer_question_next_btn);
        waitForCall(SUBMIT);
        // The submit body is JSON: the level id, plus one entry per question with its id, answer
        // letter, rightness, time taken and allowed time (30 here).
        JSONObject sent = new JSONObject(api.last(SUBMIT).body);
        assertEquals(92, sent.getInt("levelId"));
        JSONArray qs = sent.getJSONArray("questions");
        assertEquals(801, qs.getJSONObject(0).getInt("id"));
        assertEquals("A", qs.getJSONObject(0).getString("answer"));
        assertEquals("A", qs.getJSONObject(1).getString("answer"));
        assertEquals(30, qs.getJSONObject(1).getInt("questionTime"));

        // both right: knowledge 5 per right answer and the gold of five stars
        FunContestPassSuccessActivity won = follow(pass, FunContestPassSuccessActivity.class);
        // The time fields of the two questions are summed; for example, 3 and 4 give 07 in the
        // line below. The fixed 00 minutes holds only while both answers together took under a
        // minute.
        int seconds = qs.getJSONObject(0).getInt("time") + qs.getJSONObject(1).getInt("time");
        assertEquals(String.format("唐诗第二关 用时00分%02d秒", seconds), text(won, R.id.related_success_user_time));
        // Spaces are stripped so that only the sign and the number are compared.
        assertEquals("+10", text(won, R.id.related_success_study_value_tv).replace(" ", ""));
        assertEquals("+1", text(won, R.id.related_success_gold_money_tv).replace(" ", ""));
        click(won, R.id.related_success_see_record_tv);
        LookRecordActivity record = follow(won, LookRecordActivity.class);
        waitForCall("app/member/funLevel/questionDetail.htm");
        // Row 1 of the record is the second question, with its explanation and the option this
        // member chose.
        String second = texts(row(record, R.id.recycler_view, 1));
        assertTrue(second, second.contains("出自孟浩然《春晓》。") && second.contains("你的选择：A"));

        // back to the levels: the list already open is brought back, not a new one without its category
        click(won, R.id.related_success_back_btn);
        // The started intent is taken from the activity's queue, and the launch mode is read from
        // the manifest entry of its target.
        Intent back = shadowOf(won).getNextStartedActivity();
        assertEquals(ContestLevelListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                won.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
    }

    @Test
    public void aFailedContestListLoadsAgainFromItsErrorPrompt() {
        // An unparsable category reply makes the home show its net error prompt.
        api.setReply("app/member/category/list.htm", "not json");
        KnowledgeContestActivity home = contestHome(login());
        PromptLayout tip = home.findViewById(R.id.pl_tip);
        waitFor("net error", () -> texts(tip).contains("网络出错了，点击重新加载"));
        // The default replies come back before the reload; the prompt's last child is the reload
        // control.
        api.reset();
        tip.getChildAt(tip.getChildCount() - 1).performClick();
        waitFor("the contests", () -> !texts(tip).contains("网络出错了"));
        assertTrue(texts(row(home, R.id.recyclerView, 1)).contains("古诗文"));
    }

    @Test
    public void onlyLevelsUpToTheFirstUnpassedOneAreOpen() {
        login();
        ContestLevelListActivity list = levels("唐诗宋词", 7);
        // Cleared so that the assertNull below proves that the locked level sent no question
        // request.
        api.calls().clear();
        row(list, R.id.recycler_view, 2).performClick();
        idle();
        assertEquals("关卡尚未解锁", toast());
        assertNull(api.last(QUESTIONS));
        row(list, R.id.recycler_view, 0).performClick(); // a passed level can be played again
        waitForCall(QUESTIONS);
        assertEquals("91", api.last(QUESTIONS).params.get("id"));

        // passing the open level opens the next; when every level is passed, every level is open
        follow(play(list, 1, 0, 0), FunContestPassSuccessActivity.class);
        // A new list after the first pass shows position 2 open; its level has one question, so
        // one option is enough.
        follow(play(levels("唐诗宋词", 7), 2, 0), FunContestPassSuccessActivity.class);
        ContestLevelListActivity allPassed = levels("唐诗宋词", 7);
        assertTrue(texts(row(allPassed, R.id.recycler_view, 2)).contains("3"));
        row(allPassed, R.id.recycler_view, 2).performClick();
        waitForCall(QUESTIONS);
        assertEquals("93", api.last(QUESTIONS).params.get("id"));
    }

    @Test
    public void aFailedLevelShowsTheCountsAndCanBePlayedAgain() throws Exception {
        login();
        // Option 1 for both questions gives two B answers, both wrong, so the level fails with 0
        // right and 2 wrong.
        ContestPassActivity pass = play(levels("唐诗宋词", 7), 1, 1, 1);
        choose(pass, 0); // a tap after the last answer, while it is sent, does nothing
        JSONArray qs = new JSONObject(api.last(SUBMIT).body).getJSONArray("questions");
        assertEquals("B", qs.getJSONObject(0).getString("answer"));
        assertEquals(false, qs.getJSONObject(0).getBoolean("isRight"));

        ContestPassFailedActivity failed = follow(pass, ContestPassFailedActivity.class);
        assertEquals("0", text(failed, R.id.tv_right_count));
        assertEquals("2", text(failed, R.id.tv_wrong_count));
        click(failed, R.id.btn_look_detail);
        follow(failed, LookRecordActivity.class);
        waitForCall("app/member/funLevel/questionDetail.htm");
        // The record id reaches the failure screen as an int extra; if it were missing, 0 would be
        // read and would not match the request.
        String recordId = String.valueOf(failed.getIntent().getIntExtra("recordId", 0));
        assertEquals(recordId, api.last("app/member/funLevel/questionDetail.htm").params.get("recordId"));

        // my records list it first, as failed with its counts
        ContestMyRecordActivity records = open(ContestMyRecordActivity.class);
        waitForCall("app/member/funLevel/levelRecord.htm");
        assertTrue(texts(row(records, R.id.recycler_view, 0)).contains("唐诗第二关"));
        row(records, R.id.recycler_view, 0).findViewById(R.id.my_record_item_look_btn).performClick();
        idle();
        AllRecordFailedActivity lost = follow(records, AllRecordFailedActivity.class);
        assertEquals("0", text(lost, R.id.tv_right_count));
        assertEquals("2", text(lost, R.id.tv_wrong_count));

        // Battle again, from the earlier failure screen, asks for the same level's questions anew.
        api.calls().clear();
        click(failed, R.id.btn_battle_again);
        waitForCall(QUESTIONS);
        assertEquals("92", api.last(QUESTIONS).params.get("id"));
        ContestPassActivity again = follow(failed, ContestPassActivity.class);
        assertEquals("唐诗第二关", text(again, R.id.toolbar_module_name));
    }

    @Test
    public void myRecordsListEachCategoryAndOpenTheirSuccessOrFailure() {
        KnowledgeContestActivity home = contestHome(login());
        // Row 0 of the home holds the ranking links; the mine-ranking one opens the member's
        // records.
        row(home, R.id.recyclerView, 0).findViewById(R.id.tv_knowledge_contest_mine_ranking).performClick();
        idle();
        ContestMyRecordActivity records = follow(home, ContestMyRecordActivity.class);
        waitForCall("app/member/category/childList.htm");
        waitForCall("app/member/funLevel/levelRecord.htm");
        // The records load category 7 first, and the sort list offers the others, such as the one
        // in row 1.
        assertEquals("7", api.last("app/member/funLevel/levelRecord.htm").params.get("categoryId"));
        assertTrue(texts(row(records, R.id.contest_my_record_sort_rv, 1)).contains("成语典故"));

        View passed = row(records, R.id.recycler_view, 0);
        assertTrue(texts(passed).contains("唐诗第一关") && texts(passed).contains("00分40秒") && texts(passed).contains("2018-06-16"));
        passed.findViewById(R.id.my_record_item_look_btn).performClick();
        idle();
        FunContestMineRecordSuccessActivity won = follow(records, FunContestMineRecordSuccessActivity.class);
        assertEquals("9", text(won, R.id.tv_right_count));
        assertEquals("1", text(won, R.id.tv_wrong_count));
        assertEquals("唐诗第一关 用时00分40秒", text(won, R.id.related_success_user_time));

        row(records, R.id.recycler_view, 1).findViewById(R.id.my_record_item_look_btn).performClick();
        idle();
        AllRecordFailedActivity lost = follow(records, AllRecordFailedActivity.class);
        assertEquals("4", text(lost, R.id.tv_right_count));
        assertEquals("6", text(lost, R.id.tv_wrong_count));
        // Opened from the records, the failure screen hides battle again.
        assertEquals(View.GONE, lost.findViewById(R.id.btn_battle_again).getVisibility());
        click(lost, R.id.btn_look_detail);
        follow(lost, LookRecordActivity.class);
        waitForCall("app/member/funLevel/questionDetail.htm");
        // The failed record's id, 122, is passed on to the question detail.
        assertEquals("122", api.last("app/member/funLevel/questionDetail.htm").params.get("recordId"));
    }

    @Test
    public void leaderBoardsShowTheRanksAndTheUsersOwnPlace() {
        KnowledgeContestActivity home = contestHome(login());
        row(home, R.id.recyclerView, 0).findViewById(R.id.tv_knowledge_contest_all_ranking).performClick();
        idle();
        AllLeaderBoardActivity all = follow(home, AllLeaderBoardActivity.class);
        waitForCall("app/member/category/platformLeader.htm");
        waitForCall("app/member/category/memberPlatform.htm");
        // The platform board asks for page 1.
        assertEquals("1", api.last("app/member/category/platformLeader.htm").params.get("pageNumber"));
        // the member's 积分, 1280 in 唐诗宋词, put it first, above 小红's 980; first place shows a medal, not a number
        assertTrue(texts(row(all, R.id.all_leader_board_rv, 0)).contains("小明\n1280"));
        assertTrue(texts(row(all, R.id.all_leader_board_rv, 1)).contains("小红"));
        assertEquals("小明", text(all, R.id.all_leader_board_ordinary_name));
        assertEquals("1280", text(all, R.id.all_leader_board_ordinary_fraction));
        // Also hidden on the member's own line, since the member holds first place.
        assertEquals(View.GONE, all.findViewById(R.id.all_leader_board_ordinary_rank).getVisibility());

        // a category's board, from its study page, after passing a level there (2 right: knowledge 10)
        follow(play(levels("唐诗宋词", 7), 1, 0, 0), FunContestPassSuccessActivity.class);
        // The study page of category 7 is opened again after the pass, so its board reads 1280 +
        // 10 = 1290.
        KnowledgeContestStudyActivity study = study(home);
        click(study, R.id.contest_study_leader_board_iv);
        AllLeaderBoardActivity category = follow(study, AllLeaderBoardActivity.class);
        waitForCall("app/member/category/memberCategoryLeader.htm");
        waitForCall("app/member/category/categoryLeader.htm");
        assertEquals("7", api.last("app/member/category/categoryLeader.htm").params.get("categoryId"));
        assertEquals("7", api.last("app/member/category/memberCategoryLeader.htm").params.get("categoryId"));
        assertTrue(texts(category).contains("唐诗宋词排行榜"));
        assertEquals("1290", text(category, R.id.all_leader_board_ordinary_fraction));
        assertEquals(View.GONE, category.findViewById(R.id.all_leader_board_ordinary_rank).getVisibility());
        // For first place the superb rank view is shown in place of the hidden ordinary one.
        assertEquals(View.VISIBLE, category.findViewById(R.id.all_leader_board_superb_rank).getVisibility());
    }

    @Test
    public void aContestBattleWithAFriendIsSubmittedAsAContestBattle() throws Exception {
        KnowledgeContestStudyActivity study = study(contestHome(login()));
        click(study, R.id.contest_study_battle_iv);
        ContestBattleActivity friends = follow(study, ContestBattleActivity.class);
        waitForCall("app/member/funBattleLevel/myFriends.htm");
        // the member's friends, grouped by the first letter of the name: A (Amy) before L (李华)
        assertTrue(texts(row(friends, R.id.recycler_view, 0)).contains("A"));
        // Row 3 is the friend whose challenge button opens the records of battles with them.
        View lihua = row(friends, R.id.recycler_view, 3);
        assertTrue(texts(lihua).contains("李华"));
        lihua.findViewById(R.id.item_friend_challenge_btn).performClick();
        idle();

        ContestBattleDetailActivity detail = follow(friends, ContestBattleDetailActivity.class);
        waitForCall("app/member/funBattleLevel/levelRecord.htm");
        // The friend's id, 103, and the study page's category, 7, go with the record request.
        assertEquals("103", api.last("app/member/funBattleLevel/levelRecord.htm").params.get("id"));
        assertEquals("7", api.last("app/member/funBattleLevel/levelRecord.htm").params.get("categoryId"));
        assertEquals("李华", text(detail, R.id.tv_name));
        // 唐诗宋词's record: of its level 唐诗第一关
        View friendRecord = row(detail, R.id.recyclerView, 0);
        assertTrue(texts(friendRecord).contains("唐诗第一关"));
        friendRecord.findViewById(R.id.my_record_item_look_btn).performClick();
        // Looking at a friend's record loads its questions by record id 131, not by level.
        waitForCall("app/member/funBattleLevel/questionList.htm");
        assertEquals("131", api.last("app/member/funBattleLevel/questionList.htm").params.get("recordId"));

        BattleBookDetailActivity battle = follow(detail, BattleBookDetailActivity.class);
        assertEquals("李华", text(battle, R.id.tv_other));
        choose(battle, 0);
        click(battle, R.id.btn_next);
        waitForCall("app/member/funBattleLevel/submitQuestion.htm");
        JSONObject sent = new JSONObject(api.last("app/member/funBattleLevel/submitQuestion.htm").body);
        assertEquals(131, sent.getInt("recordId"));
        // Only the contest battle endpoint is used; the plain battle submit path gets no call.
        assertNull(api.last("app/member/battle/submitQuestion.htm"));

        // right and faster than 李华's 12 seconds: won
        BattleSuccessActivity won = follow(battle, BattleSuccessActivity.class);
        // There is one question, so its time alone makes the seconds shown.
        int seconds = sent.getJSONArray("questions").getJSONObject(0).getInt("time");
        assertEquals(String.format("唐诗第一关 用时00分%02d秒", seconds), text(won, R.id.related_success_user_time));
        click(won, R.id.related_success_see_record_tv);
        LookRecordActivity record = follow(won, LookRecordActivity.class);
        waitForCall("app/member/funBattleLevel/questionDetail.htm");
        assertTrue(texts(row(record, R.id.recycler_view, 0)).contains("你的选择：A"));
    }

    /** Logs in and opens the battle records with the fourth friend (李华) of the contest category. */
    private ContestBattleDetailActivity friendsRecords(int categoryId) {
        login();
        // Opened straight with a categoryId extra, so that a test can pick a category where the
        // friend has no records.
        ContestBattleActivity friends = open(ContestBattleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContestBattleActivity.class).putExtra("categoryId", categoryId));
        waitForCall("app/member/funBattleLevel/myFriends.htm");
        row(friends, R.id.recycler_view, 3).findViewById(R.id.item_friend_challenge_btn).performClick();
        idle();
        ContestBattleDetailActivity detail = follow(friends, ContestBattleDetailActivity.class);
        waitForCall("app/member/funBattleLevel/levelRecord.htm");
        return detail;
    }

    @Test
    public void aFriendHasNoContestRecordInAnotherCategory() {
        // With category 8 the friend's record request carries that id, and the list's prompt shows
        // no data.
        ContestBattleDetailActivity detail = friendsRecords(8);
        assertEquals("8", api.last("app/member/funBattleLevel/levelRecord.htm").params.get("categoryId"));
        assertTrue(texts(HomeTest.promptOf(detail.findViewById(R.id.recyclerView))).contains("暂无数据"));
    }

    @Test
    public void aFailedBattleLookLeavesTheRecordsRefreshable() {
        ContestBattleDetailActivity detail = friendsRecords(7);
        // Only the friend's question list fails; the refresh below must still load the records.
        api.setReply("app/member/funBattleLevel/questionList.htm", "not json");
        row(detail, R.id.recyclerView, 0).findViewById(R.id.my_record_item_look_btn).performClick();
        waitForCall("app/member/funBattleLevel/questionList.htm");
        // Cleared so that the wait below needs a new record request started by the refresh;
        // autoRefresh returns true when a refresh starts.
        api.calls().clear();
        assertTrue(((SmartRefreshLayout) detail.findViewById(R.id.smart_refresh_layout)).autoRefresh());
        waitForCall("app/member/funBattleLevel/levelRecord.htm");
    }
}
