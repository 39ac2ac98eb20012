/*
 * Tests the reading screens opened from the main screen's official tab, on a 2000dp-tall screen.
 * openReading() logs in, clears the calls and waits for grade 1's first page. bookRow() reaches
 * into the list of the pager's current page, and dialog() waits until a Dialog of the asked class
 * is shown and returns the newest one. Unlocking depends on the silver the member holds, so one
 * test exchanges gold first, within the same test, before opening the reading screen. Leader
 * boards, book intros and recommending a book are checked through their requests and shown texts.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.dialog.SilverDialog;
import com.dalberio.dayuwen_student.dialog.UnLockSuccessDialog;
import com.dalberio.dayuwen_student.dialog.UnlockDialog;
import com.dalberio.dayuwen_student.mvp.reading_related.BookIntroWebViewActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.ReadingRelatedActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.RelatedBookActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.leader_board.LeaderBoardActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.recommend_book.RecommendBookActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.recommend_book.RecommendBookSuccessActivity;
import com.dalberio.dayuwen_student.mvp.record.money_replace.MoneyReplaceActivity;
import com.dalberio.dayuwen_student.mvp.search.SearchActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading related: grades and their books, unlocking, the book intro, leader boards, recommending. */
@Config(qualifiers = "h2000dp")
public class ReadingTest extends JobTest {



    /** Logs in and opens the reading screen from the official tab, waiting for grade 1's books. */
    private ReadingRelatedActivity openReading() {
        MainActivity main = login();
        // Clearing the calls before the tap makes the awaited bookPage request the one the reading
        // screen sent.
        api.calls().clear();
        click(main, R.id.official_reading_related_ll);
        ReadingRelatedActivity reading = follow(main, ReadingRelatedActivity.class);
        waitForCall("app/member/book/bookPage.htm");
        return reading;
    }

    /** The row view of the current grade's book list at the position. */
    private static View bookRow(Activity reading, int position) {
        ViewPager pager = reading.findViewById(R.id.view_pager);
        // Takes the fragment for the current pager item from the adapter. The assert below fails
        // if that fragment has no view.
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        assertNotNull(page);
        RecyclerView rv = page.findViewById(R.id.simple_list_rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // The message names the position when its row is not bound.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    private <T extends Dialog> T dialog(final Class<T> type) {
        // shown() only returns an instance of type, so the cast below holds.
        waitFor("a " + type.getSimpleName(), () -> shown(type) != null);
        return (T) shown(type);
    }

    private static Dialog shown(Class<?> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from the end, so when several dialogs of the class have been shown, the newest one
        // wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) return shown.get(i);
        }
        return null;
    }

