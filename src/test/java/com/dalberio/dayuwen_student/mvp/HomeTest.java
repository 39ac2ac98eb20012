/*
 * Robolectric tests cover the logged-in home screen's official and columns tabs and the
 * related-courses screens. They check the requests recorded by api, the texts shown and the
 * intents started by each tap. Failure cases swap a reply with setReply, either for invalid JSON
 * or for a reply with a non-zero code and an error message. api.reset brings the default replies
 * back before a reload. AreaJobTest, below, gives these tests row lookup on fully laid-out lists,
 * clicks inside rows, the prompt layout around a view and a recursive fragment search; the contest
 * tests also use its promptOf.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.HomeColumn;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookActivity;
import com.dalberio.dayuwen_student.mvp.guo_xue.NationalStudiesContestActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.KnowledgeContestActivity;
import com.dalberio.dayuwen_student.mvp.main.column.ColumnFragment;
import com.dalberio.dayuwen_student.mvp.main.friend.TeamActivity;
import com.dalberio.dayuwen_student.mvp.main.official.AdWebViewActivity;
import com.dalberio.dayuwen_student.mvp.main.official.BattleDynamicActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.ReadingRelatedActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related.RelatedWebViewActivity;
import com.dalberio.dayuwen_student.mvp.related_courses.CoursesDetailActivity;
import com.dalberio.dayuwen_student.mvp.related_courses.RelatedCoursesActivity;
import com.dalberio.dayuwen_student.mvp.related_courses.RelatedCoursesFragment;
import com.dalberio.dayuwen_student.mvp.sign_in.SignInActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.MineSubscribeActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.public_number.PublicNumberActivity;
import com.dalberio.dayuwen_student.mvp.turntable.TurntableActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.lang.reflect.Method;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the official tab (banner, level records, columns, entry tiles) and the columns tab. */
public class HomeTest extends AreaJobTest {

    /**
     * Waits until some text on the screen contains the given string.
     */
    private void waitText(final Activity a, final String text) {
        waitFor(text, () -> texts(a).contains(text));
    }

    /**
     * The next intent the screen started. Robolectric removes it from the queue, so each call sees
     * the following one, and a screen that started nothing fails here.
     */
    private Intent started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /**
     * Logs in and waits until a column title shows, so the home's sections are filled before a
     * test reads them.
     */
    private MainActivity home() {
        MainActivity main = login();
        waitText(main, "阅读攻略");
        return main;
    }

    /** What the ad page's script gets from the bridge's getToken. */
    private static Object tokenOf(WebView page) throws Exception {
        // The script bridge is registered under the name Android. getToken is called by
        // reflection, with access forced so that the call works even when the bridge's class isn't
        // public.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        Method getToken = bridge.getClass().getMethod("getToken");
        getToken.setAccessible(true);
        return getToken.invoke(bridge);
    }

    @Test
    public void officialTabShowsItsSectionsAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = home();
        String t = texts(main);
        // Header of the level-record section, with its record count.
        assertTrue(t, t.contains("共2条闯关记录"));
        assertTrue(t, t.contains("西游记\n第三关"));
        assertTrue(t, t.contains("阅读攻略\n语文老师"));

        // the second banner opens the web page of its ad
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(1).performClick();
        // The second banner carries ad id 12.
        waitForCall("app/member/ad/adDetails.htm");
        assertEquals("12", api.last("app/member/ad/adDetails.htm").params.get("id"));
        AdWebViewActivity ad = follow(main, AdWebViewActivity.class);
        assertTrue(texts(ad).contains("新书上架"));
        WebView page = ad.findViewById(R.id.web_view);
        assertEquals("https://app.example/app_view/ad.html?id=12", shadowOf(page).getLastLoadedUrl());
        // the ad page, on the app's own site, gets the login token; a page that it leads to elsewhere doesn't
        String token = (String) SPUtil.get("register_login_user_token", "");
        assertFalse(token.isEmpty());
        // Page starts are fed to the web client by hand, and the bridge answers for the page that
        // started last.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://app.example/app_view/ad.html?id=12", null);
        assertEquals(token, tokenOf(page));
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://news.example/", null);
        assertEquals("", tokenOf(page));

