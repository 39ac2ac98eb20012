/*
 * Tests of battles, where the player answers a list of questions against an opponent's recorded
 * answers. Each test enters a battle from a different screen: a feed row through the battle book,
 * a book's match list, or the battle dynamics list. It checks the id sent for the question list,
 * answers by tapping options, and checks the JSON sent on submit and the result screen that
 * follows. The blood and clock bars expose no getters, so their fields are read by reflection. The
 * default time zone is pinned to Shanghai around each test and then restored.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookDetailActivity;
import com.dalberio.dayuwen_student.mvp.game_failure.BattleFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.BattleSuccessActivity;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.main.official.BattleDynamicActivity;
import com.dalberio.dayuwen_student.mvp.record.history_all_record.HistoryAllRecordActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes.MistakesActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes_record.MistakesRecordActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.RelatedBookActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.battle.BattleActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import static com.dalberio.dayuwen_student.mvp.GuoXueTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Battles: the battle book, picking a unit, the battle screen, its results and records. */
public class BattleTest extends JobTest {

    /**
     * Holds the JVM's default zone from before the test, so it can be put back afterwards and the
     * Shanghai setting does not leak into later tests.
     */
    private TimeZone zone;

    /** Times shown as minutes and seconds are formatted in the default zone: use the users' one. */
    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    /**
     * The question-list and submit paths are used by every battle test to wait on and read back
     * requests.
     */
    private static final String QUESTIONS = "app/member/battle/questionList.htm";
    private static final String SUBMIT = "app/member/battle/submitQuestion.htm";

    /**
     * Taps the choice area of the option row at `position`. The enabled check comes first so that
     * a locked option fails with a message instead of the click being silently ignored, and the
     * idle lets the click handlers run.
     */
    private void choose(Activity a, int position) {
        View option = row(a, R.id.recycler_view, position).findViewById(R.id.ll_choice);
        assertTrue("option " + position + " cannot be tapped", option.isEnabled());
        option.performClick();
        idle();
    }

