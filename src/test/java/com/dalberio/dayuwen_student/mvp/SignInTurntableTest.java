package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.mvp.main.official.BattleDynamicActivity;
import com.dalberio.dayuwen_student.mvp.sign_in.SignInActivity;
import com.dalberio.dayuwen_student.mvp.turntable.TurntableActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in (calendar, signing, continuous days) and the turntable (spin, sound, energy, prize). */
public class SignInTurntableTest extends JobTest {

    /**
     * The day is the zero-based position in the calendar list, so 3 is the fourth day. Idling lets
     * the toast or the sign request appear before the checks.
     */
    private void tapDay(SignInActivity s, int day) {
        RecordTest.row(s, R.id.sign_in_rv, day).findViewById(R.id.sign_in_item_pic).performClick();
        idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first of the goods held, as the record tab's goods list shows it. */
    private String firstGoodsHeld(MainActivity main) {
        // Cleared so the wait matches the goods request of this visit, not one from an earlier
        // visit.
        api.calls().clear();
        click(main, R.id.bottom_view_record_ll);
        click(main, R.id.record_goods_ll);
        waitForCall("app/member/home/ownGoods.htm");
        return texts(RecordTest.row(main, R.id.record_goods_rv, 0));
    }

    @Test
    public void signingInTakesTodaysSlotOnceAndAddsItsPrize() {
        MainActivity main = login();
        click(main, R.id.official_sign_in_iv);
        SignInActivity s = follow(main, SignInActivity.class);
        waitForCall("app/member/signin/mine.htm");
        // The count is split over three digit views: 123 shows as 1, 2, 3.
        assertEquals("1", text(s, R.id.sign_in_hundreds_digits));
        assertEquals("2", text(s, R.id.sign_in_ten_digits));
        assertEquals("3", text(s, R.id.sign_in_digits));
        // two days in a row are signed: today's is the third slot
        assertEquals("本次签到获得体力瓶x1", text(s, R.id.sign_in_hint));
        assertEquals("开始时间：2026-12-07", text(s, R.id.tv_start_time));

        // day 4 is not due, day 1 is signed
        tapDay(s, 3);
        assertEquals("未到签到时间！", toast());
        tapDay(s, 0);
        assertEquals("签过了！", toast());
        // Neither refused tap reaches the server.
        assertNull(api.last("app/member/signin/sign.htm"));

        tapDay(s, 2);
        waitForCall("app/member/signin/sign.htm");
        assertEquals("token-13800138000", api.last("app/member/signin/sign.htm").params.get("token"));
        assertEquals("恭喜获得体力瓶x1", toast());
        // A successful sign reloads the calendar. The count goes from 123 to 124 and the hint
        // moves on to the next slot's prize.
        waitFor("the calendar reloaded", () -> "4".equals(text(s, R.id.sign_in_digits)));
        assertEquals("本次签到获得银币x50", text(s, R.id.sign_in_hint));

        // today is signed: the next slot's sign is refused, and the count stays
        api.calls().clear();
        // Tapping the next slot still sends a sign request. The refusal comes back in the reply,
        // and no calendar reload follows it.
        tapDay(s, 3);
        waitForCall("app/member/signin/sign.htm");
        assertEquals("今天已经签到过了", toast());
        assertNull(api.last("app/member/signin/mine.htm"));
        assertEquals("4", text(s, R.id.sign_in_digits));

        // the prize is held: a third 体力瓶
        assertEquals("体力瓶\nX3\n恢复20点体力\n立即使用\n", firstGoodsHeld(main));
    }

    /**
     * Waits for the result request, then runs six seconds of the main looper so the delayed steps
     * of the spin are done before the checks.
     */
    private void spin(TurntableActivity t) {
        click(t, R.id.turntable_play_btn);
        waitForCall("app/member/turntabl/getResult.htm");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    @Test
    public void aSpinUsesUpAnEnergyBottleAndAddsThePrizeItStopsOn() throws Exception {
        MainActivity main = login();
        click(main, R.id.official_turntable_iv);
        TurntableActivity t = follow(main, TurntableActivity.class);
        waitForCall("app/member/turntabl/list.htm");
        // the one energy bottle held
        assertEquals("1", text(t, R.id.turntable_timer));
        assertEquals("X10", text(t, R.id.iv1_goods_name));
        assertEquals("再来一次", text(t, R.id.iv3_tv));
        assertEquals("道具", text(t, R.id.iv6_goods_name));

        // a "challenge" cell opens a battle (a draw that no input chooses)
        api.setReply("app/member/turntabl/getResult.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":{\"id\":106,\"myEnergy\":1}}");
        spin(t);
        assertEquals("挑战一次", toast());
        assertEquals(View.VISIBLE, t.findViewById(R.id.iv7_selected).getVisibility());
        follow(t, BattleDynamicActivity.class);

        // the stand-in's own draw (seeded) stops on the sixth cell
        api.reset();
        spin(t);
        assertEquals("获得体力瓶x1", toast());
        assertEquals(View.VISIBLE, t.findViewById(R.id.iv6_selected).getVisibility());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.iv7_selected).getVisibility());
        // The bottle count drops to 0, and the button is clickable again once the spin is over.
        assertEquals("0", text(t, R.id.turntable_timer));
        assertTrue(t.findViewById(R.id.turntable_play_btn).isClickable());
        // Reflection by field name; renaming mSoundPool in TurntableActivity breaks this check.
        java.lang.reflect.Field f = TurntableActivity.class.getDeclaredField("mSoundPool");
        f.setAccessible(true);
        assertTrue(shadowOf((SoundPool) f.get(t)).wasResourcePlayed(R.raw.turntable));

        // no bottle left: the empty-bottle dialog, and no spin is asked for
        api.calls().clear();
        click(t, R.id.turntable_play_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNull(api.last("app/member/turntabl/getResult.htm"));
        // its buy opens the energy bottle's purchase
        d.findViewById(R.id.tv_energy_bottle_buy).performClick();
        PayGoodsActivity buy = follow(t, PayGoodsActivity.class);
        waitForCall("app/member/goods/goodsDetails.htm");
        assertTrue(texts(buy).contains("能量瓶"));
        // Opening the purchase changes nothing held: still three energy bottles.
        assertEquals("体力瓶\nX3\n恢复20点体力\n立即使用\n", firstGoodsHeld(main));

        // opened again, the dialog shows at once, and a spin is refused
        TurntableActivity again = open(TurntableActivity.class);
        waitForCall("app/member/turntabl/list.htm");
        assertEquals("0", text(again, R.id.turntable_timer));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(again, R.id.turntable_play_btn);
        waitForCall("app/member/turntabl/getResult.htm");
        assertEquals("能量瓶不足", toast());
    }
}
