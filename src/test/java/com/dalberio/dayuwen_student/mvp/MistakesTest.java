/*
 * Drives the student app's mistakes screens under Robolectric through helpers inherited from
 * JobTest, checking what each screen shows and what each step sends. mistakesTab reaches the
 * mistakes list from a fresh login. startQuestions continues from there into the first book's
 * question run. answer picks one option and moves on. Requests are read back with api.last after
 * waiting on their path, and api.calls().clear() keeps a later request apart from an earlier one
 * to the same path.
 */
package com.dalberio.dayuwen_student.mvp;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.game_failure.MistakesPassFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.MistakesPassSuccessActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes.MistakesActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes.MistakesQuestionActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes_record.MistakesRecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mistakes book, the mistakes record, the mistakes questions and their pass screens. */
public class MistakesTest extends JobTest {

    /**
     * Each tap is followed by a wait on the request it triggers, so the list is filled before the
     * caller reads it.
     */
    private MainActivity mistakesTab() {
        MainActivity main = login();
        click(main, R.id.bottom_view_record_ll);
        waitForCall("app/member/badge/mine.htm");
        click(main, R.id.record_mistakes_ll);
        waitForCall("app/member/mistake/mistakeBook.htm");
        return main;
    }

    /** Opens the first book's mistakes and starts its questions. */
    private MistakesQuestionActivity startQuestions() {
        MainActivity main = mistakesTab();
        RecordTest.row(main, R.id.record_mistakes_rv, 0).performClick();
        MistakesActivity set = follow(main, MistakesActivity.class);
        waitForCall("app/member/mistake/mistakeRecord.htm");
        click(set, R.id.ll_battle);
        waitForCall("app/member/mistake/battleMistake.htm");
        // Row 0 of the mistakes list is book 31, so the run request must carry that book's id.
        assertEquals("31", api.last("app/member/mistake/battleMistake.htm").params.get("bookId"));
        return follow(set, MistakesQuestionActivity.class);
    }

    /** Chooses the option of the current question and goes on. */
    private void answer(MistakesQuestionActivity q, int option) {
        // The option is the row index in the option list, so 1 is the second option and is sent as
        // "B". Tapping next without a choice only toasts, as the success test shows.
        RecordTest.row(q, R.id.recycler_view, option).findViewById(R.id.ll_choice).performClick();
        click(q, R.id.answer_question_next_btn);
    }

    @Test
    public void theMistakesBookListsBooksAndTheirMistakes() {
        MainActivity main = mistakesTab();
        String shown = texts(main);
        assertTrue(shown, shown.contains("西游记"));
        assertTrue(shown.contains("水浒传"));
        RecordTest.row(main, R.id.record_mistakes_rv, 0).performClick();
        MistakesActivity set = follow(main, MistakesActivity.class);
        waitForCall("app/member/mistake/mistakeRecord.htm");
        assertEquals("31", api.last("app/member/mistake/mistakeRecord.htm").params.get("bookId"));
        shown = texts(set);
        assertTrue(shown, shown.contains("西游记 错题集"));
        assertTrue(shown.contains("孙悟空的师父是谁？"));
        assertTrue(shown.contains("菩提祖师"));

        // each book its own mistakes
        api.calls().clear();
        RecordTest.row(main, R.id.record_mistakes_rv, 1).performClick();
        MistakesActivity other = follow(main, MistakesActivity.class);
        waitForCall("app/member/mistake/mistakeRecord.htm");
        assertEquals("32", api.last("app/member/mistake/mistakeRecord.htm").params.get("bookId"));
        shown = texts(other);
        // One assertion checks that the second book's question shows and that none of the first
        // book's text remains.
        assertTrue(shown, shown.contains("梁山好汉共有多少位？") && !shown.contains("孙悟空"));
    }

    @Test
    public void theMistakesRecordOpensABattlesMistakes() {
        MainActivity main = mistakesTab();
        click(main, R.id.record_mistakes_detail);
        MistakesRecordActivity record = follow(main, MistakesRecordActivity.class);
        // This opens the record of past battles, listed by book name. Its first row is record 41,
        // whose mistakes are fetched by recordId, not by bookId.
        waitForCall("app/member/mistake/battlePage.htm");
        assertTrue(texts(record).contains("红楼梦"));
        RecordTest.row(record, R.id.mistakes_record_rv, 0).performClick();
        MistakesActivity set = follow(record, MistakesActivity.class);
        waitForCall("app/member/mistake/battleDetail.htm");
        assertEquals("41", api.last("app/member/mistake/battleDetail.htm").params.get("recordId"));
        assertTrue(texts(set).contains("梁山好汉共有多少位？"));
    }

