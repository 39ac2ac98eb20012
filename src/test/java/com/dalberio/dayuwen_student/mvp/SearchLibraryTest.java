/*
 * Logs in through the inherited login() helper, then drives the search screen, the my-library tab
 * and the my-activities screen. Each test checks the request an action sends and what the screen
 * shows or starts next. Row clicks are checked through the intent the activity started, which
 * started takes from Robolectric's shadow and matches by class name. Several checks read the
 * shared api's recorded calls, so the calls are cleared between queries so that each wait sees the
 * new request.
 */
package com.dalberio.dayuwen_student.mvp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesHasEndedFragment;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesInProgressFragment;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.mvp.mine_activities.MineActivitiesActivity;
import com.dalberio.dayuwen_student.mvp.my_library.MyLibraryFragment;
import com.dalberio.dayuwen_student.mvp.reading_related.RelatedBookActivity;
import com.dalberio.dayuwen_student.mvp.search.SearchActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.ArticleDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, my library (read and bought books) and my activities. */
public class SearchLibraryTest extends AreaJobTest {

    /**
     * Every search test starts logged in, because the search button sits on the main screen's
     * toolbar.
     */
    private SearchActivity search() {
        MainActivity main = login();
        click(main, R.id.main_home_toolbar_to_search);
        return follow(main, SearchActivity.class);
    }

    private Intent started(android.app.Activity a, Class<?> expected) {
        // getNextStartedActivity consumes the intent it returns, so each row click is checked
        // right after it happens, before the next click starts another screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        // Comparing class names checks which screen the intent targets without starting that
        // screen.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void twoQueriesShowTheirOwnResultsWhichOpenTheirScreens() {
        SearchActivity s = search();
        query(s, R.id.search_toolbar_et, "西游记");
        waitForCall("app/member/home/search.htm");
        // The query is sent to the api as param.
        assertEquals("西游记", api.last("app/member/home/search.htm").params.get("param"));
        // This query finds a book and a goods item but no article, so the article section is
        // hidden.
        assertTrue(texts(s).contains("书籍\n西游记\n商品\n西游记（注音版）\n"));
        assertEquals(View.GONE, s.findViewById(R.id.ll_article).getVisibility());
        // A book row first asks the api whether the book is locked for this member, and only then
        // opens the book screen with the book's title and id.
        row((RecyclerView) s.findViewById(R.id.rv_book), 0).performClick();
        waitForCall("app/member/goods/bookIsLockBymemberId.htm");
        Intent book = started(s, RelatedBookActivity.class);
        assertEquals("西游记", book.getStringExtra("choose_book_to_read"));
        assertEquals("61", book.getStringExtra("bookId"));
        row((RecyclerView) s.findViewById(R.id.rv_good), 0).performClick();
        assertEquals("71", started(s, PayGoodsActivity.class).getStringExtra("intent_goods_id"));

        // Clearing the calls makes the wait below see the second search rather than the first.
        api.calls().clear();
        query(s, R.id.search_toolbar_et, "唐诗");
        waitForCall("app/member/home/search.htm");
        assertEquals(View.GONE, s.findViewById(R.id.ll_book).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.ll_good).getVisibility());
        assertTrue(texts(s).contains("文章\n唐诗里的春天\n"));
        row((RecyclerView) s.findViewById(R.id.rv_article), 0).performClick();
        // The article id is passed as an int extra, while the book and goods ids are passed as
        // strings.
        assertEquals(32, started(s, ArticleDetailActivity.class).getIntExtra("essayId", -1));
    }

    @Test
    public void anEmptyQueryOrNoMatchShowsNothingAndALockedBookIsRefused() {
        SearchActivity s = search();
        query(s, R.id.search_toolbar_et, "");
        // The toast is read with no wait, so an empty query is refused on the screen itself.
        assertEquals("搜索内容不能为空", toast());

        query(s, R.id.search_toolbar_et, "草房子");
        waitForCall("app/member/home/search.htm");
        row((RecyclerView) s.findViewById(R.id.rv_book), 0).performClick();
        waitForCall("app/member/goods/bookIsLockBymemberId.htm");
        // The book row sends its id as id. This book is locked, so a toast shows and no screen is
        // started.
        assertEquals("8", api.last("app/member/goods/bookIsLockBymemberId.htm").params.get("id"));
        assertEquals("该书本尚未解锁", toast());
        assertNull(shadowOf(s).getNextStartedActivity());

        api.calls().clear();
        query(s, R.id.search_toolbar_et, "没有这本书");
        waitForCall("app/member/home/search.htm");
        // A query with no match hides all three sections.
        assertEquals(View.GONE, s.findViewById(R.id.ll_book).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.ll_good).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.ll_article).getVisibility());
    }

    @Test
    public void myLibraryShowsTheBoughtAndReadBooks() {
        MainActivity main = login();
        click(main, R.id.bottom_view_my_library_ll);
        // Choosing the library tab loads the library and sends the logged-in token.
        waitForCall("app/member/library/myLibreary.htm");
        assertEquals("token-13800138000", api.last("app/member/library/myLibreary.htm").params.get("token"));
        View library = fragment(main, MyLibraryFragment.class).getView();
        // Both counts come from the library reply, one for bought books and one for read books.
        assertEquals("2本书", ((android.widget.TextView) library.findViewById(R.id.my_library_bought_tv)).getText().toString());
        assertEquals("5本书", ((android.widget.TextView) library.findViewById(R.id.my_library_read_tv)).getText().toString());
        // The second row is used so that the check proves the row's own book is passed on, not the
        // first row's.
        View second = row((RecyclerView) library.findViewById(R.id.my_library_rv), 1);
        assertTrue(texts(second).contains("红楼梦"));
        clickIn(second, R.id.my_library_item_cv);
        Intent book = started(main, RelatedBookActivity.class);
        assertEquals("红楼梦", book.getStringExtra("choose_book_to_read"));
        assertEquals("62", book.getStringExtra("bookId"));
    }

    @Test
    public void myActivitiesListTheJoinedEvents() {
        MainActivity main = login();
        click(main, R.id.main_nav_content_activity_ll);
        MineActivitiesActivity mine = follow(main, MineActivitiesActivity.class);
        // The in-progress list loads when the screen opens; the ended list loads only when its tab
        // is chosen.
        waitForCall("app/member/activityMessage/getMyActivityByIng.htm");
        assertTrue(texts(fragment(mine, ActivitiesInProgressFragment.class).getView()).contains("读书笔记大赛"));
        click(mine, R.id.activity_exit_rl);
        waitForCall("app/member/activityMessage/getMyActivityByEnd.htm");
        assertTrue(texts(fragment(mine, ActivitiesHasEndedFragment.class).getView()).contains("春季诗词会"));
    }
}
