/*
 * Drives the reading-level flow under Robolectric: the level map and intro screen, the quiz and
 * its submit, the success and failure screens, the answer record, props and error reports. The
 * helpers stack on one another. levelIntro opens the intro for a book and level and stores the
 * boss flag in Hawk. startQuiz picks the simple mode and follows into the quiz, and choose ticks
 * options. play and pass chain all of these up to the submit. The mode picked on the intro sets
 * the dId sent, as the tests assert: 1 for simple, 2 for normal and 3 for difficult.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.dialog.AnswerErrorDialog;
import com.dalberio.dayuwen_student.dialog.AnswerQuestionReportErrorDialog;
import com.dalberio.dayuwen_student.dialog.PassIntroDialog;
import com.dalberio.dayuwen_student.dialog.NoFoundQuestionDialog;
import com.dalberio.dayuwen_student.dialog.QuitGameDialog;
import com.dalberio.dayuwen_student.dialog.StaminaDialog;
import com.dalberio.dayuwen_student.dialog.UsePropDialog;
import com.dalberio.dayuwen_student.mvp.game_failure.ReadBookPassFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.game_success.ReadBookPassSuccessActivity;
import com.dalberio.dayuwen_student.mvp.record.all_record.AllRecordActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.ReadingRelatedActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.RelatedBookActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.answer_question.AnswerQuestionActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.choose_unit.ChooseUnitActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.leader_board.LeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related.RelatedActivity2;
import com.dalberio.dayuwen_student.mvp.reading_related.related.RelatedWebViewActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.unit.UnitActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Units and their levels, the level quiz, its success and failure screens, the record and passing again. */
@Config(qualifiers = "h2000dp")
public class QuizTest extends JobTest {

