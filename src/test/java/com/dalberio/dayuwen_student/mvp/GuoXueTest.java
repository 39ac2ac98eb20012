/*
 * Walks the national studies screens from the contest home: training banks and their questions,
 * mock tests from paper list to submitted answers and score, examination records and their
 * details, capability analysis and the sign-up page. Most tests start with home(), which logs in
 * and opens the contest screen directly; the training test reaches it from the main screen's entry
 * instead. The lists are RecyclerViews, so rows are reached through row(), which lays the list out
 * before asking for a position's holder. clickRow and clickInRow tap a row or a view inside it.
 * Submitted answers are checked by parsing the JSON body of the submit request.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.guo_xue.CapabilityAnalysisActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.ExaminationActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.ExaminationPaperPassActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.ExaminationRecordDetailActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.ExaminationRecordDetailListActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.MockTestActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.MockTestListActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.NationalStudiesContestActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.SignUpForOfficialCompetitionActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.TrainingQuestionActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.TrainingQuestionAnswerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** National studies: training, mock tests, examination, records, analysis, sign-up. */
public class GuoXueTest extends JobTest {

    /** The row at the position of the screen's list, laid out if needed. */
    static View row(Activity a, int listId, int position) {
        // Measuring and laying the list out at exactly 1080 by 1920 pixels creates holders for the
        // rows that fit. Without it, findViewHolderForAdapterPosition finds nothing and the
        // assertion fails. A position below that height gets no holder either.
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /**
     * Taps the whole row, then idles so that the screen it starts or the change it posts is there
     * before the next check.
     */
    private void clickRow(Activity a, int listId, int position) {
        row(a, listId, position).performClick();
        idle();
    }

    /**
     * Taps one view inside the row, for lists whose action is a button in the row, such as a
     * paper's start button or a record's detail link.
     */
    private void clickInRow(Activity a, int listId, int position, int childId) {
        row(a, listId, position).findViewById(childId).performClick();
        idle();
    }

    /**
     * Opens the contest screen right after logging in, without going through the main screen's
     * entry.
     */
    private NationalStudiesContestActivity home() {
        login();
        return open(NationalStudiesContestActivity.class);
    }

    @Test
    public void trainingQuestionShowsTheAnswerAfterAChoiceThenAsksTheBankForTheNext() {
        MainActivity main = login();
        click(main, R.id.official_chinese_studies_competition_ll);
        NationalStudiesContestActivity home = follow(main, NationalStudiesContestActivity.class);
        click(home, R.id.tv_training_question);
        TrainingQuestionActivity list = follow(home, TrainingQuestionActivity.class);
        waitForCall("app/member/nationalStudies/list.htm");
        // The bank list shows the first bank's title once its list request has returned.
        assertTrue(texts(list).contains("2018年国学统考真题"));

        // The first bank opens the answer screen and asks for a question with bankId 3. The answer
        // screen then shows the title that comes with the question.
        clickRow(list, R.id.recycler_view, 0);
        TrainingQuestionAnswerActivity answer = follow(list, TrainingQuestionAnswerActivity.class);
        waitForCall("app/member/nationalStudies/getQuestion.htm");
        assertEquals("3", api.last("app/member/nationalStudies/getQuestion.htm").params.get("bankId"));
        String shown = texts(answer);
        assertTrue(shown, shown.contains("2017年国学统考真题"));
        assertTrue(shown, shown.contains("“三人行，必有我师焉”出自哪部经典？"));
        assertTrue(shown, shown.contains("《孟子》"));

        // Before a choice, the button reads 查看答案, and pressing it only toasts that no answer was
        // chosen.
        click(answer, R.id.tv_next_question);
        assertEquals("你还没有选择答案", toast());
        TextView next = answer.findViewById(R.id.tv_next_question);
        assertEquals("查看答案", next.getText().toString());

        // Choosing option B and pressing reveals the answer. The button turns to 下一题, the right
        // mark shows on option A only, and option A's row is disabled, so the choice can no longer
        // change.
        clickRow(answer, R.id.recycler_view, 1);
        click(answer, R.id.tv_next_question);
        assertEquals("下一题", next.getText().toString());
        // the right option is marked and the choice can no longer change
        assertEquals(View.VISIBLE, row(answer, R.id.recycler_view, 0).findViewById(R.id.iv_training_option_answer).getVisibility());
        assertEquals(View.GONE, row(answer, R.id.recycler_view, 1).findViewById(R.id.iv_training_option_answer).getVisibility());
        assertFalse(row(answer, R.id.recycler_view, 0).isEnabled());

        // Clearing the call list lets the wait below catch the new question request. That request
        // again carries bankId 3, and the button returns to 查看答案.
        api.calls().clear();
        click(answer, R.id.tv_next_question);
        waitForCall("app/member/nationalStudies/getQuestion.htm");
        // the next question comes from the bank of the last reply
        assertEquals("3", api.last("app/member/nationalStudies/getQuestion.htm").params.get("bankId"));
        assertEquals("查看答案", next.getText().toString());
        assertTrue(texts(answer).contains("“学而时习之”的下一句是？"));

        // another bank, its own questions
        clickRow(list, R.id.recycler_view, 1);
        TrainingQuestionAnswerActivity other = follow(list, TrainingQuestionAnswerActivity.class);
        waitForCall("app/member/nationalStudies/getQuestion.htm");
        assertEquals("4", api.last("app/member/nationalStudies/getQuestion.htm").params.get("bankId"));
        assertTrue(texts(other).contains("“己所不欲”的下一句是？"));
    }

    /**
     * Goes from the mock test screen to the paper list, and taps the start button of the paper at
     * that position. It waits for that paper's question list before following into the
     * examination.
     */
    private ExaminationActivity startMockTest(MockTestActivity mock, int paper) {
        click(mock, R.id.tv_mock_start);
        MockTestListActivity papers = follow(mock, MockTestListActivity.class);
        waitForCall("app/member/nationalStudies/listExamPaper.htm");
        clickInRow(papers, R.id.recycler_view, paper, R.id.tv_start);
        waitForCall("app/member/nationalStudies/questionList.htm");
        return follow(papers, ExaminationActivity.class);
    }

    @Test
    public void aMockTestSendsEachAnswerWithItsRightnessAndShowsTheScore() throws Exception {
        NationalStudiesContestActivity home = home();
        click(home, R.id.tv_mock_test);
        MockTestActivity mock = follow(home, MockTestActivity.class);
        waitForCall("app/member/nationalStudies/findMemberRecordList.htm");
        String stats = texts(mock);
        // of the records 7/9 in 125 s and 9/9 in 75 s: scores to one decimal, times as minutes and seconds
        assertTrue(stats, stats.contains("100.0") && stats.contains("77.8") && stats.contains("88.9"));
        // The third figures are the means. (77.8 + 100.0) / 2 gives 88.9, and (125 + 75) / 2 = 100
        // seconds gives 1分40秒, with seconds padded to two digits as in 2分05秒.
        assertTrue(stats, stats.contains("1分15秒") && stats.contains("2分05秒") && stats.contains("1分40秒"));
        // The record count is 2 before this test submits and 3 after it.
        assertEquals("2", ((TextView) mock.findViewById(R.id.tv_examination_record_count)).getText().toString());

        // The paper at position 0 is requested as id 7 in the question list request.
        ExaminationActivity exam = startMockTest(mock, 0);
        assertEquals("7", api.last("app/member/nationalStudies/questionList.htm").params.get("id"));
        TextView next = exam.findViewById(R.id.tv_next_question);
        assertTrue(texts(exam).contains("国学模拟试卷一"));
        assertTrue(texts(exam).contains("“学而时习之”的下一句是？"));
        // The button shows the question's position over the total. Pressing it without a choice
        // toasts a request to choose first.
        assertEquals("下一题（1/2）", next.getText().toString());
        click(exam, R.id.tv_next_question);
        assertEquals("请先选择答案", toast());

        // Row 1 and then row 0: the first question takes a single choice, so A replaces B.
        clickRow(exam, R.id.recycler_view, 1);
        clickRow(exam, R.id.recycler_view, 0); // single choice: the last tap is the answer
        click(exam, R.id.tv_next_question);
        assertTrue(texts(exam).contains("下列属于“四书”的有？"));
        // On the last question the button reads 完成, and pressing it submits instead of moving on.
        assertEquals("完成（2/2）", next.getText().toString());
        // The second question takes several choices, so tapping A and then B answers AB, which is
        // wrong.
        clickRow(exam, R.id.recycler_view, 0);
        clickRow(exam, R.id.recycler_view, 1);
        click(exam, R.id.tv_next_question);
        waitForCall("app/member/nationalStudies/submitQuestion.htm");

        // The submit body names the paper as examPagerId 7 and lists each question with its id,
        // letters and isRight. Question 71 has A and is right, the second has AB and is wrong, and
        // the examination screen finishes after sending.
        JSONObject sent = new JSONObject(api.last("app/member/nationalStudies/submitQuestion.htm").body);
        assertEquals(7, sent.getInt("examPagerId"));
        JSONArray qs = sent.getJSONArray("questions");
        assertEquals(2, qs.length());
        assertEquals(71, qs.getJSONObject(0).getInt("id"));
        assertEquals("A", qs.getJSONObject(0).getString("answer"));
        assertTrue(qs.getJSONObject(0).getBoolean("isRight"));
        assertEquals("AB", qs.getJSONObject(1).getString("answer"));
        assertFalse(qs.getJSONObject(1).getBoolean("isRight"));
        assertTrue(exam.isFinishing());

        // one of the paper's two questions right: half of 100
        ExaminationPaperPassActivity pass = follow(exam, ExaminationPaperPassActivity.class);
        // One of two questions right gives 50.0 of the total 100.0, with the unit 分 in its own
        // view.
        assertEquals("50.0", ((TextView) pass.findViewById(R.id.tv_correct_count)).getText().toString());
        assertEquals("分", ((TextView) pass.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("总分数100.0", ((TextView) pass.findViewById(R.id.tv_question_count)).getText().toString());
        // The record link opens the detail of this attempt, whose second row shows the explanation
        // and the choice AB.
        click(pass, R.id.tv_view_record);
        ExaminationRecordDetailActivity record = follow(pass, ExaminationRecordDetailActivity.class);
        waitForCall("app/member/nationalStudies/findMemberRecordDetail.htm");
        String second = texts(row(record, R.id.recycler_view, 1));
        assertTrue(second, second.contains("四书为《大学》《中庸》《论语》《孟子》。") && second.contains("你的选择：AB"));

        // the mock tests count it, and the records list it first
        api.calls().clear();
        // Opening the mock test screen anew reloads the records. The count becomes 3, and the
        // records list shows this attempt first with 50%.
        MockTestActivity again = open(MockTestActivity.class);
        waitForCall("app/member/nationalStudies/findMemberRecordList.htm");
        assertEquals("3", ((TextView) again.findViewById(R.id.tv_examination_record_count)).getText().toString());
        click(again, R.id.fl_examination_record);
        ExaminationRecordDetailListActivity records = follow(again, ExaminationRecordDetailListActivity.class);
        assertTrue(texts(row(records, R.id.recycler_view, 0)).contains("正确率: 50%"));
    }

    @Test
    public void whenTheTimeRunsOutTheCurrentAnswerIsSentAsItStands() throws Exception {
        NationalStudiesContestActivity home = home();
        click(home, R.id.tv_mock_test);
        MockTestActivity mock = follow(home, MockTestActivity.class);
        waitForCall("app/member/nationalStudies/findMemberRecordList.htm");
        ExaminationActivity exam = startMockTest(mock, 2); // 限时小测: two seconds
        // After the single choice of B, nothing else is done. The two seconds run out, the submit
        // request goes out by itself, and the test only waits for it.
        clickRow(exam, R.id.recycler_view, 1);
        waitForCall("app/member/nationalStudies/submitQuestion.htm");

        JSONObject sent = new JSONObject(api.last("app/member/nationalStudies/submitQuestion.htm").body);
        // The paper at position 2 is sent as examPagerId 9.
        assertEquals(9, sent.getInt("examPagerId"));
        JSONArray qs = sent.getJSONArray("questions");
        // only the question on screen, with the chosen but wrong answer and the whole time used
        assertEquals(1, qs.length());
        assertEquals("B", qs.getJSONObject(0).getString("answer"));
        assertFalse(qs.getJSONObject(0).getBoolean("isRight"));
        assertEquals(2, qs.getJSONObject(0).getLong("time"));

        // the unanswered question counts as wrong: nothing of 100
        ExaminationPaperPassActivity pass = follow(exam, ExaminationPaperPassActivity.class);
        assertEquals("0.0", ((TextView) pass.findViewById(R.id.tv_correct_count)).getText().toString());
        assertEquals("总分数100.0", ((TextView) pass.findViewById(R.id.tv_question_count)).getText().toString());
    }

    @Test
    public void examinationRecordsListTheRateAndOpenTheirDetail() {
        NationalStudiesContestActivity home = home();
        click(home, R.id.tv_mock_test);
        MockTestActivity mock = follow(home, MockTestActivity.class);
        waitForCall("app/member/nationalStudies/findMemberRecordList.htm");
        click(mock, R.id.fl_examination_record);
        ExaminationRecordDetailListActivity records = follow(mock, ExaminationRecordDetailListActivity.class);
        String shown = texts(records);
        // Seven of nine shows as 77%, not 78%, so the list cuts the rate to a whole percent
        // instead of rounding it; nine of nine shows as 100%.
        assertTrue(shown, shown.contains("正确率: 77%") && shown.contains("正确率: 100%") && shown.contains("2分05秒"));

        // The second record's detail link asks for memberRecordId 16. The detail header shows the
        // record's 125 seconds as 02:05, and each question row shows its own time, 01:45 for the
        // second.
        clickInRow(records, R.id.recycler_view, 1, R.id.tv_view_detail);
        ExaminationRecordDetailActivity detail = follow(records, ExaminationRecordDetailActivity.class);
        waitForCall("app/member/nationalStudies/findMemberRecordDetail.htm");
        assertEquals("16", api.last("app/member/nationalStudies/findMemberRecordDetail.htm").params.get("memberRecordId"));
        assertTrue(texts(detail).contains("用时02:05"));
        String second = texts(row(detail, R.id.recycler_view, 1));
        assertTrue(second, second.contains("你的选择：AB") && second.contains("用时：01:45"));
        assertTrue(second, second.contains("四书为《大学》《中庸》《论语》《孟子》。"));
    }

    @Test
    public void capabilityAnalysisRatesEachModuleAndExplainsItInADialog() {
        NationalStudiesContestActivity home = home();
        click(home, R.id.tv_capability_analysis);
        CapabilityAnalysisActivity analysis = follow(home, CapabilityAnalysisActivity.class);
        // The screen makes two requests, for good-at topics and for capability, and both are
        // waited for before the rows are read.
        waitForCall("app/member/nationalStudies/getGoodForquestion.htm");
        waitForCall("app/member/nationalStudies/getMembercapability.htm");
        // The texts of the first two module rows are joined, because the check is that one row is
        // rated 强 at 80.0% and the other 弱 at 30.0%, in either row.
        String shown = texts(row(analysis, R.id.rv_capability_analysis, 0)) + texts(row(analysis, R.id.rv_capability_analysis, 1));
        assertTrue(shown, shown.contains("强") && shown.contains("80.0%"));
        assertTrue(shown, shown.contains("弱") && shown.contains("30.0%"));
        assertTrue(texts(row(analysis, R.id.rv_good_at_topic, 0)).contains("80.0%"));

        // Tapping the second module row opens a dialog that names 诗词鉴赏 and gives its advice text.
        clickRow(analysis, R.id.rv_capability_analysis, 1);
        String dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("诗词鉴赏") && dialog.contains("诗词鉴赏还需加强。"));
    }

    @Test
    public void signUpForTheOfficialCompetitionOpensItsPage() {
        NationalStudiesContestActivity home = home();
        click(home, R.id.tv_sign_up_for_official_competition);
        SignUpForOfficialCompetitionActivity signUp = follow(home, SignUpForOfficialCompetitionActivity.class);
        // The sign-up page is checked only by its title text.
        assertTrue(texts(signUp).contains("报名正式比赛"));
    }
}
