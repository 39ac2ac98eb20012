/*
 * Robolectric tests of the record tab after login: the profile's stats and upgrade progress,
 * badges, level records and their result pages, battle history with prop use, ability analysis,
 * and owned goods. recordTab waits for the badge and profile requests so that later reads see
 * bound data. row lays a list out at a fixed size before asking for a holder, and dialogTexts
 * reads the newest dialog. The tests check both the accepted and the refused server paths through
 * the toasts and the recorded request parameters.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.game_failure.MineRecordFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.MineRecordSuccessActivity;
import com.dalberio.dayuwen_student.mvp.record.all_badge.AllBadgeActivity;
import com.dalberio.dayuwen_student.mvp.record.all_record.AllRecordActivity;
import com.dalberio.dayuwen_student.mvp.record.battle_detail.BattleDetailActivity;
import com.dalberio.dayuwen_student.mvp.record.history_all_record.HistoryAllRecordActivity;
import com.dalberio.dayuwen_student.mvp.turntable.TurntableActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The record tab: stats, upgrade progress, records, badges, battle detail, ability analysis, goods and props. */
public class RecordTest extends JobTest {

    /**
     * Unlike the recharge tests, no calls are cleared here, so api.last may still see requests
     * made by the tab.
     */
    private MainActivity recordTab() {
        MainActivity main = login();
        click(main, R.id.bottom_view_record_ll);
        waitForCall("app/member/badge/mine.htm");
        waitForCall("app/member/home/profile.htm");
        return main;
    }

