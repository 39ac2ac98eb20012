/*
 * Drives the column screens through the UI under Robolectric and checks both what they show and
 * the parameters of the requests recorded by api. Most steps clear the recorded calls before
 * acting, so api.last and waitForCall then refer only to that step's requests. Small helpers open
 * a screen, either from the main activity or by intent, and wait for its first load request before
 * returning. The tests then subscribe, unsubscribe, collect, comment, page and cancel collections,
 * and check that screens already open elsewhere also show the new counts. The ids, counts and
 * texts asserted all come from api's replies, so every test relies on the same starting data.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.my_collection.MyCollectionActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.MineSubscribeActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.ArticleDetailActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.PublicNumberActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Public number page, article detail (collect, comment), my subscriptions, my collection. */
public class SubscriptionsTest extends AreaJobTest {

    /**
     * Returns the text a TextView currently shows. If the id belongs to another kind of view, the
     * cast throws ClassCastException, which fails the test instead of returning a wrong value.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the look button inside the home column list row at the given position, follows the
     * started PublicNumberActivity and returns it once its essay page request has been made.
     * Clearing the calls first means a later api.last lookup of the essay page finds the request
     * for this page, not one made by an earlier opening.
     */
    private PublicNumberActivity homeColumn(MainActivity main, int row) {
        api.calls().clear();
        clickIn(row((RecyclerView) main.findViewById(R.id.rv_column), row), R.id.btn_look);
        PublicNumberActivity page = follow(main, PublicNumberActivity.class);
        waitForCall("app/member/column/essayPage.htm");
        return page;
    }

    @Test
    public void aHomeColumnsPublicNumberShowsItsStateIsSubscribedAndOpensAnArticle() {
        MainActivity main = login();
        // The home column list fills only after login has loaded it, so the test polls for a
        // column title before it touches any row; clicking row 0 or 1 earlier could hit an empty
        // list.
        waitFor("columns", () -> texts(main).contains("古诗词赏析"));
        PublicNumberActivity subscribed = homeColumn(main, 0);
        // Row 0 is column 21, which starts out subscribed, so its page opens already offering the
        // cancel text on the button.
        assertEquals("21", api.last("app/member/column/essayPage.htm").params.get("columnId"));
        assertEquals("取消订阅", text(subscribed, R.id.public_number_subscribed_btn));

        // Row 1 is column 22, which starts out not subscribed; the rest of the test runs the
        // subscribe path on it.
        PublicNumberActivity page = homeColumn(main, 1);
        assertEquals("22", api.last("app/member/column/essayPage.htm").params.get("columnId"));
        String t = texts(page);
        assertTrue(t, t.contains("古诗词赏析\n国学社") && t.contains("56人订阅"));
        assertTrue(t, t.contains("如何读好一本书\n320阅读"));
        assertEquals("订阅", text(page, R.id.public_number_subscribed_btn));

        click(page, R.id.public_number_subscribed_btn);
        waitForCall("app/member/column/subOrNot.htm");
        StandInApi.Call sub = api.last("app/member/column/subOrNot.htm");
        assertEquals("22", sub.params.get("columnId"));
        // Subscribing sends state true as a string. The subscriber count shown then goes from 56
        // to 57 and the button flips to the cancel text, all without the page being reopened.
        assertEquals("true", sub.params.get("state"));
        assertEquals("订阅成功", toast());
        assertEquals("57人订阅", text(page, R.id.public_number_subscribed_number));
        assertEquals("取消订阅", text(page, R.id.public_number_subscribed_btn));

        // the columns tab lists it among my subscriptions, with the new count
        api.calls().clear();
        click(main, R.id.main_home_toolbar_column_rl);
        waitForCall("app/member/column/columnList.htm");
        // The count of 57 seen in the columns tab shows that the tab reloaded after the change;
        // the check reads row 2, so the subscribed list must hold at least three rows at this
        // point.
        assertTrue(texts(row((RecyclerView) main.findViewById(R.id.column_subscribed_rv), 2)).contains("古诗词赏析\n国学社\n57人订阅"));

        // The public number page stays alive behind the main activity, so its list can still be
        // clicked; row 1 is essay 32, which the detail request then confirms.
        row((RecyclerView) page.findViewById(R.id.public_number_rv), 1).performClick();
        ArticleDetailActivity article = follow(page, ArticleDetailActivity.class);
        waitForCall("app/member/column/essayDetail.htm");
        assertEquals("32", api.last("app/member/column/essayDetail.htm").params.get("essayId"));
    }