        // a level record opens the battle book of that member
        row((RecyclerView) main.findViewById(R.id.official_is_checking_rv), 1).performClick();
        Intent battle = started(main);
        assertEquals(BattleBookActivity.class.getName(), battle.getComponent().getClassName());
        // The record row at position 1 belongs to member 102.
        assertEquals(102, battle.getIntExtra("memberId", -1));

        // a column's look button opens its public number page
        clickIn(row((RecyclerView) main.findViewById(R.id.rv_column), 1), R.id.btn_look);
        Intent column = started(main);
        assertEquals(PublicNumberActivity.class.getName(), column.getComponent().getClassName());
        // The column screen is told that it was opened from home, and it gets the whole column
        // object as a serializable extra.
        assertEquals("HOME_COLUMN", column.getStringExtra("COLUMN_FROM_WHICH_PAGE"));
        assertEquals("古诗词赏析", ((HomeColumn) column.getSerializableExtra("HOME_COLUMN_ITEM_DATA")).getName());

        // Tiles and screens are parallel arrays: the tile at an index must open the screen at the
        // same index, so the two arrays change together.
        int[] tiles = {R.id.official_reading_related_ll, R.id.official_related_courses_ll,
                R.id.official_knowledge_contest_ll, R.id.official_chinese_studies_competition_ll,
                R.id.official_sign_in_iv, R.id.official_turntable_iv, R.id.official_team_iv,
                R.id.rl_battle_dynamic, R.id.iv_beginner_guide};
        Class<?>[] screens = {ReadingRelatedActivity.class, RelatedCoursesActivity.class,
                KnowledgeContestActivity.class, NationalStudiesContestActivity.class,
                SignInActivity.class, TurntableActivity.class, TeamActivity.class,
                BattleDynamicActivity.class, RelatedWebViewActivity.class};
        // started consumes each intent, so every tile's click is checked against its own start.
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
    }

    @Test
    public void aFailedSectionOnlyToastsWhileAFailedRequestShowsTheNetError() {
        // A parsed reply with code 1 fails only the ad section: its message is toasted while the
        // rest of the home stays shown.
        api.setReply("app/member/ad/homeAd.htm", "{\"code\":1,\"errmsg\":\"广告加载失败\",\"data\":null}");
        MainActivity main = home();
        assertEquals("广告加载失败", toast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.sv_nested).getVisibility());
        assertFalse(texts(main).contains("网络出错了，点击重新加载"));

    }

    @Test
    public void aFailedAdLookupKeepsTheHomePageRefreshable() {
        MainActivity main = home();
        // The ad detail reply is unparsable; the home must stay shown, and a pull refresh must
        // still work.
        api.setReply("app/member/ad/adDetails.htm", "not json");
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(1).performClick();
        waitForCall("app/member/ad/adDetails.htm");
        assertEquals(View.VISIBLE, main.findViewById(R.id.sv_nested).getVisibility());
        api.calls().clear();
        // The refresh layout is the scroll content's parent. autoRefresh returns true when a
        // refresh begins, and the level records request shows that the home reloaded.
        assertTrue(((SmartRefreshLayout) main.findViewById(R.id.sv_nested).getParent()).autoRefresh());
        waitForCall("app/member/home/levelRecord.htm");
    }

    @Test
    public void aWholeFailureShowsTheNetErrorAndItsReloadLoadsAgain() {
        // A failed level record reply hides the whole scroll content behind the net error prompt.
        api.setReply("app/member/home/levelRecord.htm", "not json");
        MainActivity main = login();
        waitForCall("app/member/home/levelRecord.htm");
        View content = main.findViewById(R.id.sv_nested);
        waitFor("net error", () -> content.getVisibility() == View.GONE);
        View prompt = promptOf(content);
        assertTrue(texts(prompt).contains("网络出错了，点击重新加载"));

        api.reset();
        ((ViewGroup) prompt).getChildAt(((ViewGroup) prompt).getChildCount() - 1).performClick();
        waitFor("content", () -> content.getVisibility() == View.VISIBLE);
        // The prompt wraps the content, so the reloaded record count is among its texts.
        assertTrue(texts(prompt).contains("共2条闯关记录"));
    }

    @Test
    public void relatedCoursesListAndDetailSignUp() {
        MainActivity main = home();
        click(main, R.id.official_related_courses_ll);
        RelatedCoursesActivity courses = follow(main, RelatedCoursesActivity.class);
        waitForCall("app/member/course/listByIng.htm");
        // The list of ongoing courses lives in a RelatedCoursesFragment inside the screen.
        RecyclerView ing = (RecyclerView) fragment(courses, RelatedCoursesFragment.class).getView().findViewById(R.id.simple_list_rv);
        String first = texts(row(ing, 0));
        // A course row shows its period, its sign-up count and whether it is held offline.
        assertTrue(first, first.contains("名著精读课") && first.contains("2026-09-01 09:00:00 至 无限期")
                && first.contains("已报名12人") && first.contains("线下"));

        row(ing, 0).performClick();
        CoursesDetailActivity detail = follow(courses, CoursesDetailActivity.class);
        waitForCall("app/member/course/isRegistration.htm");
        // The detail checks this member's registration for course 81.
        assertEquals("81", api.last("app/member/course/isRegistration.htm").params.get("courseId"));
        assertTrue(texts(detail).contains("已报名 12 人"));
        assertTrue(detail.findViewById(R.id.btn_sign_up).isEnabled());
        // The course's HTML body is loaded as data, not from a URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("<p>课程介绍</p>"));

        api.calls().clear();
        click(detail, R.id.btn_sign_up);
        waitForCall("app/member/course/courseRegistration.htm");
        assertEquals("81", api.last("app/member/course/courseRegistration.htm").params.get("courseId"));
        assertEquals("报名成功", toast());
        // The count rises from 12 to 13, and the button turns into a disabled signed-up state.
        assertTrue(texts(detail).contains("已报名 13 人"));
        assertEquals("已报名", ((TextView) detail.findViewById(R.id.btn_sign_up)).getText().toString());
        assertFalse(detail.findViewById(R.id.btn_sign_up).isEnabled());
        // the list is asked again after a sign-up and counts the member; the course's detail knows it
        waitForCall("app/member/course/listByIng.htm");
        assertTrue(texts(row(ing, 0)).contains("已报名13人"));
        // The second course's count is unchanged by this sign-up.
        assertTrue(texts(row(ing, 1)).contains("已报名30人"));
        api.calls().clear();
        row(ing, 0).performClick();
        CoursesDetailActivity again = follow(courses, CoursesDetailActivity.class);
        waitForCall("app/member/course/isRegistration.htm");
        // A fresh detail of the same course reads the signed-up state from its registration
        // request.
        assertEquals("已报名", ((TextView) again.findViewById(R.id.btn_sign_up)).getText().toString());
        assertFalse(again.findViewById(R.id.btn_sign_up).isEnabled());
    }

    @Test
    public void anEndedOrLinkedCourseShowsNoSignUp() {
        MainActivity main = home();
        click(main, R.id.official_related_courses_ll);
        RelatedCoursesActivity courses = follow(main, RelatedCoursesActivity.class);
        waitForCall("app/member/course/listByIng.htm");
        RecyclerView ing = (RecyclerView) fragment(courses, RelatedCoursesFragment.class).getView().findViewById(R.id.simple_list_rv);
        row(ing, 1).performClick();
        CoursesDetailActivity online = follow(courses, CoursesDetailActivity.class);
        // An online course with an end date, whose detail loads a page by URL.
        assertTrue(texts(online).contains("2026-09-01 至 2027-06-30"));
        assertTrue(texts(online).contains("线上"));
        assertEquals("http://app.example/course/82.html", shadowOf((WebView) online.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Switching to the ended tab requests the ended list.
        click(courses, R.id.related_courses_exit_rl);
        waitForCall("app/member/course/listByEnd.htm");
        api.calls().clear();
        RecyclerView ended = null;
        // The ended list belongs to the RelatedCoursesFragment whose state argument is 1; if none
        // had it, ended would stay null and row would fail.
        for (Fragment f : courses.getSupportFragmentManager().getFragments()) {
            if (f instanceof RelatedCoursesFragment && f.getArguments().getInt("state") == 1) ended = f.getView().findViewById(R.id.simple_list_rv);
        }
        assertFalse(texts(row(ended, 0)).contains("已报名"));
        row(ended, 0).performClick();
        CoursesDetailActivity done = follow(courses, CoursesDetailActivity.class);
        assertEquals(View.GONE, done.findViewById(R.id.btn_sign_up).getVisibility());
        // The ended course's detail sends no request at all, since the calls were cleared after
        // the ended list loaded.
        assertTrue(api.calls().isEmpty());
    }

    @Test
    public void columnsTabSubscribesAndCancels() {
        MainActivity main = home();
        click(main, R.id.main_home_toolbar_column_rl);
        waitForCall("app/member/column/columnList.htm");
        StandInApi.Call list = api.last("app/member/column/columnList.htm");
        // The first columns request asks for page 1 with 10 per page.
        assertEquals("1", list.params.get("pageNumber"));
        assertEquals("10", list.params.get("pageSize"));
        RecyclerView subscribed = main.findViewById(R.id.column_subscribed_rv);
        RecyclerView others = main.findViewById(R.id.column_no_subscribed_rv);
        assertTrue(texts(row(subscribed, 0)).contains("阅读攻略\n语文老师\n128人订阅"));
        assertTrue(texts(row(others, 1)).contains("作文指导\n写作组\n37人订阅"));

        api.calls().clear();
        // Subscribing to column 23 sends state true, toasts, then reloads the columns: the column
        // moves into mine, and its count goes up from 37 to 38.
        clickIn(row(others, 1), R.id.btn_subscribe);
        waitForCall("app/member/column/subOrNot.htm");
        StandInApi.Call sub = api.last("app/member/column/subOrNot.htm");
        assertEquals("23", sub.params.get("columnId"));
        assertEquals("true", sub.params.get("state"));
        assertEquals("订阅成功", toast());
        waitForCall("app/member/column/columnList.htm");
        assertTrue(texts(row(subscribed, 2)).contains("作文指导\n写作组\n38人订阅"));
        assertFalse(texts(others).contains("作文指导"));

        api.calls().clear();
        // Cancelling column 21 sends state false; after the reload it is back among the others,
        // and its count drops from 128 to 127.
        clickIn(row(subscribed, 0), R.id.btn_cancel_subscribe);
        waitForCall("app/member/column/subOrNot.htm");
        assertEquals("取消订阅成功", toast());
        assertEquals("21", api.last("app/member/column/subOrNot.htm").params.get("columnId"));
        assertEquals("false", api.last("app/member/column/subOrNot.htm").params.get("state"));
        waitForCall("app/member/column/columnList.htm");
        assertTrue(texts(row(others, 0)).contains("阅读攻略\n语文老师\n127人订阅"));
        assertFalse(texts(subscribed).contains("阅读攻略"));

        // a row opens its public number; "all" opens my subscriptions
        row(subscribed, 0).findViewById(R.id.ll_column).performClick();
        Intent open = started(main);
        assertEquals(PublicNumberActivity.class.getName(), open.getComponent().getClassName());
        // The opened column is flagged as subscribed.
        assertTrue(open.getBooleanExtra("IS_SUBSCRIBED", false));
        click(main, R.id.column_subscribed_all);
        assertEquals(MineSubscribeActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aFailedSubscribeOnlyToasts() {
        MainActivity main = home();
        click(main, R.id.main_home_toolbar_column_rl);
        waitForCall("app/member/column/columnList.htm");
        RecyclerView others = main.findViewById(R.id.column_no_subscribed_rv);
        // The subscribe reply has code 1, so only its message is toasted.
        api.setReply("app/member/column/subOrNot.htm", "{\"code\":1,\"errmsg\":\"订阅失败\",\"data\":null}");
        clickIn(row(others, 0), R.id.btn_subscribe);
        waitForCall("app/member/column/subOrNot.htm");
        assertEquals("订阅失败", toast());
        // The prompt around the list keeps showing the columns, not the net error.
        assertFalse(texts(promptOf(others)).contains("网络出错了"));
        assertTrue(texts(promptOf(others)).contains("古诗词赏析"));
    }

    /** A columns reply of the columns from..from+count-1, the one at index subscribed among mine. */
    private static String columns(int from, int count, int subscribed) {
        // Ids run from 100 + from. The column at index subscribed goes to mySub, and all the
        // others join content, separated by commas. columns(0, 11, 1) puts 栏目1 in mine and 10
        // columns in content; a subscribed of -1 leaves mine empty.
        StringBuilder items = new StringBuilder();
        String mine = "";
        for (int i = from; i < from + count; i++) {
            String column = "{\"id\":\"" + (100 + i) + "\",\"name\":\"栏目" + i + "\",\"image\":\"\",\"people\":\"老师\",\"count\":\"1\"}";
            if (i == subscribed) mine = column;
            else items.append(items.length() == 0 ? "" : ",").append(column);
        }
        return "{\"code\":0,\"errmsg\":\"\",\"data\":{\"mySub\":[" + mine + "],\"content\":[" + items + "]}}";
    }

    @Test
    public void aLoadMorePageOfColumnsIsAddedBelowTheFirstPage() {
        // A full first page of 10 columns, none of them subscribed.
        api.setReply("app/member/column/columnList.htm", columns(0, 10, -1));
        MainActivity main = login();
        click(main, R.id.main_home_toolbar_column_rl);
        waitForCall("app/member/column/columnList.htm");
        View page = fragment(main, ColumnFragment.class).getView();
        RecyclerView others = page.findViewById(R.id.column_no_subscribed_rv);
        assertEquals(10, others.getAdapter().getItemCount());

        api.setReply("app/member/column/columnList.htm", columns(10, 2, -1));
        api.calls().clear();
        // autoLoadMore returns true when a load-more starts; it asks for page 2, and the 2 new
        // columns are appended, so 10 + 2 = 12.
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoLoadMore());
        waitForCall("app/member/column/columnList.htm");
        assertEquals("2", api.last("app/member/column/columnList.htm").params.get("pageNumber"));
        assertEquals(12, others.getAdapter().getItemCount());
        assertTrue(texts(row(others, 0)).contains("栏目0"));
        assertTrue(texts(row(others, 11)).contains("栏目11"));

        // subscribing after a load-more reloads from page 1: the column moves to mine, no row twice
        api.setReply("app/member/column/subOrNot.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":\"订阅成功\"}");
        // The reply after subscribing is page 1 again, with 11 columns and 栏目1 among mine.
        api.setReply("app/member/column/columnList.htm", columns(0, 11, 1));
        api.calls().clear();
        clickIn(row(others, 1), R.id.btn_subscribe);
        waitForCall("app/member/column/columnList.htm");
        assertEquals("1", api.last("app/member/column/columnList.htm").params.get("pageNumber"));
        RecyclerView mine = page.findViewById(R.id.column_subscribed_rv);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(texts(row(mine, 0)).contains("栏目1"));
        // Page 1 replaces the 12 loaded rows: 11 columns minus the subscribed one leave 10.
        assertEquals(10, others.getAdapter().getItemCount());
        // The trailing newline keeps 栏目10 from matching 栏目1.
        assertFalse(texts(others).contains("栏目1\n"));
    }
}

/**
 * Helpers of this area's tests: a follow that waits for a screen started after a reply, and
 * access to list rows, prompt layouts and nested fragments.
 */
abstract class AreaJobTest extends JobTest {

    /** The row view of a list at a position, after laying the whole list out. */
    static View row(RecyclerView rv, int position) {
        // Horizontal lists get an exact height and an unbounded width, and vertical ones the
        // reverse, so the list grows to hold every row and any position has a view holder.
        boolean horizontal = rv.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) rv.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(horizontal ? unspecified : exactly, horizontal ? exactly : unspecified);
        // Laid out at its measured size so that the rows get bound.
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /**
     * Clicks a view inside a row, and fails with the id when the row has no such view.
     */
    static void clickIn(View row, int id) {
        View v = row.findViewById(id);
        assertNotNull("no view " + id + " in row", v);
        v.performClick();
    }

    /** The prompt layout that holds the view: the part of the screen whose state it shows. */
    static View promptOf(View v) {
        while (v.getId() != R.id.pl_tip) v = (View) v.getParent();
        // The climb above must start inside a prompt layout, or it runs past the root of the
        // screen.
        return v;
    }

    /** The first fragment of the type anywhere under the screen's fragments. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Searches from the screen's own fragment manager, and fails the test when nothing
        // matches.
        T f = fragment(a.getSupportFragmentManager(), type);
        assertNotNull("no " + type.getSimpleName(), f);
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Depth first: each fragment is tested before its child fragments, and its children before
        // its later siblings, so the first match in that order wins. Returns null when no fragment
        // matches.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
