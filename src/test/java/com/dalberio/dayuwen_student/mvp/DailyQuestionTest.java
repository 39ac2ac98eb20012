/*
 * Drives the daily question flow in Robolectric. The question screen is reached either through the
 * offer dialog that login brings up, or is opened directly with a question parsed from
 * server-shaped JSON. Choices are tapped in its list, the body of the submit request the api
 * recorded is read back, and the success or failure screen that follows is checked. Every test
 * runs with the default time zone set to Asia/Shanghai, and the earlier zone is put back
 * afterwards.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.dialog.DailyQuestionDialog;
import com.dalberio.dayuwen_student.model.DailyQuestion;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyArticleDetailActivity;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyQuestionActivity;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyQuestionAnswerActivity;
import com.dalberio.dayuwen_student.mvp.daily_question.failed.DailyQuestionFailedActivity;
import com.dalberio.dayuwen_student.mvp.daily_question.success.DailyQuestionSuccessActivity;
import com.dalberio.dayuwen_student.util.JsonUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily question: the question, answering in time, success and failure, the article. */
public class DailyQuestionTest extends JobTest {

    /**
     * chinaTime fills this with the zone in force before the test, and restoreTime reads it, so
     * chinaTime must run first.
     */
    private TimeZone zone;

    /** Times shown as minutes and seconds are formatted in the default zone: use the users' one. */
    @Before
    public void chinaTime() {
        // The zone is saved before it is changed; reading it after setDefault would save
        // Asia/Shanghai and leave that zone in place for later tests.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        // JUnit runs @After methods after failing tests too, so the saved zone is restored
        // whatever happens in the test.
        TimeZone.setDefault(zone);
    }

    /**
     * These paths are what waitForCall, api.last and count match on; the SUBMIT body is JSON with
     * a levelId and a questions array.
     */
    private static final String QUESTION = "app/member/dailyProblem/question.htm";
    private static final String SUBMIT = "app/member/dailyProblem/submitQuestion.htm";

    /**
     * The tap goes to the ll_choice view inside the row at this list position, and idle() runs
     * before returning so the next step sees the choice applied.
     */
    private void choose(Activity a, int position) {
        GuoXueTest.row(a, R.id.recycler_view, position).findViewById(R.id.ll_choice).performClick();
        idle();
    }

