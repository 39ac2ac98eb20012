package com.dalberio.dayuwen_student.mvp;

import android.app.Dialog;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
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

    private static final String SIGNED_TODAY = "{\"code\":0,\"errmsg\":\"\",\"data\":{\"totalDay\":124,\"lianXuDay\":3,"
            + "\"signInDate\":{\"startDate\":\"2026-12-07 00:00:00\",\"endDate\":\"2026-12-13 00:00:00\"},"
            + "\"signExperience\":{\"gold\":\"0\",\"silver\":\"50\",\"ingot\":\"0\",\"goods\":[]},"
            + "\"signInList\":[{\"image\":\"\",\"title\":\"银币x20\"},{\"image\":\"\",\"title\":\"金币x1\"},"
            + "{\"image\":\"\",\"title\":\"体力瓶x1\"},{\"image\":\"\",\"title\":\"银币x50\"}]}}";

    private <T extends android.app.Activity> T fromHome(int entry, Class<T> screen) {
        MainActivity main = login();
        click(main, entry);
        return follow(main, screen);
    }

    private void tapDay(SignInActivity s, int day) {
        RecordTest.row(s, R.id.sign_in_rv, day).findViewById(R.id.sign_in_item_pic).performClick();
        idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInTakesTodaysSlotOnceAsTheReplySays() {
        SignInActivity s = fromHome(R.id.official_sign_in_iv, SignInActivity.class);
        waitForCall("app/member/signin/mine.htm");
        assertEquals("1", text(s, R.id.sign_in_hundreds_digits));
        assertEquals("2", text(s, R.id.sign_in_ten_digits));
        assertEquals("3", text(s, R.id.sign_in_digits));
        assertEquals("本次签到获得体力瓶x1、银币x50", text(s, R.id.sign_in_hint));
        assertEquals("开始时间：2026-12-07", text(s, R.id.tv_start_time));

        // two days in a row are signed: day 3 is today's, day 4 is not due
        tapDay(s, 3);
        assertEquals("未到签到时间！", toast());
        tapDay(s, 0);
        assertEquals("签过了！", toast());
        assertNull(api.last("app/member/signin/sign.htm"));

        api.setReply("app/member/signin/mine.htm", SIGNED_TODAY);
        tapDay(s, 2);
        waitForCall("app/member/signin/sign.htm");
        assertEquals("token-13800138000", api.last("app/member/signin/sign.htm").params.get("token"));
        assertEquals("恭喜获得体力瓶x1", toast());
        waitFor("the calendar reloaded", () -> "4".equals(text(s, R.id.sign_in_digits)));

        // the reply now counts three days: today's slot is signed and is not sent again
        api.reset();
        tapDay(s, 2);
        assertEquals("签过了！", toast());
        assertNull(api.last("app/member/signin/sign.htm"));
    }

    @Test
    public void aSignInTheServerRefusesShowsItsMessage() {
        api.setReply("app/member/signin/sign.htm", "{\"code\":1,\"errmsg\":\"今天已经签到过了\",\"data\":null}");
        SignInActivity s = fromHome(R.id.official_sign_in_iv, SignInActivity.class);
        waitForCall("app/member/signin/mine.htm");
        tapDay(s, 2);
        waitForCall("app/member/signin/sign.htm");
        assertEquals("今天已经签到过了", toast());
        // the calendar is not reloaded
        assertEquals(1, api.calls().stream().filter(c -> c.path.equals("app/member/signin/mine.htm")).count());
    }

    private void spin(TurntableActivity t) {
        click(t, R.id.turntable_play_btn);
        waitForCall("app/member/turntabl/getResult.htm");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    }

    @Test
    public void theTurntableSpinsWithSoundAndStopsOnThePrizeOfTheReply() throws Exception {
        TurntableActivity t = fromHome(R.id.official_turntable_iv, TurntableActivity.class);
        waitForCall("app/member/turntabl/list.htm");
        assertEquals("3", text(t, R.id.turntable_timer));
        assertEquals("X10", text(t, R.id.iv1_goods_name));
        assertEquals("再来一次", text(t, R.id.iv3_tv));
        assertEquals("道具", text(t, R.id.iv6_goods_name));

        spin(t);
        // the reply's prize id 105 is the sixth cell
        assertEquals("获得体力瓶x1", toast());
        assertEquals(View.VISIBLE, t.findViewById(R.id.iv6_selected).getVisibility());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.iv5_selected).getVisibility());
        assertEquals("2", text(t, R.id.turntable_timer));
        assertTrue(t.findViewById(R.id.turntable_play_btn).isClickable());
        java.lang.reflect.Field f = TurntableActivity.class.getDeclaredField("mSoundPool");
        f.setAccessible(true);
        assertTrue(shadowOf((SoundPool) f.get(t)).wasResourcePlayed(R.raw.turntable));

        // a "challenge" prize opens a battle
        api.setReply("app/member/turntabl/getResult.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":{\"id\":106,\"myEnergy\":0}}");
        spin(t);
        assertEquals("挑战一次", toast());
        assertEquals(View.VISIBLE, t.findViewById(R.id.iv7_selected).getVisibility());
        follow(t, BattleDynamicActivity.class);

        // no energy left: the empty-bottle dialog, and no spin is asked for
        api.reset();
        click(t, R.id.turntable_play_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(d.findViewById(R.id.tv_energy_bottle_buy) != null);
        assertNull(api.last("app/member/turntabl/getResult.htm"));
    }
}