    @Test
    public void answeringTheMistakesRightOpensTheSuccessScreen() {
        MistakesQuestionActivity q = startQuestions();
        assertTrue(texts(q).contains("孙悟空的师父是谁？"));
        backAsksBeforeQuitting(q);
        click(q, R.id.answer_question_next_btn);
        assertEquals("你还没有选择答案", toast());
        answer(q, 1);
        assertTrue(texts(q).contains("唐僧的坐骑是什么？"));
        // Option 1 is right on both questions. The second next tap is the last one and sends the
        // submit.
        answer(q, 1);
        waitForCall("app/member/mistake/submitQuestion.htm");
        String sent = api.last("app/member/mistake/submitQuestion.htm").body;
        assertTrue(sent, sent.contains("\"bookId\":31"));
        assertTrue(sent.contains("\"answer\":\"B\""));
        MistakesPassSuccessActivity success = follow(q, MistakesPassSuccessActivity.class);
        String shown = texts(success);
        // The expected text fixes the minutes at 00, so it holds only while the summed seconds
        // stay below 60. For example, 3 and 4 seconds give "西游记 用时00分07秒".
        assertTrue(shown, shown.contains(String.format("西游记 用时00分%02d秒", timeSent())));
        assertTrue(shown.contains("+20"));

        // answered right, they leave the book's mistakes
        MainActivity main = mistakesTab();
        // Before the run the list held two books, 西游记 and 水浒传. With both of book 31's questions
        // answered right, its row drops out and one row is left.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.record_mistakes_rv)).getAdapter().getItemCount());
        assertTrue(texts(RecordTest.row(main, R.id.record_mistakes_rv, 0)).contains("水浒传"));
    }

    /**
     * Adds the "time" of every entry under "questions" in the last submit body; entries with 3 and
     * 4 give 7.
     */
    private int timeSent() {
        int seconds = 0;
        com.google.gson.JsonArray sent = new com.google.gson.JsonParser().parse(api.last("app/member/mistake/submitQuestion.htm").body)
                .getAsJsonObject().getAsJsonArray("questions");
        for (com.google.gson.JsonElement q : sent) seconds += q.getAsJsonObject().get("time").getAsInt();
        return seconds;
    }

    @Test
    public void failingTheMistakesOpensTheFailureScreen() {
        MistakesQuestionActivity q = startQuestions();
        // Option 0 on the first question is wrong and option 1 on the second is right, which gives
        // the one right and one wrong counts checked below.
        answer(q, 0);
        answer(q, 1);
        waitForCall("app/member/mistake/submitQuestion.htm");
        String sent = api.last("app/member/mistake/submitQuestion.htm").body;
        assertTrue(sent, sent.contains("\"isRight\":false"));
        MistakesPassFailedActivity failed = follow(q, MistakesPassFailedActivity.class);
        // one right and one wrong, and "again" starts the book's mistakes over: the one still wrong
        assertEquals("1", ((android.widget.TextView) failed.findViewById(R.id.tv_right_count)).getText().toString());
        assertEquals("1", ((android.widget.TextView) failed.findViewById(R.id.tv_wrong_count)).getText().toString());
        // Cleared so the battleMistake request read below is the one the again button sent, not
        // the one from startQuestions.
        api.calls().clear();
        click(failed, R.id.btn_battle_again);
        waitForCall("app/member/mistake/battleMistake.htm");
        assertEquals("31", api.last("app/member/mistake/battleMistake.htm").params.get("bookId"));
        MistakesQuestionActivity again = follow(failed, MistakesQuestionActivity.class);
        assertTrue(texts(again).contains("孙悟空的师父是谁？"));
        // Only the question answered wrong is still in book 31, so the new run has a single
        // question.
        assertTrue(texts(again).contains("（1/1）"));

        // the book's page opens beside the question, over https as the book's other pages
        click(again, R.id.answer_question_book);
        // The page's WebView is the first child of fl_book_detail, so its last loaded URL is read
        // from that child.
        assertEquals("https://books.example/app_view/bookDetail.html",
                shadowOf((WebView) ((ViewGroup) again.findViewById(R.id.fl_book_detail)).getChildAt(0)).getLastLoadedUrl());
    }
}