    /** The question screen as the main screen opens it with the question the server gave. */
    private DailyQuestionActivity question(String json) {
        // The question travels as a Serializable extra under "dailyQuestion": bookId, plus a
        // question with id, levelId, title, questionType, time and optionVos.
        Bundle bundle = new Bundle();
        bundle.putSerializable("dailyQuestion", JsonUtil.fromJson(json, DailyQuestion.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyQuestionActivity.class).putExtras(bundle);
        return open(DailyQuestionActivity.class, intent);
    }

    /**
     * Every shown dialog is scanned without stopping early, so the last DailyQuestionDialog wins;
     * when none was shown the result is null.
     */
    private static Dialog offer() {
        Dialog offer = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DailyQuestionDialog) offer = d;
        }
        return offer;
    }

    /**
     * Only the first entry of the questions array in the last recorded submit is read; with no
     * submit recorded api.last gives null, and this fails.
     */
    private JSONObject sentQuestion() throws Exception {
        return new JSONObject(api.last(SUBMIT).body).getJSONArray("questions").getJSONObject(0);
    }

    @Test
    public void theDailyQuestionAnsweredRightShowsTheRewardsAndTheAnalysis() throws Exception {
        MainActivity main = login();
        waitForCall("app/member/dailyProblem/isDailyProblem.htm");
        // The offer dialog appears only after the isDailyProblem reply is handled, so it is polled
        // rather than read at once.
        waitFor("the daily question offered", () -> offer() != null);
        Dialog offer = offer();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv_daily_question_start).performClick();
        waitForCall(QUESTION);
        // The start tap first fetches the question; the screen opens only after that reply, so a
        // started activity is awaited before follow.
        waitFor("the question", () -> shadowOf(main).peekNextStartedActivity() != null);
        DailyQuestionActivity question = follow(main, DailyQuestionActivity.class);
        assertTrue(texts(question).contains("《静夜思》的作者是谁？"));
        // Row 1 is the second option, B, which is the wrong one.
        assertTrue(texts(GuoXueTest.row(question, R.id.recycler_view, 1)).contains("杜甫"));

        // The countdown bar has to have moved before any submit, so the test waits until its
        // mProgress field is above zero.
        waitFor("the clock", () -> BattleTest.bar(question, R.id.pb_progress, "mProgress") > 0);
        // Submitting with nothing chosen only shows a toast; the first SUBMIT is awaited later,
        // after a choice.
        click(question, R.id.btn_submit);
        assertEquals("你还没有选择答案", toast());
        // For a single choice the later tap replaces the earlier one: choosing 1 then 0 sends "A",
        // not "B" or "AB".
        choose(question, 1);
        choose(question, 0);
        click(question, R.id.btn_submit);
        waitForCall(SUBMIT);
        JSONObject sent = new JSONObject(api.last(SUBMIT).body);
        assertEquals(12, sent.getInt("levelId"));
        JSONObject q = sentQuestion();
        assertEquals(301, q.getInt("id"));
        assertEquals("A", q.getString("answer"));
        assertTrue(q.getBoolean("isRight"));
        // questionTime carries the question's limit of 30 seconds, while "time" is the time used,
        // read below.
        assertEquals(30, q.getInt("questionTime"));
        assertTrue(question.isFinishing());

        DailyQuestionSuccessActivity success = follow(question, DailyQuestionSuccessActivity.class);
        assertEquals("5", ((TextView) success.findViewById(R.id.daily_question_success_study_value_tv)).getText().toString());
        assertEquals("20", ((TextView) success.findViewById(R.id.daily_question_success_experience_value_tv)).getText().toString());
        assertEquals("10", ((TextView) success.findViewById(R.id.daily_question_success_silver_money_tv)).getText().toString());
        assertEquals("2", ((TextView) success.findViewById(R.id.daily_question_success_gold_money_tv)).getText().toString());
        // The time used is shown as minutes and zero-padded seconds; for example, a time of 7
        // gives "用时00分07秒". The expected text is built from the time that was actually sent.
        assertTrue(((TextView) success.findViewById(R.id.daily_question_success_user_time)).getText().toString()
                .contains(String.format("用时00分%02d秒", q.getInt("time"))));
        click(success, R.id.tv_problem_analysis);
        DailyQuestionAnswerActivity analysis = follow(success, DailyQuestionAnswerActivity.class);
        assertTrue(texts(analysis).contains("《静夜思》是唐代诗人李白所作。"));

        // answered today: the next start offers no daily question
        api.calls().clear();
        MainActivity again = login();
        waitForCall("app/member/dailyProblem/isDailyProblem.htm");
        // offer() also finds the dialog shown earlier in this test, so a found dialog only has to
        // be no longer showing.
        assertTrue(offer() == null || !offer().isShowing());
        // and the 2 gold went to the balance that the record tab shows
        click(again, R.id.bottom_view_record_ll);
        waitForCall("app/member/home/profile.htm");
        assertEquals("302", ((TextView) again.findViewById(R.id.tv_gold)).getText().toString());
    }

    @Test
    public void aWrongChoiceShowsTheFailureAndTheAnalysis() throws Exception {
        login();
        // Here the question screen is opened directly, with no offer dialog: B is wrong and A is
        // right.
        DailyQuestionActivity question = question("{\"bookId\":21,\"question\":{\"id\":301,\"levelId\":12,"
                + "\"title\":\"《静夜思》的作者是谁？\",\"questionType\":\"singleChoice\",\"time\":30,\"optionVos\":["
                + "{\"options\":\"A\",\"content\":\"李白\",\"answer\":true},{\"options\":\"B\",\"content\":\"杜甫\",\"answer\":false}]}}");
        choose(question, 1);
        click(question, R.id.btn_submit);
        click(question, R.id.btn_submit); // a second tap before the reply sends nothing more
        waitForCall(SUBMIT);
        assertEquals("B", sentQuestion().getString("answer"));
        assertFalse(sentQuestion().getBoolean("isRight"));

        DailyQuestionFailedActivity failed = follow(question, DailyQuestionFailedActivity.class);
        // By the time the failure screen has opened, a second submit from the double tap would
        // already have been recorded.
        assertEquals(1, count(SUBMIT));
        click(failed, R.id.tv_problem_analysis);
        DailyQuestionAnswerActivity analysis = follow(failed, DailyQuestionAnswerActivity.class);
        assertTrue(texts(analysis).contains("《静夜思》是唐代诗人李白所作。"));
    }

    /**
     * A multiple choice where A and C are right and B is wrong; a test may open it more than once,
     * each time as a fresh screen.
     */
    private static final String FOUR_BOOKS = "{\"bookId\":21,\"question\":{\"id\":302,\"levelId\":13,"
            + "\"title\":\"下列属于“四书”的有？\",\"questionType\":\"multipleChoice\",\"time\":30,\"optionVos\":["
            + "{\"options\":\"A\",\"content\":\"《大学》\",\"answer\":true},{\"options\":\"B\",\"content\":\"《诗经》\",\"answer\":false},"
            + "{\"options\":\"C\",\"content\":\"《中庸》\",\"answer\":true}]}}";

    @Test
    public void aMultipleChoiceIsRightWithBothRightOptionsInAnyOrderOnly() throws Exception {
        login();
        DailyQuestionActivity question = question(FOUR_BOOKS);
        choose(question, 0);
        choose(question, 1);
        choose(question, 1); // unticked again: only A is left, half of the answer
        click(question, R.id.btn_submit);
        waitForCall(SUBMIT);
        // The answer sent is the letters of the ticked options, so ticking and then unticking B
        // leaves only "A".
        assertEquals("A", sentQuestion().getString("answer"));
        assertFalse(sentQuestion().getBoolean("isRight"));
        follow(question, DailyQuestionFailedActivity.class);

        // Cleared so that waitForCall and sentQuestion below refer to the second submit only.
        api.calls().clear();
        question = question(FOUR_BOOKS);
        choose(question, 2);
        choose(question, 0);
        click(question, R.id.btn_submit);
        waitForCall(SUBMIT);
        // C was ticked before A, yet "AC" is sent: letters follow the order of the options, not
        // the order of the taps.
        assertEquals("AC", sentQuestion().getString("answer"));
        assertTrue(sentQuestion().getBoolean("isRight"));
        follow(question, DailyQuestionSuccessActivity.class);
    }

    @Test
    public void whenTheTimeRunsOutAnUnansweredQuestionIsSentAsWrong() throws Exception {
        login();
        // With a limit of one second and no choice made, the timer alone sends the submit.
        DailyQuestionActivity question = question("{\"bookId\":21,\"question\":{\"id\":303,\"levelId\":14,"
                + "\"title\":\"《静夜思》的作者是谁？\",\"questionType\":\"singleChoice\",\"time\":1,\"optionVos\":["
                + "{\"options\":\"A\",\"content\":\"李白\",\"answer\":true},{\"options\":\"B\",\"content\":\"杜甫\",\"answer\":false}]}}");
        waitForCall(SUBMIT);
        JSONObject q = sentQuestion();
        // The unanswered question goes out with an empty answer, isRight false, and both the time
        // used and the limit equal to 1.
        assertEquals("", q.getString("answer"));
        assertFalse(q.getBoolean("isRight"));
        assertEquals(1, q.getInt("time"));
        assertEquals(1, q.getInt("questionTime"));
    }

    @Test
    public void theArticleOfTheQuestionOpensWithItsBook() {
        // No login is needed here; the empty option list still lets the screen open.
        DailyQuestionActivity question = question("{\"bookId\":21,\"question\":{\"id\":301,\"levelId\":12,"
                + "\"title\":\"《静夜思》的作者是谁？\",\"questionType\":\"singleChoice\",\"time\":30,\"optionVos\":[]}}");
        click(question, R.id.toolbar_right_icon);
        DailyArticleDetailActivity article = follow(question, DailyArticleDetailActivity.class);
        // The question's bookId of 21 is passed on unchanged to the article screen, whose web view
        // loads a URL ending in bookDetail.html.
        assertEquals(21, article.getIntent().getIntExtra("bookId", -1));
        assertTrue(texts(article).contains("原文"));
        WebView web = article.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("bookDetail.html"));
    }
}