    /**
     * Logs in, then opens the article detail directly by an intent carrying an int essayId extra,
     * without going through any list. The assertion checks that the same id reached the detail
     * request as a string.
     */
    private ArticleDetailActivity article(int essayId) {
        login();
        ArticleDetailActivity a = open(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("essayId", essayId));
        waitForCall("app/member/column/essayDetail.htm");
        assertEquals(String.valueOf(essayId), api.last("app/member/column/essayDetail.htm").params.get("essayId"));
        return a;
    }

    /**
     * Opens the comment dialog from the detail screen and returns the latest dialog Robolectric
     * has recorded. No other dialog may appear between the click and this lookup, or the wrong one
     * would be returned.
     */
    private Dialog comments(ArticleDetailActivity a) {
        api.calls().clear();
        click(a, R.id.tv_comment);
        waitForCall("app/member/column/commentPage.htm");
        Dialog comments = ShadowDialog.getLatestDialog();
        assertTrue(comments.isShowing());
        return comments;
    }

    @Test
    public void anArticleIsCollectedAndAWrittenCommentShowsInItsList() {
        ArticleDetailActivity a = article(32);
        // Essay 32 starts out not collected, with no comments and a collect count of 15.
        assertEquals("0", text(a, R.id.tv_comment_count));
        assertEquals("15", text(a, R.id.tv_collect));

        api.calls().clear();
        click(a, R.id.tv_collect);
        waitForCall("app/member/column/collectionOrNot.htm");
        assertEquals("true", api.last("app/member/column/collectionOrNot.htm").params.get("state"));
        assertEquals("收藏成功", toast());
        // Only the detail reload that follows a collect moves the count from 15 to 16, so the test
        // waits for that second detail request before it reads the view.
        waitForCall("app/member/column/essayDetail.htm");
        assertEquals("16", text(a, R.id.tv_collect));

        Dialog comments = comments(a);
        StandInApi.Call page = api.last("app/member/column/commentPage.htm");
        // The first comment page is asked for as page 1 with a page size of 10, both sent as
        // strings.
        assertEquals("1", page.params.get("pageNumber"));
        assertEquals("10", page.params.get("pageSize"));
        assertEquals("32", page.params.get("essayId"));
        assertEquals(View.VISIBLE, comments.findViewById(R.id.tv_comment_empty).getVisibility());

        api.calls().clear();
        // With an empty input the send button only shows a toast; the empty call list afterwards
        // proves that no addComment request went out.
        comments.findViewById(R.id.tv_comment_send).performClick();
        assertEquals("评论内容不能为空", toast());
        assertTrue(api.calls().isEmpty());
        ((EditText) comments.findViewById(R.id.et_comment)).setText("好文章");
        comments.findViewById(R.id.tv_comment_send).performClick();
        waitForCall("app/member/column/addComment.htm");
        StandInApi.Call sent = api.last("app/member/column/addComment.htm");
        assertEquals("好文章", sent.params.get("content"));
        assertEquals("32", sent.params.get("essayId"));
        assertEquals("token-13800138000", sent.params.get("token"));
        assertEquals("评论成功", toast());
        // After a successful send the dialog clears its input and reloads the comments; once that
        // reload is done the empty prompt is gone and the list holds the single new comment.
        waitForCall("app/member/column/commentPage.htm");
        assertEquals("", ((EditText) comments.findViewById(R.id.et_comment)).getText().toString());
        assertEquals(View.GONE, comments.findViewById(R.id.tv_comment_empty).getVisibility());
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("小明") && texts(row(list, 0)).contains("好文章"));
    }

    @Test
    public void aCollectedArticleIsUncollectedAndShowsItsComments() {
        // Essay 31 starts out already collected and has two comments, so the same collect click
        // now sends state false and the count drops from 15 to 14.
        ArticleDetailActivity a = article(31);
        assertEquals("2", text(a, R.id.tv_comment_count));
        assertEquals("15", text(a, R.id.tv_collect));
        api.calls().clear();
        click(a, R.id.tv_collect);
        waitForCall("app/member/column/collectionOrNot.htm");
        assertEquals("false", api.last("app/member/column/collectionOrNot.htm").params.get("state"));
        assertEquals("取消收藏成功", toast());
        waitForCall("app/member/column/essayDetail.htm");
        assertEquals("14", text(a, R.id.tv_collect));

        // The first comment row must show its author, its text and its date together.
        RecyclerView list = comments(a).findViewById(R.id.rv_comment);
        assertTrue(texts(row(list, 0)), texts(row(list, 0)).contains("小明") && texts(row(list, 0)).contains("写得真好")
                && texts(row(list, 0)).contains("2026-11-20"));
    }

    /**
     * Opens my subscriptions from the main navigation and checks that its first list request asks
     * for page 1.
     */
    private MineSubscribeActivity mySubscriptions(MainActivity main) {
        api.calls().clear();
        click(main, R.id.main_nav_content_subscription_ll);
        MineSubscribeActivity mine = follow(main, MineSubscribeActivity.class);
        waitForCall("app/member/column/mySub.htm");
        assertEquals("1", api.last("app/member/column/mySub.htm").params.get("pageNumber"));
        return mine;
    }

    @Test
    public void mySubscriptionsCancelAndOpenTheirPublicNumber() {
        MainActivity main = login();
        MineSubscribeActivity mine = mySubscriptions(main);
        RecyclerView list = mine.findViewById(R.id.my_subscribed_rv);
        assertTrue(texts(row(list, 1)), texts(row(list, 1)).contains("成语故事\n故事会\n64人订阅"));
        // a short page ends the paging
        assertFalse(((SmartRefreshLayout) mine.findViewById(R.id.smart_refresh_layout)).autoLoadMore());

        api.calls().clear();
        // Cancelling from inside the list sends column 24 with state false; the list is then
        // reloaded and ends up with one row left.
        clickIn(row(list, 1), R.id.my_subscribe_item_subscribed_btn);
        waitForCall("app/member/column/subOrNot.htm");
        assertEquals("24", api.last("app/member/column/subOrNot.htm").params.get("columnId"));
        assertEquals("false", api.last("app/member/column/subOrNot.htm").params.get("state"));
        waitForCall("app/member/column/mySub.htm");
        assertEquals(1, list.getAdapter().getItemCount());

        // The remaining row opens its public number page, which still shows the cancel text on the
        // button.
        clickIn(row(list, 0), R.id.ll_container);
        PublicNumberActivity page = follow(mine, PublicNumberActivity.class);
        waitForCall("app/member/column/essayPage.htm");
        assertEquals("取消订阅", text(page, R.id.public_number_subscribed_btn));
        api.calls().clear();
        click(page, R.id.public_number_subscribed_btn);
        waitForCall("app/member/column/subOrNot.htm");
        assertEquals("false", api.last("app/member/column/subOrNot.htm").params.get("state"));
        assertEquals("取消订阅成功", toast());
        // Cancelling on that page lowers the subscriber count shown to 127 and turns the button
        // back to the subscribe text.
        assertEquals("127人订阅", text(page, R.id.public_number_subscribed_number));
        assertEquals("订阅", text(page, R.id.public_number_subscribed_btn));
        // my subscriptions reload after a change made on the public number page
        waitForCall("app/member/column/mySub.htm");
        // With no subscription left, the list shows its empty prompt instead of any rows.
        assertTrue(texts(promptOf(list)).contains("暂无数据"));
    }

    @Test
    public void subscribingEnoughColumnsFillsASecondPageOfMySubscriptions() {
        MainActivity main = login();
        click(main, R.id.main_home_toolbar_column_rl);
        waitForCall("app/member/column/columnList.htm");
        RecyclerView others = main.findViewById(R.id.column_no_subscribed_rv);
        // Subscribes the first not-yet-subscribed column nine times. Each subscription reloads the
        // column list, so row 0 holds a different column every time, and the loop waits for that
        // reload before the next click.
        for (int i = 0; i < 9; i++) {
            api.calls().clear();
            clickIn(row(others, 0), R.id.btn_subscribe);
            waitForCall("app/member/column/columnList.htm");
        }
        MineSubscribeActivity mine = mySubscriptions(main);
        RecyclerView list = mine.findViewById(R.id.my_subscribed_rv);
        // The first page holds exactly ten rows, a full page, so loading more is allowed here; it
        // asks for page 2, which adds an eleventh row.
        assertEquals(10, list.getAdapter().getItemCount());
        api.calls().clear();
        assertTrue(((SmartRefreshLayout) mine.findViewById(R.id.smart_refresh_layout)).autoLoadMore());
        waitForCall("app/member/column/mySub.htm");
        assertEquals("2", api.last("app/member/column/mySub.htm").params.get("pageNumber"));
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 10)), texts(row(list, 10)).contains("书法入门"));
    }

    /**
     * Opens my collection from the navigation and returns once its list request has been made;
     * unlike mySubscriptions, it does not check which page was asked for.
     */
    private MyCollectionActivity myCollection(MainActivity main) {
        api.calls().clear();
        click(main, R.id.main_nav_content_collection_ll);
        MyCollectionActivity mine = follow(main, MyCollectionActivity.class);
        waitForCall("app/member/column/myCollection.htm");
        return mine;
    }

    @Test
    public void myCollectionIsManagedAndCancelled() {
        MainActivity main = login();
        MyCollectionActivity mine = myCollection(main);
        RecyclerView list = mine.findViewById(R.id.my_collection_rv);
        // Row 1 is essay 33.
        assertTrue(texts(row(list, 1)), texts(row(list, 1)).contains("名著导读\n88阅读"));

        // outside managing, a row opens its article
        clickIn(row(list, 1), R.id.ll_container);
        // Outside manage mode a row click starts the article with essayId 33; the -1 is only the
        // fallback the test gets if the extra is missing.
        assertEquals(33, org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity().getIntExtra("essayId", -1));

        // Entering manage mode changes the toolbar text and shows the cancel bar; pressing cancel
        // with nothing selected only gives a toast.
        click(mine, R.id.toolbar_right_tv);
        assertEquals("取消", text(mine, R.id.toolbar_right_tv));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.my_collection_cancel_rl).getVisibility());
        click(mine, R.id.my_subscribe_item_subscribed_btn);
        assertEquals("你还没有选择文章", toast());

        // In manage mode the same row click selects the row instead of opening it. The cancel
        // request carries the ids and the token as a form body, not as params.
        clickIn(row(list, 1), R.id.ll_container);
        click(mine, R.id.my_subscribe_item_subscribed_btn);
        waitForCall("app/member/column/cancelCollection.htm");
        StandInApi.Call cancel = api.last("app/member/column/cancelCollection.htm");
        assertEquals("ids=33&token=token-13800138000", cancel.body);
        assertEquals("取消收藏成功", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("如何读好一本书"));
        // Opening my collection again gives a new load that also holds a single item.
        assertEquals(1, ((RecyclerView) myCollection(main).findViewById(R.id.my_collection_rv)).getAdapter().getItemCount());

        // the bar's select-all box (the rows have boxes of the same id)
        mine.findViewById(R.id.my_collection_cancel_rl).findViewById(R.id.cb_choose).performClick();
        idle();
        click(mine, R.id.my_subscribe_item_subscribed_btn);
        // Cancelling everything empties the list, leaves manage mode, restores the toolbar text
        // and hides the cancel bar.
        waitFor("all cancelled", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(texts(promptOf(list)).contains("暂无数据"));
        assertEquals("管理", text(mine, R.id.toolbar_right_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.my_collection_cancel_rl).getVisibility());

        // With nothing collected, manage mode will not open: there is only a toast, and no
        // activity is started.
        click(mine, R.id.toolbar_right_tv);
        assertEquals("你还没有任何收藏", toast());
        assertNull(org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity());
        assertTrue(texts(promptOf(myCollection(main).findViewById(R.id.my_collection_rv))).contains("暂无数据"));
    }
}