    /** The row view at the position, after laying the list out. */
    static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // An EXACTLY 1080 × 5000 measure lets several rows bind; a position that would fall below
        // 5000 pixels has no holder, so the assert fails with "no row n".
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // Returns null for any position the layout did not bind, which the assert below turns into
        // a clear failure.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // The decor view is read so that the title and the body of the dialog are both collected.
        return texts(d.getWindow().getDecorView());
    }

    @Test
    public void theRecordTabShowsStatsUpgradeProgressRecordsAndBadges() {
        MainActivity main = recordTab();
        String shown = texts(main);
        // the member's prestige 45 in the rank band 0..100, its knowledge 120 and balances
        assertTrue(shown, shown.contains("距离升级还需55声望值"));
        assertTrue(shown.contains("声望值：45"));
        assertTrue(shown.contains("童生"));
        assertTrue(shown.contains("知识值：120"));
        assertEquals("300", ((TextView) main.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("20", ((TextView) main.findViewById(R.id.tv_ingots)).getText().toString());
        assertEquals("45", ((TextView) main.findViewById(R.id.main_nav_header_prestige_content)).getText().toString());
        assertTrue(shown.contains("已读完2本书"));
        assertTrue(shown.contains("三国演义"));
        assertTrue(shown.contains("水浒传"));
        assertTrue(shown.contains("体力值(110/120)"));

        click(main, R.id.record_all_badge_ll);
        AllBadgeActivity badges = follow(main, AllBadgeActivity.class);
        assertEquals("2", ((TextView) badges.findViewById(R.id.all_badge_finish_book_number)).getText().toString());
        assertEquals("120", ((TextView) badges.findViewById(R.id.all_badge_kemp_study_number)).getText().toString());
        assertEquals(2, ((RecyclerView) badges.findViewById(R.id.all_badge_rv)).getAdapter().getItemCount());

        click(main, R.id.record_all_record);
        AllRecordActivity all = follow(main, AllRecordActivity.class);
        waitForCall("app/member/level/myLevelRecordPage.htm");
        assertTrue(texts(all).contains("水浒传"));
        // a passed record opens its success page, a failed one its failure page
        row(all, R.id.all_record_rv, 0).findViewById(R.id.all_record_item_look_btn).performClick();
        follow(all, MineRecordSuccessActivity.class);
        row(all, R.id.all_record_rv, 1).findViewById(R.id.all_record_item_look_btn).performClick();
        // The default of 0 makes a missing recordId extra fail, since 12 is expected.
        assertEquals(12, follow(all, MineRecordFailedActivity.class).getIntent().getIntExtra("recordId", 0));
    }

    @Test
    public void aBattleDetailUsesAPropAndARefusedUseIsShown() {
        MainActivity main = recordTab();
        click(main, R.id.record_challenge_history);
        HistoryAllRecordActivity history = follow(main, HistoryAllRecordActivity.class);
        waitForCall("app/member/battle/myChallengeRecord.htm");
        assertTrue(texts(history).contains("小红"));
        row(history, R.id.history_all_record_rv, 0).findViewById(R.id.history_all_record_item_look_btn).performClick();
        BattleDetailActivity detail = follow(history, BattleDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("小明"));
        assertTrue(shown.contains("第一关"));
        // The battle time is shown with two-digit minutes and two-digit seconds.
        assertTrue(shown.contains("02分05秒"));

        // The use-prop button fetches the record's goods before the prop dialog shows them.
        click(detail, R.id.btn_use_prop);
        waitForCall("app/member/battle/recordGoods.htm");
        assertTrue(dialogTexts().contains("免扣卡"));
        Dialog props = ShadowDialog.getLatestDialog();
        props.findViewById(R.id.btn_use_prop).performClick();
        waitForCall("app/member/battle/useNoBuckle.htm");
        // The use request sends both the prop's goodsId (9) and the battle's recordId (21).
        assertEquals("9", api.last("app/member/battle/useNoBuckle.htm").params.get("goodsId"));
        assertEquals("21", api.last("app/member/battle/useNoBuckle.htm").params.get("recordId"));
        assertEquals("使用成功，本次不扣声望", toast());

        // none left: the server refuses and its message is shown
        click(detail, R.id.btn_use_prop);
        waitForCall("app/member/battle/recordGoods.htm");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_use_prop).performClick();
        waitForCall("app/member/battle/useNoBuckle.htm");
        assertEquals("免扣卡数量不足", toast());
    }

    @Test
    public void abilityAnalysisShowsCapabilitiesAndTopics() {
        MainActivity main = recordTab();
        click(main, R.id.record_ability_analysis_ll);
        waitForCall("app/member/capabilityAnalysis/getGoodForquestion.htm");
        String shown = texts(main);
        assertTrue(shown, shown.contains("理解能力"));
        assertTrue(shown.contains("人物"));
        assertTrue(shown.contains("90.0%"));
        // Clicking a capability row opens a dialog that describes the topic.
        row(main, R.id.rv_capability_analysis, 1).performClick();
        assertTrue(dialogTexts().contains("记住人物与情节"));
    }

    @Test
    public void usingAStaminaPropRaisesStaminaAndAUseRefusedWhenFullKeepsTheProp() {
        MainActivity main = recordTab();
        click(main, R.id.record_goods_ll);
        waitForCall("app/member/home/ownGoods.htm");
        String shown = texts(main);
        assertTrue(shown, shown.contains("体力瓶"));
        // The quantity of each good is shown as "X" followed by the count.
        assertTrue(shown.contains("X2"));
        assertTrue(texts(row(main, R.id.record_goods_rv, 2)).contains("闯关挑战中使用"));

        // Reset so this test's request count and replies start fresh.
        api.reset();
        row(main, R.id.record_goods_rv, 0).findViewById(R.id.record_goods_use_now_btn).performClick();
        waitForCall("app/member/home/useGoods.htm");
        assertEquals("2", api.last("app/member/home/useGoods.htm").params.get("goodsId"));
        // The tab showed 110/120 stamina, and +20 would pass 120, so afterwards it shows 120/120.
        assertEquals("使用成功，体力+20", toast());
        PopupWindow used = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(used);
        assertTrue(used.isShowing());
        // The goods list is refetched after a successful use, while the success popup is still
        // showing.
        waitForCall("app/member/home/ownGoods.htm");
        used.getContentView().findViewById(R.id.use_goods_success_iv).performClick();
        assertFalse(used.isShowing());

        // the stamina rose to its maximum, so a second bottle is refused and kept
        waitFor("stamina", () -> texts(main).contains("体力值(120/120)"));
        api.calls().clear();
        row(main, R.id.record_goods_rv, 0).findViewById(R.id.record_goods_use_now_btn).performClick();
        waitForCall("app/member/home/useGoods.htm");
        assertEquals("体力已满", toast());
        // The newest popup is the one already dismissed, which shows that the refused use opened
        // no new one.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // One use was accepted, so the count falls from X2 to X1, and the refused use left it
        // there.
        assertTrue(texts(row(main, R.id.record_goods_rv, 0)).contains("体力瓶\nX1"));

        // an energy bottle is used on the turntable
        row(main, R.id.record_goods_rv, 1).findViewById(R.id.record_goods_use_now_btn).performClick();
        // Row 1's use button does not call useGoods; it opens the turntable.
        follow(main, TurntableActivity.class);
    }

    @Test
    public void aPassedRecordsSuccessPageShowsNoEmptyRightAndWrongCounts() {
        MainActivity main = recordTab();
        click(main, R.id.record_all_record);
        AllRecordActivity all = follow(main, AllRecordActivity.class);
        waitForCall("app/member/level/myLevelRecordPage.htm");
        row(all, R.id.all_record_rv, 0).findViewById(R.id.all_record_item_look_btn).performClick();
        MineRecordSuccessActivity success = follow(all, MineRecordSuccessActivity.class);
        // The page is checked as a whole, so any right-count label ("答对") anywhere on it fails the
        // test.
        assertFalse(texts(success), texts(success).contains("答对"));
    }
}