    /**
     * Submit path for an ordinary level's answers; the unit exam submits to submitUnitQuestion
     * instead.
     */
    private static final String SUBMIT = "app/member/level/submitQuestion.htm";


    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the assertion
     * fails with the position instead of a later NullPointerException. The class's 2000dp-high
     * screen gives lists room to lay out the rows the tests reach.
     */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps a view as a finger would: only when it is enabled. */
    private void tap(View v) {
        // performClick alone runs the listener even on a disabled view. This check makes choose
        // fail on an option a prop greyed out, instead of changing the answer.
        assertTrue("not enabled", v.isEnabled());
        v.performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Dialog> T dialog(final Class<T> type) {
        // Waits until a dialog of the type is shown, then returns it. The unchecked cast holds
        // because shown only returns a dialog that isInstance of the type.
        waitFor("a " + type.getSimpleName(), () -> shown(type) != null);
        return (T) shown(type);
    }

    /**
     * Scans from the last shown dialog to the first. When the same type was shown more than once,
     * such as two UsePropDialogs from two bottle taps, the newest is returned; null when none
     * match.
     */
    private static Dialog shown(Class<?> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) return shown.get(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The level intro screen as the level map opens it for level 43 of book 7. */
    private RelatedActivity2 levelIntro() {
        return levelIntro(43, "狐狸的秘密", false);
    }

    /**
     * The boss flag is written before the activity opens, so screens that read it see this level's
     * value. Book 7 is fixed. The wait on difficult.htm lets the intro finish opening before a
     * test taps a mode.
     */
    private RelatedActivity2 levelIntro(int levelId, String name, boolean boss) {
        Hawk.put("IS_BOSS_LEVEL", boss);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelatedActivity2.class)
                .putExtra("passMode", 0).putExtra("levelId", levelId).putExtra("bookId", 7)
                .putExtra("passName", name).putExtra("introduction", "").putExtra("isShow", false);
        RelatedActivity2 intro = open(RelatedActivity2.class, intent);
        waitForCall("app/member/level/difficult.htm");
        return intro;
    }

    /** Picks the simple mode on the intro and opens the quiz it starts. */
    private AnswerQuestionActivity startQuiz(RelatedActivity2 intro) {
        // Cleared so the questionList request checked after this call is the one the simple mode
        // sent.
        api.calls().clear();
        click(intro, R.id.iv_simple_mode);
        waitForCall("app/member/level/questionList.htm");
        return follow(intro, AnswerQuestionActivity.class);
    }

    private void choose(AnswerQuestionActivity quiz, int option) {
        // Index 0 is sent as "A", 1 as "B" and 2 as "C", as the submitted answers show.
        tap(row(quiz.findViewById(R.id.recycler_view), option).findViewById(R.id.ll_choice));
    }

    private static JsonArray sentQuestions(JsonObject body) {
        return body.getAsJsonArray("questions");
    }

    private JsonObject submitted() {
        return new JsonParser().parse(api.last(SUBMIT).body).getAsJsonObject();
    }

    /** Plays the level from its intro in the simple mode, ticking these options on each question, up to the submit. */
    private AnswerQuestionActivity play(int levelId, String name, boolean boss, int[]... options) {
        AnswerQuestionActivity quiz = startQuiz(levelIntro(levelId, name, boss));
        for (int[] question : options) {
            for (int option : question) choose(quiz, option);
            click(quiz, R.id.answer_question_next_btn);
        }
        waitForCall(SUBMIT);
        return quiz;
    }

    /**
     * Follows straight into the success screen, so every answer given must be right. A wrong
     * answer leads to the failure screen instead, as the first try on level 44 shows.
     */
    private ReadBookPassSuccessActivity pass(int levelId, String name, boolean boss, int[]... options) {
        return follow(play(levelId, name, boss, options), ReadBookPassSuccessActivity.class);
    }

    /** "用时mm分ss秒" of the seconds sent for each question. */
    private static String timeSent(JsonObject body) {
        int seconds = 0;
        for (com.google.gson.JsonElement q : sentQuestions(body)) seconds += q.getAsJsonObject().get("time").getAsInt();
        // Sums each question's "time" and splits the total into minutes and seconds: 75 gives
        // "用时01分15秒" and 7 gives "用时00分07秒".
        return String.format("用时%02d分%02d秒", seconds / 60, seconds % 60);
    }

    @Test
    public void aLevelIsPlayedFromTheBookToTheSuccessScreen() {
        MainActivity main = login();
        click(main, R.id.official_reading_related_ll);
        ReadingRelatedActivity reading = follow(main, ReadingRelatedActivity.class);
        waitForCall("app/member/book/bookPage.htm");
        ViewPager pager = reading.findViewById(R.id.view_pager);
        RecyclerView books = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.simple_list_rv);
        // Row 0 of the first page's book list is book 7, 《小王子》. Its first unit, id 11, is tapped
        // next, as the levelList request then shows.
        tap(row(books, 0).findViewById(R.id.reading_related_book_rl));
        RelatedBookActivity book = follow(reading, RelatedBookActivity.class);

        click(book, R.id.reading_related_pass_iv);
        ChooseUnitActivity units = follow(book, ChooseUnitActivity.class);
        waitForCall("app/member/book/unitList.htm");
        assertTrue(texts(units).contains("《小王子》单元选择"));
        tap(row(units.findViewById(R.id.choose_unit_rv), 0).findViewById(R.id.choose_unit_heat_cv));
        UnitActivity levels = follow(units, UnitActivity.class);
        waitForCall("app/member/level/levelList.htm");
        assertEquals("7", api.last("app/member/level/levelList.htm").params.get("bookId"));
        assertEquals("11", api.last("app/member/level/levelList.htm").params.get("bookUnitId"));
        assertTrue(texts(levels).contains("《小王子》第一单元"));

        // the first unplayed level (third on the left) is the one to play; it shows its intro
        tap(row(levels.findViewById(R.id.unit_left_rv), 2).findViewById(R.id.pass_unit_item_layout));
        RelatedActivity2 intro = follow(levels, RelatedActivity2.class);
        waitForCall("app/member/level/difficult.htm");
        Dialog introDialog = dialog(PassIntroDialog.class);
        assertTrue(introDialog.isShowing());
        assertEquals("读完第二十一章再来闯关", text(introDialog.getWindow().getDecorView(), R.id.tv_pass_intro_content));
        introDialog.findViewById(R.id.iv_close).performClick();

        AnswerQuestionActivity quiz = startQuiz(intro);
        assertEquals("1", api.last("app/member/level/questionList.htm").params.get("dId"));
        assertEquals("43", api.last("app/member/level/questionList.htm").params.get("levelId"));
        assertTrue(texts(quiz).contains("小王子住在哪里？"));
        // The next button carries the position. It reads "下一题（1/2）" on the first of two questions
        // and "完成（2/2）" on the last, where the tap submits instead of moving on.
        assertEquals("下一题（1/2）", text(quiz.getWindow().getDecorView(), R.id.answer_question_next_btn));
        choose(quiz, 1);
        assertTrue(((CheckBox) row(quiz.findViewById(R.id.recycler_view), 1).findViewById(R.id.cb_answer_order)).isChecked());
        click(quiz, R.id.answer_question_next_btn);
        assertTrue(texts(quiz).contains("小王子遇到了哪些人？"));
        assertEquals("完成（2/2）", text(quiz.getWindow().getDecorView(), R.id.answer_question_next_btn));
        choose(quiz, 0);
        choose(quiz, 2);
        click(quiz, R.id.answer_question_next_btn);
        waitForCall(SUBMIT);

        // The body echoes level 43 and the simple mode's dId 1, with one entry per question giving
        // its id, letters, correctness and limit (questionTime 30 for the first). consumId appears
        // only on a question where a prop was used, as the prop test shows.
        JsonObject body = submitted();
        assertEquals(43, body.get("levelId").getAsInt());
        assertEquals(1, body.get("dId").getAsInt());
        JsonArray sent = sentQuestions(body);
        assertEquals(2, sent.size());
        assertEquals(101, sent.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("B", sent.get(0).getAsJsonObject().get("answer").getAsString());
        assertTrue(sent.get(0).getAsJsonObject().get("isRight").getAsBoolean());
        assertEquals(30, sent.get(0).getAsJsonObject().get("questionTime").getAsInt());
        assertEquals("AC", sent.get(1).getAsJsonObject().get("answer").getAsString());
        assertTrue(sent.get(1).getAsJsonObject().get("isRight").getAsBoolean());
        assertFalse(sent.get(1).getAsJsonObject().has("consumId"));

        ReadBookPassSuccessActivity success = follow(quiz, ReadBookPassSuccessActivity.class);
        assertTrue(quiz.isFinishing());
        View screen = success.getWindow().getDecorView();
        assertEquals("2", text(screen, R.id.tv_right_count));
        assertEquals("0", text(screen, R.id.tv_wrong_count));
        // The shown time is the level name, a space and the time built from the same seconds that
        // were submitted, so the screen and the body must agree.
        assertEquals("狐狸的秘密 " + timeSent(body), text(screen, R.id.related_success_user_time));
        assertEquals("+10", text(screen, R.id.related_success_study_value_tv));
        assertEquals("+20", text(screen, R.id.related_success_experience_value_tv));
        assertEquals("+30", text(screen, R.id.related_success_silver_money_tv));
        assertEquals("+1", text(screen, R.id.related_success_gold_money_tv));
        // Two right out of two gives the five-star picture, checked by the resource the drawable
        // was created from.
        assertEquals(R.drawable.related_success_five_star, shadowOf(((android.widget.ImageView) screen.findViewById(R.id.related_success_iv)).getDrawable()).getCreatedFromResId());

        // the record shows the answers sent
        click(success, R.id.related_success_see_record_tv);
        LookRecordActivity record = follow(success, LookRecordActivity.class);
        waitForCall("app/member/level/questionDetail.htm");
        // Row 1 is the second question, answered with A and C.
        String second = texts(row(record.findViewById(R.id.recycler_view), 1));
        assertTrue(second, second.contains("你的选择：AC"));

        // back to the level map: the one already open is brought back, as a single task
        click(success, R.id.related_success_back_btn);
        // getNextStartedActivity returns the intent the back button started. Its launch mode is
        // read from the manifest through the package manager; singleTask reuses the map already on
        // the stack. The checked NameNotFoundException becomes an AssertionError because the test
        // method declares no exceptions.
        Intent back = shadowOf(success).getNextStartedActivity();
        assertEquals(UnitActivity.class.getName(), back.getComponent().getClassName());
        try {
            ActivityInfo info = success.getPackageManager().getActivityInfo(back.getComponent(), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The member's own row on book 7's leader board: place, name and knowledge. */
    private String myPlaceOnTheBooksBoard() {
        // Cleared so the wait below sees the board request of this opening, not one from an
        // earlier call.
        api.calls().clear();
        LeaderBoardActivity board = open(LeaderBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity.class)
                .putExtra("choose_book_to_read", "小王子").putExtra("bookId", "7"));
        waitForCall("app/member/book/memberBLB.htm");
        return texts(board.findViewById(R.id.rl_mine_ranking));
    }

    @Test
    public void passingALevelRaisesMyKnowledgeAndPlaceOnTheBooksBoard() {
        login();
        // The row reads place, name and knowledge, one per line. Before any pass, 小明 has 0
        // knowledge and is fourth.
        assertEquals("4\n小明\n0\n", myPlaceOnTheBooksBoard()); // below 孙悦's 5
        pass(43, "狐狸的秘密", false, new int[]{1}, new int[]{0, 2});
        // Passing level 43 adds the +10 shown on the success screen. 0 becomes 10, which is above
        // 孙悦's 5, so 小明 moves from fourth to third.
        assertEquals("3\n小明\n10\n", myPlaceOnTheBooksBoard());
    }

    @Test
    public void theLevelMapShowsStarsFlagsTheOneOpenLevelAndTheUnitExam() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitActivity.class)
                .putExtra("choose_book_to_read", "小王子").putExtra("bookId", "7").putExtra("bookUnitId", 11)
                .putExtra("unitName", "第一单元").putExtra("examIcon", "").putExtra("examType", "childTest");
        // The map for unit 11 of book 7 is opened directly, with the exam type childTest that the
        // exam submit later echoes.
        UnitActivity levels = open(UnitActivity.class, intent);
        waitForCall("app/member/level/levelList.htm");
        RecyclerView left = levels.findViewById(R.id.unit_left_rv);
        RecyclerView right = levels.findViewById(R.id.unit_right_rv);
        // The plays below fix the layout: level 43 is the third row on the left, 44 the first on
        // the right, and the boss 45 the second on the right.
        assertEquals(3, left.getAdapter().getItemCount());
        assertEquals(2, right.getAdapter().getItemCount());

        // Row 0 is passed with five stars and shows no start button. Row 1 has three stars, with
        // the fourth INVISIBLE, and passed rows stay enabled.
        View passed5 = row(left, 0);
        assertEquals(View.VISIBLE, passed5.findViewById(R.id.pass_unit_fifth_star).getVisibility());
        assertEquals(View.GONE, passed5.findViewById(R.id.btn_start_pass).getVisibility());
        View passed3 = row(left, 1);
        assertEquals(View.VISIBLE, passed3.findViewById(R.id.pass_unit_third_star).getVisibility());
        assertEquals(View.INVISIBLE, passed3.findViewById(R.id.pass_unit_fourth_star).getVisibility());
        assertTrue(passed3.findViewById(R.id.pass_unit_item_layout).isEnabled());
        View open = row(left, 2);
        assertEquals(View.VISIBLE, open.findViewById(R.id.btn_start_pass).getVisibility());
        assertEquals("狐狸的秘密", text(open, R.id.pass_unit_pass_name));
        // Rows after the open level show a lock and are disabled, so tap would fail on them.
        View locked = row(right, 0);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tv_lock).getVisibility());
        assertFalse(locked.findViewById(R.id.pass_unit_item_layout).isEnabled());
        assertFalse(row(right, 1).findViewById(R.id.pass_unit_item_layout).isEnabled());