    @Test
    public void gradeTabsShowEachGradesBooks() {
        ReadingRelatedActivity reading = openReading();
        // The first page is page 1 of 10 books, for grade x_1.
        assertEquals("x_1", api.last("app/member/book/bookPage.htm").params.get("grade"));
        assertEquals("1", api.last("app/member/book/bookPage.htm").params.get("pageNumber"));
        assertEquals("10", api.last("app/member/book/bookPage.htm").params.get("pageSize"));

        View open = bookRow(reading, 0);
        String row = texts(open);
        // A row shows the title, the grade, the reward, and the score.
        assertTrue(row, row.contains("小王子") && row.contains("一年级") && row.contains("+20") && row.contains("4.5"));
        assertEquals(View.GONE, open.findViewById(R.id.reading_related_book_lock_ll).getVisibility());
        // Row 0 is unlocked and has no lock bar, while row 1 is locked.
        assertEquals(View.VISIBLE, bookRow(reading, 1).findViewById(R.id.reading_related_book_lock_ll).getVisibility());

        // tapping the third grade's tab turns the pager and loads that grade
        RecyclerView tabs = reading.findViewById(R.id.reading_related_grade_rv);
        api.calls().clear();
        // Tapping grade tab 2 turns the pager to item 2, moves the underline from tab 0 to tab 2
        // and loads grade x_3.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        waitForCall("app/member/book/bookPage.htm");
        assertEquals(2, ((ViewPager) reading.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reading_related_grade_bottom_line).getVisibility());
        assertEquals(View.INVISIBLE, tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reading_related_grade_bottom_line).getVisibility());
        assertEquals("x_3", api.last("app/member/book/bookPage.htm").params.get("grade"));
        String third = texts(bookRow(reading, 0));
        assertTrue(third, third.contains("三年级") && third.contains("城南旧事"));
    }

    @Test
    public void anUnlockedBookOpensItsPracticeScreenAndItsIntro() {
        ReadingRelatedActivity reading = openReading();
        // Tapping the book body opens its practice screen, where the monopoly entry only toasts.
        bookRow(reading, 0).findViewById(R.id.reading_related_book_rl).performClick();
        idle();
        RelatedBookActivity book = follow(reading, RelatedBookActivity.class);
        assertTrue(texts(book).contains("小王子"));
        click(book, R.id.reading_related_monopoly_iv);
        assertEquals("功能开发中", toast());

        // The read-time area opens the intro, passing the title and the int bookId 7.
        bookRow(reading, 0).findViewById(R.id.reading_related_read_time_ll).performClick();
        idle();
        Intent intro = shadowOf(reading).getNextStartedActivity();
        assertEquals(BookIntroWebViewActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("小王子", intro.getExtras().getString("title"));
        assertEquals(7, intro.getExtras().getInt("bookId"));
        assertTrue(texts(open(BookIntroWebViewActivity.class, intro)).contains("小王子"));
    }

    @Test
    public void aLockedBookIsUnlockedWithSilverThenReadFromTheSuccessDialog() {
        // 30 silver held: 2 gold more make the 200 that the book costs
        login();
        // The exchange runs before the reading screen opens, so the unlock below has enough
        // silver.
        MoneyReplaceActivity money = open(MoneyReplaceActivity.class);
        type(money, R.id.et_exchange_gold_count, "2");
        click(money, R.id.tv_confirm_exchange_silver);
        waitForCall("app/member/coin/exchange.htm");
        ReadingRelatedActivity reading = openReading();
        // A locked book starts no screen and shows the unlock dialog with its price instead.
        bookRow(reading, 1).findViewById(R.id.reading_related_book_rl).performClick();
        idle();
        assertNull(shadowOf(reading).getNextStartedActivity());
        Dialog pay = dialog(UnlockDialog.class);
        assertEquals("解锁课本需要200银币", ((TextView) pay.findViewById(R.id.open_lock_dialog_hint)).getText().toString());

        api.calls().clear();
        // The unlock sends book 8, the 200 silver price and the token, then closes the dialog.
        pay.findViewById(R.id.open_lock_dialog_pay_btn).performClick();
        waitForCall("app/member/book/lockBook.htm");
        assertEquals("8", api.last("app/member/book/lockBook.htm").params.get("bookId"));
        assertEquals("200", api.last("app/member/book/lockBook.htm").params.get("silver"));
        assertEquals("token-13800138000", api.last("app/member/book/lockBook.htm").params.get("token"));
        assertFalse(pay.isShowing());
        // the list is loaded again from page 1 so the book shows its new state
        waitForCall("app/member/book/bookPage.htm");
        assertEquals("1", api.last("app/member/book/bookPage.htm").params.get("pageNumber"));
        assertEquals(View.GONE, bookRow(reading, 1).findViewById(R.id.reading_related_book_lock_ll).getVisibility());

        Dialog done = dialog(UnLockSuccessDialog.class);
        assertTrue(done.isShowing());
        // The success dialog's read button opens book 8's intro.
        done.findViewById(R.id.tv_read).performClick();
        idle();
        Intent intro = shadowOf(reading).getNextStartedActivity();
        assertEquals(BookIntroWebViewActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals(8, intro.getExtras().getInt("bookId"));
        assertEquals("草房子", intro.getExtras().getString("title"));

        // found by search, the unlocked book now opens
        SearchActivity search = open(SearchActivity.class);
        query(search, R.id.search_toolbar_et, "草房子");
        waitForCall("app/member/home/search.htm");
        // A search result first checks the lock through bookIsLockBymemberId, then starts the book
        // screen with bookId as a String "8", unlike the int the intro receives.
        AreaJobTest.row((RecyclerView) search.findViewById(R.id.rv_book), 0).performClick();
        waitForCall("app/member/goods/bookIsLockBymemberId.htm");
        idle();
        assertEquals("8", shadowOf(search).getNextStartedActivity().getStringExtra("bookId"));
    }

    @Test
    public void tooLittleSilverOffersExchangeOtherErrorsAToast() {
        ReadingRelatedActivity reading = openReading();
        // 30 silver held, the book costs 200
        bookRow(reading, 1).findViewById(R.id.reading_related_book_rl).performClick();
        idle();
        // With too little silver the unlock reply shows the silver dialog, and its exchange button
        // opens the exchange screen.
        dialog(UnlockDialog.class).findViewById(R.id.open_lock_dialog_pay_btn).performClick();
        waitForCall("app/member/book/lockBook.htm");
        Dialog silver = dialog(SilverDialog.class);
        assertTrue(silver.isShowing());
        assertEquals("你的银币不足，不能购买书了T︿T", ((TextView) silver.findViewById(R.id.tv_silver_prompt)).getText().toString());
        silver.findViewById(R.id.tv_silver_exchange).performClick();
        idle();
        assertEquals(MoneyReplaceActivity.class.getName(), shadowOf(reading).getNextStartedActivity().getComponent().getClassName());

        // Any other error code only toasts its errmsg.
        api.setReply("app/member/book/lockBook.htm", "{\"code\":1,\"errmsg\":\"书籍不存在\",\"data\":null}");
        api.calls().clear();
        bookRow(reading, 1).findViewById(R.id.reading_related_book_rl).performClick();
        idle();
        dialog(UnlockDialog.class).findViewById(R.id.open_lock_dialog_pay_btn).performClick();
        waitForCall("app/member/book/lockBook.htm");
        assertEquals("书籍不存在", toast());
    }

    @Test
    public void theLeaderBoardsShowThePodiumTheRestAndMyRank() {
        ReadingRelatedActivity reading = openReading();
        api.calls().clear();
        click(reading, R.id.toolbar_right_tv);
        LeaderBoardActivity all = follow(reading, LeaderBoardActivity.class);
        // The board and the member's own rank load separately, so both requests are awaited.
        waitForCall("app/member/book/leaderboard.htm");
        waitForCall("app/member/book/memberLB.htm");
        assertEquals("1", api.last("app/member/book/leaderboard.htm").params.get("pageNumber"));
        assertEquals("李小明", ((TextView) all.findViewById(R.id.leader_board_first_name)).getText().toString());
        assertEquals("王芳", ((TextView) all.findViewById(R.id.leader_board_second_name)).getText().toString());
        assertEquals("720", ((TextView) all.findViewById(R.id.leader_board_third_fraction)).getText().toString());
        // the member (小明, knowledge 120) is fifth, below 刘洋's 650, in the list and in its own row
        RecyclerView rest = all.findViewById(R.id.leader_board_rv);
        // The first three are shown on the podium, and the list holds the rest: 4th and 5th.
        assertEquals(2, rest.getAdapter().getItemCount());
        assertTrue(texts(rest).contains("4\n刘洋\n650\n5\n小明\n120"));
        // The member's own row repeats rank 5 under the list.
        assertEquals("5\n小明\n120\n", texts(all.findViewById(R.id.rl_mine_ranking)));

        // one book's ranking, from its row: the member, with no knowledge from this book yet, is fourth
        api.calls().clear();
        // The leader-board area of row 0 opens book 7's board, and both of its requests send
        // bookId 7.
        bookRow(reading, 0).findViewById(R.id.reading_related_leader_board_ll).performClick();
        idle();
        LeaderBoardActivity book = follow(reading, LeaderBoardActivity.class);
        waitForCall("app/member/book/bookLeaderboard.htm");
        waitForCall("app/member/book/memberBLB.htm");
        assertEquals("7", api.last("app/member/book/bookLeaderboard.htm").params.get("bookId"));
        assertEquals("7", api.last("app/member/book/memberBLB.htm").params.get("bookId"));
        assertTrue(texts(book).contains("《小王子》闯关排行榜"));
        assertEquals("陈静", ((TextView) book.findViewById(R.id.leader_board_first_name)).getText().toString());
        assertEquals("孙悦", ((TextView) book.findViewById(R.id.leader_board_third_name)).getText().toString());
        // With 0 knowledge from this book the member ranks 4th on its board.
        assertEquals("4\n小明\n0\n", texts(book.findViewById(R.id.rl_mine_ranking)));
    }

    @Test
    public void recommendingABookNeedsANameAndAReasonThenShowsTheSuccessScreen() {
        ReadingRelatedActivity reading = openReading();
        api.calls().clear();
        click(reading, R.id.reading_related_recommend_rl);
        RecommendBookActivity recommend = follow(reading, RecommendBookActivity.class);
        // The checks run in order, name then reason, and neither sends a request.
        click(recommend, R.id.recommend_book_commit_btn);
        assertEquals("书籍名称不能为空", toast());
        type(recommend, R.id.recommend_book_name_et, "城南旧事");
        click(recommend, R.id.recommend_book_commit_btn);
        assertEquals("推荐理由不能为空", toast());
        assertTrue(api.calls().isEmpty());

        type(recommend, R.id.recommend_book_reason_et, "写老北京的童年，很好看");
        click(recommend, R.id.recommend_book_commit_btn);
        waitForCall("app/member/book/recommend.htm");
        // The typed name and reason are sent as they are.
        assertEquals("城南旧事", api.last("app/member/book/recommend.htm").params.get("bookName"));
        assertEquals("写老北京的童年，很好看", api.last("app/member/book/recommend.htm").params.get("reason"));
        assertEquals("推荐成功", toast());
        RecommendBookSuccessActivity success = follow(recommend, RecommendBookSuccessActivity.class);
        // The success screen's back button finishes both it and the recommend screen.
        click(success, R.id.recommend_book_success_back_btn);
        assertTrue(success.isFinishing());
        assertTrue(recommend.isFinishing());
    }
}