    /** The bar's value as it draws it (the bar has no getter). */
    static int bar(Activity a, int id, String field) {
        // Reads the named private int field of the progress bar found by id. A missing or renamed
        // field becomes an AssertionError, so it shows up as a test failure.
        try {
            java.lang.reflect.Field f = ShapeCornersProgressBar.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.getInt(a.findViewById(id));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Index 0 is the player's bar and index 1 the opponent's, both read from mProgress.
     */
    private static int[] blood(Activity battle) {
        return new int[]{bar(battle, R.id.pb_mine, "mProgress"), bar(battle, R.id.pb_other, "mProgress")};
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aBattleFromTheBookOfARecordIsWonAndItsRecordOpens() throws Exception {
        MainActivity main = login();
        RecyclerView feed = main.findViewById(R.id.official_is_checking_rv);
        // The feed fills asynchronously, so the test polls until the adapter exists and has at
        // least one row.
        waitFor("the level-record feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        View record = row(main, R.id.official_is_checking_rv, 0);
        record.performClick();
        idle();
        BattleBookActivity book = follow(main, BattleBookActivity.class);
        waitForCall("app/member/classesCircle/memberLevelRecord.htm");
        // The memberId of the tapped record row is carried into the record request for the book
        // screen.
        assertEquals("101", api.last("app/member/classesCircle/memberLevelRecord.htm").params.get("memberId"));
        assertEquals("小明", text(book, R.id.tv_name));
        assertEquals("13800138001", text(book, R.id.tv_phone));

        // the second unit of the first book
        RecyclerView units = row(book, R.id.recyclerView, 0).findViewById(R.id.rv_battle_book_chapter);
        // The unit list nested in the book row is measured at 1080 wide, up to 1920 tall, and then
        // laid out, so that its item views exist before position 1 is looked up.
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        units.layout(0, 0, 1080, units.getMeasuredHeight());
        View unit = units.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(unit).contains("第四关") && texts(unit).contains("02分00秒"));
        unit.findViewById(R.id.btn_battle).performClick();
        waitForCall(QUESTIONS);
        // The unit's record id, 32, is the id sent when its question list is requested.
        assertEquals("32", api.last(QUESTIONS).params.get("id"));

        BattleBookDetailActivity battle = follow(book, BattleBookDetailActivity.class);
        assertEquals("小明", text(battle, R.id.tv_other));
        assertEquals("孙悟空的师父是谁？", text(battle, R.id.tv_question));
        assertEquals("下一题（1/2）", text(battle, R.id.btn_next));
        // The bar's maximum and both starting values equal the number of questions here, two.
        assertEquals(2, bar(battle, R.id.pb_mine, "mMax"));
        assertEquals(2, blood(battle)[0]);
        assertEquals(2, blood(battle)[1]);
        backAsksBeforeQuitting(battle);

        // Waits until the countdown bar holds a positive value before any answer is given.
        waitFor("the clock", () -> bar(battle, R.id.pb_count_down, "mProgress") > 0);
        // Pressing next with no option chosen only shows a toast and stays on the same question.
        click(battle, R.id.btn_next);
        assertEquals("你还没有选择答案", toast());
        choose(battle, 0);
        click(battle, R.id.btn_next);
        assertEquals("《西游记》的作者是？", text(battle, R.id.tv_question));
        // The button shows the question number out of the total, and its label changes to finish
        // on the last question.
        assertEquals("完成（2/2）", text(battle, R.id.btn_next));
        choose(battle, 1);
        click(battle, R.id.btn_next);
        waitForCall(SUBMIT);

        // The submit body is JSON. Option 0 goes out as answer A and option 1 as B, and the body
        // holds the record id, the count of right answers and an entry per question.
        JSONObject sent = new JSONObject(api.last(SUBMIT).body);
        assertEquals(32, sent.getInt("recordId"));
        assertEquals(2, sent.getInt("rightNumber"));
        JSONArray qs = sent.getJSONArray("questions");
        assertEquals(501, qs.getJSONObject(0).getInt("id"));
        assertEquals("A", qs.getJSONObject(0).getString("answer"));
        assertEquals("B", qs.getJSONObject(1).getString("answer"));
        assertEquals(30, qs.getJSONObject(1).getInt("questionTime"));

        BattleSuccessActivity won = follow(battle, BattleSuccessActivity.class);
        assertEquals("2", text(won, R.id.tv_right_count));
        assertEquals("0", text(won, R.id.tv_wrong_count));
        // The time shown is the sum of the two submitted per-question `time` values. The minutes
        // are fixed at 00 and the seconds are zero-padded, so a total of 7 seconds reads 00分07秒.
        int seconds = qs.getJSONObject(0).getInt("time") + qs.getJSONObject(1).getInt("time");
        assertEquals(String.format("西游记第四关 用时00分%02d秒", seconds), text(won, R.id.related_success_user_time));
        // a win: 5 prestige, experience 5 per right answer, 3 silver
        assertEquals("+5", text(won, R.id.related_success_prestige_tv));
        // Two right answers at 5 experience each give +10.
        assertEquals("+10", text(won, R.id.related_success_experience_value_tv));
        assertEquals("+3", text(won, R.id.related_success_silver_money_tv));

        click(won, R.id.related_success_see_record_tv);
        LookRecordActivity detail = follow(won, LookRecordActivity.class);
        waitForCall("app/member/battle/questionDetail.htm");
        // The second row of the record detail holds that question's explanation and the answer
        // given, B.
        String second = texts(row(detail, R.id.recycler_view, 1));
        assertTrue(second, second.contains("《西游记》为明代吴承恩所著。") && second.contains("你的选择：B"));
    }

    @Test
    public void eachAnswerTakesBloodByRightnessAndSpeedAndTheServerDecidesTheOutcome() throws Exception {
        login();
        // 小刚's record: wrong; right and faster than any answer; right; wrong
        RelatedBookActivity related = open(RelatedBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelatedBookActivity.class)
                .putExtra("choose_book_to_read", "西游记").putExtra("bookId", "5"));
        // The battle icon on the book's related page opens the match list for the book id passed
        // in the extras.
        click(related, R.id.reading_related_battle_iv);
        BattleActivity matches = follow(related, BattleActivity.class);
        waitForCall("app/member/battle/levelRecord.htm");
        assertEquals("5", api.last("app/member/battle/levelRecord.htm").params.get("bookId"));
        // Row 1 is the opponent's match, showing the name and the time of the record.
        View match = row(matches, R.id.battle_rv, 1);
        assertTrue(texts(match).contains("小刚") && texts(match).contains("02分10秒"));
        match.findViewById(R.id.battle_btn).performClick();
        waitForCall(QUESTIONS);
        // This match's record id, 62, is the one sent for its questions.
        assertEquals("62", api.last(QUESTIONS).params.get("id"));
        BattleBookDetailActivity battle = follow(matches, BattleBookDetailActivity.class);
        assertEquals("小刚", text(battle, R.id.tv_other));

        choose(battle, 0); // right, the opponent wrong: the opponent loses
        click(battle, R.id.btn_next);
        // Each answer takes one point from whoever loses that round. Here the player stays at 4
        // and the opponent drops to 3.
        assertEquals(4, blood(battle)[0]);
        assertEquals(3, blood(battle)[1]);
        choose(battle, 0); // right, but the opponent was faster: I lose
        click(battle, R.id.btn_next);
        assertEquals(3, blood(battle)[0]);
        assertEquals(3, blood(battle)[1]);
        choose(battle, 1); // wrong, the opponent right: I lose
        click(battle, R.id.btn_next);
        assertEquals(2, blood(battle)[0]);
        assertEquals(3, blood(battle)[1]);
        choose(battle, 1); // both wrong: both lose, and at the end the weaker one falls to nothing
        click(battle, R.id.btn_next);
        waitForCall(SUBMIT);
        // Tracing the rounds, the player goes 4, 3, 2, and the last round, where both are wrong,
        // takes the player to 1 and the opponent to 2. The battle then ends and the lower bar is
        // emptied, so 1 becomes 0.
        assertEquals(0, blood(battle)[0]);
        assertEquals(2, blood(battle)[1]);

        JSONObject sent = new JSONObject(api.last(SUBMIT).body);
        assertEquals(62, sent.getInt("recordId"));
        // Rightness is reported apart from the rounds: the second answer counts as right even
        // though that round was lost on speed.
        assertEquals(2, sent.getInt("rightNumber"));
        JSONArray qs = sent.getJSONArray("questions");
        assertEquals(4, qs.length());
        assertTrue(qs.getJSONObject(0).getBoolean("isRight"));
        assertTrue(qs.getJSONObject(1).getBoolean("isRight"));
        assertFalse(qs.getJSONObject(2).getBoolean("isRight"));
        assertFalse(qs.getJSONObject(3).getBoolean("isRight"));

        // the weaker bar is mine: the battle is lost
        BattleFailedActivity lost = follow(battle, BattleFailedActivity.class);
        // Two right answers and two wrong ones are shown on the failure screen.
        assertEquals("2", text(lost, R.id.tv_right_count));
        assertEquals("2", text(lost, R.id.tv_wrong_count));
        click(lost, R.id.btn_look_detail);
        follow(lost, LookRecordActivity.class);
        waitForCall("app/member/battle/questionDetail.htm");
        // The record id comes from the failure screen's intent, defaulting to 0 if it is missing.
        // It must match the id sent for the question detail here and for the mistakes detail
        // below.
        String recordId = String.valueOf(lost.getIntent().getIntExtra("recordId", 0));
        assertEquals(recordId, api.last("app/member/battle/questionDetail.htm").params.get("recordId"));

        // my battle records list it first, and the battle mistakes hold its two wrong answers
        HistoryAllRecordActivity history = open(HistoryAllRecordActivity.class);
        // The newest battle record is listed first and names the opponent.
        waitForCall("app/member/battle/myChallengeRecord.htm");
        assertTrue(texts(row(history, R.id.history_all_record_rv, 0)).contains("小刚"));
        MistakesRecordActivity mistakes = open(MistakesRecordActivity.class);
        waitForCall("app/member/mistake/battlePage.htm");
        row(mistakes, R.id.mistakes_record_rv, 0).performClick();
        MistakesActivity wrong = follow(mistakes, MistakesActivity.class);
        waitForCall("app/member/mistake/battleDetail.htm");
        assertEquals(recordId, api.last("app/member/mistake/battleDetail.htm").params.get("recordId"));
        // Only the two wrong answers of this battle are listed, in question order.
        assertEquals(2, ((RecyclerView) wrong.findViewById(R.id.mistakes_rv)).getAdapter().getItemCount());
        assertTrue(texts(row(wrong, R.id.mistakes_rv, 0)).contains("鲁智深倒拔垂杨柳"));
        assertTrue(texts(row(wrong, R.id.mistakes_rv, 1)).contains("宋江绰号及时雨"));

        // battle again: the same match's questions, straight into a new battle
        api.reset();
        // The requests were cleared just before, so the question-list call awaited next is the one
        // this tap makes, again with id 62.
        click(lost, R.id.btn_battle_again);
        waitForCall(QUESTIONS);
        assertEquals("62", api.last(QUESTIONS).params.get("id"));
        BattleBookDetailActivity again = follow(lost, BattleBookDetailActivity.class);
        assertEquals("小刚", text(again, R.id.tv_other));
    }

    @Test
    public void battleDynamicsOfFriendsOpenABattleWithTheirRecord() {
        MainActivity main = login();
        click(main, R.id.rl_battle_dynamic);
        BattleDynamicActivity dynamics = follow(main, BattleDynamicActivity.class);
        waitForCall("app/member/home/levelRecordList.htm");
        // The dynamics list asks for page 1 first.
        assertEquals("1", api.last("app/member/home/levelRecordList.htm").params.get("pageNumber"));
        View first = row(dynamics, R.id.recycler_view, 0);
        assertTrue(texts(first).contains("小红") && texts(first).contains("《西游记》第二关") && texts(first).contains("01分15秒"));
        first.findViewById(R.id.btn_battle_start).performClick();
        waitForCall(QUESTIONS);
        // The first dynamic's record id, 71, is sent for the question list.
        assertEquals("71", api.last(QUESTIONS).params.get("id"));
        BattleBookDetailActivity battle = follow(dynamics, BattleBookDetailActivity.class);
        assertEquals("小红", text(battle, R.id.tv_other));
        assertEquals("孙悟空的师父是谁？", text(battle, R.id.tv_question));
    }

    @Test
    public void aBattleFromTheDynamicsStoresItsOwnRecordForTheResultScreens() {
        // left by a fun-contest battle of an earlier run
        SPUtil.getEditor().putBoolean("ISFUNCONTESTS", true).putInt("RECORDID", 5).commit();
        // Login happens after the leftover flags are written, so the flow runs with them still
        // set.
        MainActivity main = login();
        click(main, R.id.rl_battle_dynamic);
        BattleDynamicActivity dynamics = follow(main, BattleDynamicActivity.class);
        waitForCall("app/member/home/levelRecordList.htm");
        row(dynamics, R.id.recycler_view, 0).findViewById(R.id.btn_battle_start).performClick();
        waitForCall(QUESTIONS);
        BattleBookDetailActivity battle = follow(dynamics, BattleBookDetailActivity.class);
        // Opening the battle replaces the leftover record id 5 with this match's 71 and stores the
        // opponent's name.
        assertEquals(71, (int) SPUtil.get("RECORDID", -1));
        assertEquals("小红", SPUtil.get("OTHERNAME", ""));
        choose(battle, 0);
        click(battle, R.id.btn_next);
        choose(battle, 1);
        click(battle, R.id.btn_next);
        waitForCall(SUBMIT);
        BattleSuccessActivity won = follow(battle, BattleSuccessActivity.class);
        click(won, R.id.related_success_see_record_tv);
        // Opening the record from the success screen must request the battle question-detail path,
        // even with the fun-contest flag still set.
        follow(won, LookRecordActivity.class);
        // a battle's record, not a fun contest's
        waitForCall("app/member/battle/questionDetail.htm");
    }
}