        // the unit exam opens only after every level is passed
        click(levels, R.id.iv_battle);
        assertEquals("你的关卡尚未全部通关", toast());
        // The exam is refused with a toast only, and no activity is started.
        assertNull(shadowOf(levels).getNextStartedActivity());

        // passing the open level and the next makes the boss the open one; going back from a
        // level's success screen reloads the map
        pass(43, "狐狸的秘密", false, new int[]{1}, new int[]{0, 2});
        // Option 1 on level 44's single question is wrong. The failure screen follows and the
        // level stays open, then option 0 passes it.
        follow(play(44, "飞行员", false, new int[]{1}), ReadBookPassFailedActivity.class); // wrong: it stays open
        ReadBookPassSuccessActivity success = pass(44, "飞行员", false, new int[]{0});
        api.calls().clear();
        // onKeyDown is called on the success screen directly. The wait on levelList covers the
        // map's reload, so the row checks below read the reloaded rows.
        success.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForCall("app/member/level/levelList.htm");
        // After the reload, levels 43 and 44 show five stars and the boss row gets the start
        // button.
        assertEquals(View.VISIBLE, row(left, 2).findViewById(R.id.pass_unit_fifth_star).getVisibility());
        assertEquals(View.VISIBLE, row(right, 0).findViewById(R.id.pass_unit_fifth_star).getVisibility());
        View boss = row(right, 1);
        assertEquals(View.VISIBLE, boss.findViewById(R.id.btn_start_pass).getVisibility());
        tap(boss.findViewById(R.id.pass_unit_item_layout));
        // Tapping the boss row writes true to IS_BOSS_LEVEL and starts the intro for level 45 of
        // book 7. The test reads that intent, then plays the boss through its own intro.
        assertTrue(Hawk.<Boolean>get("IS_BOSS_LEVEL", false));
        Intent bossLevel = shadowOf(levels).getNextStartedActivity();
        assertEquals(45, bossLevel.getIntExtra("levelId", -1));
        assertEquals(7, bossLevel.getIntExtra("bookId", -1));

        pass(45, "回到星球", true, new int[]{1});
        api.calls().clear();
        // No back key returns to the map after the boss, so this local broadcast makes the map
        // reload its list. With every level passed, iv_battle now opens the exam intro instead of
        // the toast.
        android.support.v4.content.LocalBroadcastManager.getInstance(levels)
                .sendBroadcast(new Intent("ACTION_REFRESH_READING_UNIT_LEVEL_LIST"));
        waitForCall("app/member/level/levelList.htm");
        click(levels, R.id.iv_battle);
        RelatedActivity2 exam = follow(levels, RelatedActivity2.class);
        waitForCall("app/member/level/difficult.htm");
        api.calls().clear();
        click(exam, R.id.iv_difficult_mode);
        waitForCall("app/member/level/unitExam.htm");
        assertEquals("7", api.last("app/member/level/unitExam.htm").params.get("bookId"));
        assertEquals("11", api.last("app/member/level/unitExam.htm").params.get("bookUnitId"));
        // The difficult mode sends dId 3, and the exam is fetched by book and unit, with no level
        // id.
        assertEquals("3", api.last("app/member/level/unitExam.htm").params.get("dId"));
        AnswerQuestionActivity quiz = follow(exam, AnswerQuestionActivity.class);
        assertTrue(texts(quiz).contains("童试"));
        choose(quiz, 1);
        click(quiz, R.id.answer_question_next_btn);
        choose(quiz, 2);
        click(quiz, R.id.answer_question_next_btn);
        waitForCall("app/member/level/submitUnitQuestion.htm");
        JsonObject body = new JsonParser().parse(api.last("app/member/level/submitUnitQuestion.htm").body).getAsJsonObject();
        assertEquals(7, body.get("bookId").getAsInt());
        assertEquals(11, body.get("bookUnitId").getAsInt());
        assertEquals(3, body.get("dId").getAsInt());
        assertEquals("childTest", body.get("examType").getAsString());
        // Option 2 on the second exam question sends C and is wrong. With the first answer right,
        // the score is one of two.
        assertEquals("C", sentQuestions(body).get(1).getAsJsonObject().get("answer").getAsString());
        assertFalse(sentQuestions(body).get(1).getAsJsonObject().get("isRight").getAsBoolean());
        // one of two right is below the pass
        View failed = follow(quiz, ReadBookPassFailedActivity.class).getWindow().getDecorView();
        assertEquals("1", text(failed, R.id.tv_right_count));
        assertEquals("1", text(failed, R.id.tv_wrong_count));
    }

    @Test
    public void theLevelIntroOpensTipsAndTheCourseAndWarnsOfNoQuestionsOrNoStamina() {
        login();
        RelatedActivity2 intro = levelIntro();
        click(intro, R.id.iv_reading_tips);
        // The tips button requests the understanding text and starts RelatedWebViewActivity with a
        // title, flag 1 and the level id. The page is then opened from that same intent to check
        // the URL its WebView loads.
        waitForCall("app/member/book/understand.htm");
        Intent tips = shadowOf(intro).getNextStartedActivity();
        assertEquals(RelatedWebViewActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("阅读提示", tips.getExtras().getString("title"));
        assertEquals(1, tips.getExtras().getInt("flag"));
        assertEquals(43, tips.getExtras().getInt("levelId"));
        RelatedWebViewActivity tipsPage = open(RelatedWebViewActivity.class, tips);
        assertEquals("https://app.example/app_view/leveIntro.html",
                shadowOf((WebView) tipsPage.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(intro, R.id.iv_pass_course);
        waitForCall("app/member/book/teachPlay.htm");
        // The course uses the same web screen with flag 2 and its own title.
        Intent course = shadowOf(intro).getNextStartedActivity();
        assertEquals("闯关教程", course.getExtras().getString("title"));
        assertEquals(2, course.getExtras().getInt("flag"));

        // a level with no questions yet
        RelatedActivity2 empty = levelIntro(46, "沙漠里的井", false);
        // Level 46 has no questions. The normal mode sends dId 2, and the empty list shows
        // NoFoundQuestionDialog and starts no quiz.
        click(empty, R.id.iv_normal_mode);
        waitForCall("app/member/level/questionList.htm");
        assertEquals("2", api.last("app/member/level/questionList.htm").params.get("dId"));
        assertEquals("46", api.last("app/member/level/questionList.htm").params.get("levelId"));
        assertTrue(dialog(NoFoundQuestionDialog.class).isShowing());
        assertNull(shadowOf(empty).getNextStartedActivity());

        // A reply with code 1 and this errmsg shows StaminaDialog and starts no quiz. The first
        // intro is reused, so the difficult mode is tapped on level 43.
        api.setReply("app/member/level/questionList.htm", "{\"code\":1,\"errmsg\":\"当前体力值不够\",\"data\":null}");
        api.calls().clear();
        click(intro, R.id.iv_difficult_mode);
        waitForCall("app/member/level/questionList.htm");
        assertTrue(dialog(StaminaDialog.class).isShowing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void wrongAnswersFailTheLevelAndItCanBeLookedAtAndPassedAgain() {
        MainActivity main = login();
        AnswerQuestionActivity quiz = startQuiz(levelIntro());
        // Next with no option chosen only toasts and stays on the first question.
        click(quiz, R.id.answer_question_next_btn);
        assertEquals("你还没有选择答案", toast());
        assertTrue(texts(quiz).contains("小王子住在哪里？"));
        choose(quiz, 1);
        choose(quiz, 0); // a single choice keeps only the last option
        assertFalse(((CheckBox) row(quiz.findViewById(R.id.recycler_view), 1).findViewById(R.id.cb_answer_order)).isChecked());
        click(quiz, R.id.answer_question_next_btn);
        choose(quiz, 0); // only one of the two right options
        click(quiz, R.id.answer_question_next_btn);
        waitForCall(SUBMIT);

        JsonArray sent = sentQuestions(submitted());
        // Question one sends A, which is wrong. Question two sends A alone, also wrong because it
        // needs AC, so a partly right answer counts as wrong.
        assertEquals("A", sent.get(0).getAsJsonObject().get("answer").getAsString());
        assertFalse(sent.get(0).getAsJsonObject().get("isRight").getAsBoolean());
        assertEquals("A", sent.get(1).getAsJsonObject().get("answer").getAsString());
        assertFalse(sent.get(1).getAsJsonObject().get("isRight").getAsBoolean());

        ReadBookPassFailedActivity failed = follow(quiz, ReadBookPassFailedActivity.class);
        View screen = failed.getWindow().getDecorView();
        // Zero right out of two gives the failure texts and the again button.
        assertEquals("0", text(screen, R.id.tv_right_count));
        assertEquals("2", text(screen, R.id.tv_wrong_count));
        assertEquals("闯关失败，再接再厉", text(screen, R.id.tv_failure));
        assertEquals("再闯一次", text(screen, R.id.btn_battle_again));

        // the record: each question with the chosen and the right answer
        click(failed, R.id.btn_look_detail);
        LookRecordActivity record = follow(failed, LookRecordActivity.class);
        waitForCall("app/member/level/questionDetail.htm");
        // The detail request carries the recordId from the failure screen's intent, read with 0 as
        // the default.
        assertEquals(String.valueOf(failed.getIntent().getIntExtra("recordId", 0)),
                api.last("app/member/level/questionDetail.htm").params.get("recordId"));
        RecyclerView rows = record.findViewById(R.id.recycler_view);
        String second = texts(row(rows, 1));
        assertTrue(second, second.contains("2. 小王子遇到了哪些人？"));
        // Checking that "AC" is absent stops "你的选择：A" from passing as a prefix of "你的选择：AC".
        assertTrue(second, second.contains("你的选择：A") && !second.contains("你的选择：AC"));
        assertTrue(second, second.contains("正确答案：AC"));

        // my records list it first, as failed
        AllRecordActivity records = open(AllRecordActivity.class);
        waitForCall("app/member/level/myLevelRecordPage.htm");
        // Row 0 of my records is this failed try, named by book and level.
        String first = texts(row(records.findViewById(R.id.all_record_rv), 0));
        assertTrue(first, first.contains("小王子") && first.contains("狐狸的秘密"));

        // and its wrong answers are now the book's mistakes
        click(main, R.id.bottom_view_record_ll);
        waitForCall("app/member/badge/mine.htm");
        click(main, R.id.record_mistakes_ll);
        waitForCall("app/member/mistake/mistakeBook.htm");
        assertTrue(texts(RecordTest.row(main, R.id.record_mistakes_rv, 2)).contains("小王子"));

        // an answer error reported from a reading record goes to the reading feedback
        api.calls().clear();
        // A report from a record row opens AnswerErrorDialog. Its submit goes to bookFeedBack with
        // question 102 as competitionId and answerFeedBack as the type, unlike the quiz's
        // questTionFeedBack, and nothing goes to funnyFeedBack.
        row(rows, 1).findViewById(R.id.tv_answer_error).performClick();
        idle();
        Dialog report = dialog(AnswerErrorDialog.class);
        ((TextView) report.findViewById(R.id.et_report_error)).setText("点灯人不算");
        report.findViewById(R.id.tv_report_error_submit).performClick();
        waitForCall("app/member/bookFeedBack/addRecord.htm");
        assertEquals("102", api.last("app/member/bookFeedBack/addRecord.htm").params.get("competitionId"));
        assertEquals("answerFeedBack", api.last("app/member/bookFeedBack/addRecord.htm").params.get("feedBackEnum"));
        assertEquals("点灯人不算", api.last("app/member/bookFeedBack/addRecord.htm").params.get("realson"));
        assertNull(api.last("app/member/funnyFeedBack/addRecord.htm"));
        assertEquals("提交成功~", toast());

        // passing again loads the same level and difficulty
        api.calls().clear();
        // failed is still open under the screens opened since. Its again button resends level 43
        // with the first play's dId 1 and then finishes.
        click(failed, R.id.btn_battle_again);
        waitForCall("app/member/level/questionList.htm");
        assertEquals("1", api.last("app/member/level/questionList.htm").params.get("dId"));
        assertEquals("43", api.last("app/member/level/questionList.htm").params.get("levelId"));
        AnswerQuestionActivity again = follow(failed, AnswerQuestionActivity.class);
        assertTrue(failed.isFinishing());
        assertTrue(texts(again).contains("狐狸的秘密"));

        // a boss level's failure names its own threshold
        Hawk.put("IS_BOSS_LEVEL", true);
        // With the boss flag set, a failure screen opened from a bare intent shows the boss
        // threshold text.
        ReadBookPassFailedActivity boss = open(ReadBookPassFailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadBookPassFailedActivity.class));
        assertEquals("答对24题即可闯关成功，继续加油噢~", text(boss.getWindow().getDecorView(), R.id.btv_answer_threshold));
    }

    @Test
    public void timeUsedIsTheLimitLessTheTimeLeftOrTheWholeLimitOnTimeout() {
        login();
        // two multiple choices with the same right options; the second runs out of time untouched
        api.setReply("app/member/level/questionList.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":["
                + "{\"id\":\"102\",\"title\":\"小王子遇到了哪些人？\",\"questionType\":\"multipleChoice\",\"time\":30,\"optionVos\":["
                + "{\"options\":\"A\",\"content\":\"国王\",\"answer\":true},{\"options\":\"B\",\"content\":\"老师\",\"answer\":false},"
                + "{\"options\":\"C\",\"content\":\"点灯人\",\"answer\":true}]},"
                + "{\"id\":\"104\",\"title\":\"哪些是小王子的朋友？\",\"questionType\":\"multipleChoice\",\"time\":2,\"optionVos\":["
                + "{\"options\":\"A\",\"content\":\"狐狸\",\"answer\":true},{\"options\":\"B\",\"content\":\"蛇\",\"answer\":false},"
                + "{\"options\":\"C\",\"content\":\"玫瑰\",\"answer\":true}]}]}");
        AnswerQuestionActivity quiz = startQuiz(levelIntro());
        final TextView timer = quiz.findViewById(R.id.answer_question_time_text);
        choose(quiz, 0);
        choose(quiz, 2);
        // Waits until the countdown leaves "00:30", so at least one second is used before the tap.
        waitFor("a second to pass", () -> !"00:30".equals(timer.getText().toString()));
        // read just before the tap, with no tick handled in between
        int left = Integer.parseInt(timer.getText().toString().substring(3));
        click(quiz, R.id.answer_question_next_btn);
        // Right after the tap the timer restarts at the second question's 2-second limit.
        assertEquals("00:02", timer.getText().toString());
        waitForCall(SUBMIT);

        JsonArray sent = sentQuestions(submitted());
        // An answered question sends its limit less the seconds left: with 27 left that is 30 - 27
        // = 3.
        assertEquals(30 - left, sent.get(0).getAsJsonObject().get("time").getAsInt());
        assertEquals("AC", sent.get(0).getAsJsonObject().get("answer").getAsString());
        assertTrue(sent.get(0).getAsJsonObject().get("isRight").getAsBoolean());
        JsonObject timedOut = sent.get(1).getAsJsonObject();
        // Left to run out, the second question sends its whole limit, 2, as both time and
        // questionTime.
        assertEquals(2, timedOut.get("time").getAsInt());
        assertEquals(2, timedOut.get("questionTime").getAsInt());
        // nothing was ticked, so nothing is answered and it is not right
        assertEquals("", timedOut.get("answer").getAsString());
        assertFalse(timedOut.get("isRight").getAsBoolean());
        // One right out of two fails the level.
        follow(quiz, ReadBookPassFailedActivity.class);
    }

    @Test
    public void propsFromTheEnergyBottleOnePerQuestion() {
        login();
        AnswerQuestionActivity quiz = startQuiz(levelIntro());
        click(quiz, R.id.answer_question_bottle);
        // The bottle first fetches the member's props, then lists them in UsePropDialog.
        waitForCall("app/member/lelevelGoods/myGoods.htm");
        Dialog props = dialog(UsePropDialog.class);
        RecyclerView list = props.findViewById(R.id.recycler_view);
        // Three props: row 1 is 显示答案 with one left, shown as X1, and row 0 is used later to drop a
        // wrong option.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 1)).contains("显示答案") && texts(row(list, 1)).contains("X1"));
        tap(row(list, 1).findViewById(R.id.btn_use_prop));
        assertFalse(props.isShowing());
        waitForCall("app/member/lelevelGoods/useGoods.htm");
        // Using it closes the dialog and sends goodsId and type 4 with question 101, level 43 and
        // dId 1. Afterwards the right option, B, is ticked and marked √, and the other options are
        // disabled.
        assertEquals("4", api.last("app/member/lelevelGoods/useGoods.htm").params.get("goodsId"));
        assertEquals("4", api.last("app/member/lelevelGoods/useGoods.htm").params.get("type"));
        assertEquals("101", api.last("app/member/lelevelGoods/useGoods.htm").params.get("questionId"));
        assertEquals("43", api.last("app/member/lelevelGoods/useGoods.htm").params.get("levelId"));
        assertEquals("1", api.last("app/member/lelevelGoods/useGoods.htm").params.get("dId"));
        RecyclerView options = quiz.findViewById(R.id.recycler_view);
        assertTrue(((CheckBox) row(options, 1).findViewById(R.id.cb_answer_order)).isChecked());
        assertEquals("√", text(row(options, 1), R.id.tv_status));
        assertFalse(row(options, 0).findViewById(R.id.ll_choice).isEnabled());

        api.calls().clear();
        click(quiz, R.id.answer_question_bottle);
        // A second prop on the same question is refused locally with a toast. api.last being null
        // after the clear shows that no props request was sent.
        assertEquals("每道题只可使用一个道具", toast());
        assertNull(api.last("app/member/lelevelGoods/myGoods.htm"));
        click(quiz, R.id.answer_question_next_btn);

        // the only 显示答案 is used up: using it again is refused
        click(quiz, R.id.answer_question_bottle);
        waitForCall("app/member/lelevelGoods/myGoods.htm");
        // The count now reads X0. The use request is still sent and its shortage message shows as
        // a toast.
        assertTrue(texts(row(list, 1)).contains("X0"));
        tap(row(list, 1).findViewById(R.id.btn_use_prop));
        waitForCall("app/member/lelevelGoods/useGoods.htm");
        assertEquals("显示答案数量不足", toast());

        // on the multiple choice, dropping a wrong option greys out the first wrong one
        api.calls().clear();
        click(quiz, R.id.answer_question_bottle);
        waitForCall("app/member/lelevelGoods/myGoods.htm");
        // dialog returns the newest UsePropDialog, the one just shown, not one of the earlier
        // ones.
        tap(row(dialog(UsePropDialog.class).findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_use_prop));
        waitForCall("app/member/lelevelGoods/useGoods.htm");
        assertEquals("102", api.last("app/member/lelevelGoods/useGoods.htm").params.get("questionId"));
        assertFalse(row(options, 1).findViewById(R.id.ll_choice).isEnabled());
        assertEquals("x", text(row(options, 1), R.id.tv_status));
        assertEquals(View.GONE, quiz.findViewById(R.id.tv_no_error_option).getVisibility());
        choose(quiz, 0);
        choose(quiz, 2);
        click(quiz, R.id.answer_question_next_btn);
        waitForCall(SUBMIT);

        JsonArray sent = sentQuestions(submitted());
        // consumId is sent only for a question where a prop was used. Both questions had one here,
        // and each use has its own id.
        assertTrue(sent.get(0).getAsJsonObject().has("consumId"));
        // Question 101 sends B, the option the 显示答案 prop ticked.
        assertEquals("B", sent.get(0).getAsJsonObject().get("answer").getAsString());
        assertTrue(sent.get(0).getAsJsonObject().get("isRight").getAsBoolean());
        assertNotEquals(sent.get(0).getAsJsonObject().get("consumId"), sent.get(1).getAsJsonObject().get("consumId"));
        assertEquals("AC", sent.get(1).getAsJsonObject().get("answer").getAsString());
        assertTrue(sent.get(1).getAsJsonObject().get("isRight").getAsBoolean());
    }

    @Test
    public void anErrorIsReportedOncePerQuestionAndBackAsksBeforeQuitting() {
        login();
        AnswerQuestionActivity quiz = startQuiz(levelIntro());
        click(quiz, R.id.iv_report_error);
        Dialog report = dialog(AnswerQuestionReportErrorDialog.class);
        assertEquals("小王子住在哪里？", text(report.getWindow().getDecorView(), R.id.tv_report_error_title));
        // An empty description is refused with a toast.
        report.findViewById(R.id.tv_report_error_submit).performClick();
        assertEquals("请描述题目的错误", toast());
        ((TextView) report.findViewById(R.id.et_report_error)).setText("答案不对");
        report.findViewById(R.id.tv_report_error_submit).performClick();
        waitForCall("app/member/bookFeedBack/addRecord.htm");
        // The report sends question 101 as competitionId, questTionFeedBack as the type and the
        // text as realson, then the dialog closes.
        assertEquals("101", api.last("app/member/bookFeedBack/addRecord.htm").params.get("competitionId"));
        assertEquals("questTionFeedBack", api.last("app/member/bookFeedBack/addRecord.htm").params.get("feedBackEnum"));
        assertEquals("答案不对", api.last("app/member/bookFeedBack/addRecord.htm").params.get("realson"));
        assertEquals("提交成功~", toast());
        assertFalse(report.isShowing());
        click(quiz, R.id.iv_report_error);
        // A second report on the same question is refused with a toast.
        assertEquals("当前题目已提交过~", toast());

        // onKeyDown with back is called directly; it shows the quit dialog, and cancel keeps the
        // quiz running.
        quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        Dialog quit = dialog(QuitGameDialog.class);
        assertEquals("确定退出本次闯关吗?", text(quit.getWindow().getDecorView(), R.id.tv_quit_message));
        quit.findViewById(R.id.tv_quit_cancel).performClick();
        idle();
        assertFalse(quiz.isFinishing());
        // The toolbar back icon asks the same question. Confirming finishes the quiz with no
        // submit, as the null api.last for SUBMIT shows.
        click(quiz, R.id.toolbar_back_icon);
        dialog(QuitGameDialog.class).findViewById(R.id.tv_quit_confirm).performClick();
        idle();
        assertTrue(quiz.isFinishing());
        assertNull(api.last(SUBMIT));
    }
}
