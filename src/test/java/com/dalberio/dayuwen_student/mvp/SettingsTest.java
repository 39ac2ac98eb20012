/*
 * Logs in and drives the settings screen: the font size choice, the sound and push switches, and
 * the feedback list with its add and detail screens. Each switch is checked three ways: the value
 * SPUtil stores, its effect where the app uses it, and the state a reopened settings screen reads
 * back. The effects checked are the click sound of a bottom tab and the notification a pushed
 * friend request raises. The click sound is inspected through Robolectric's shadow of the sound
 * pool held by SoundPoolUtil, which is reached by reflection.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.NotificationManager;
import android.content.Context;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dalberio.dayuwen_student.Constants;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.settings.SettingsActivity;
import com.dalberio.dayuwen_student.mvp.settings.feedback.FeedbackActivity;
import com.dalberio.dayuwen_student.mvp.settings.feedback.FeedbackListActivity;
import com.dalberio.dayuwen_student.mvp.settings.feedback.FeedbackListDetailActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and feedback. */
public class SettingsTest extends AreaJobTest {

    /**
     * The settings entry sits in the main screen's navigation, so the main screen stays underneath
     * and can be checked after a setting changes.
     */
    private SettingsActivity openSettings(MainActivity main) {
        click(main, R.id.main_nav_bottom_settings_ll);
        return follow(main, SettingsActivity.class);
    }

    @Test
    public void aFontSizeChangeRecreatesTheMainScreenAtTheNewScale() {
        MainActivity main = login();
        SettingsActivity settings = openSettings(main);
        // The large option stores a font scale of 1.15 and closes both screens, so that the main
        // screen starts again with the new scale.
        click(settings, R.id.settings_font_large_rb);
        assertEquals(1.15f, (float) SPUtil.get(Constants.FONT_SCALE, 1.0f), 0.001f);
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        MainActivity again = follow(main, MainActivity.class);
        // The new main screen's configuration carries the saved scale, which shows that the scale
        // is applied when the screen is created.
        assertEquals(1.15f, again.getResources().getConfiguration().fontScale, 0.001f);
        // the settings screen reads the saved scale back
        SettingsActivity reopened = openSettings(again);
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.settings_font_large_rb)).isChecked());
    }

    /** The shadow of the sound pool that plays the click sound. */
    private static ShadowSoundPool clickSounds() throws Exception {
        // mSoundPool is a private field of the object SoundPoolUtil.getSoundPoolUtil() returns;
        // getDeclaredField with setAccessible reads it without a getter.
        Field pool = SoundPoolUtil.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        // The shadow records which resources the pool played, and the tests check that record
        // instead of any sound.
        return shadowOf((SoundPool) pool.get(SoundPoolUtil.getSoundPoolUtil()));
    }

    @Test
    public void theSwitchesAreSavedAndReadBack() throws Exception {
        MainActivity main = login();
        // Clearing the record first means wasResourcePlayed below depends on this click alone, not
        // on sounds played during login.
        clickSounds().clearPlayed();
        click(main, R.id.bottom_view_friend_ll);
        // With sound on, which the switch shows by default, a bottom tab click plays
        // R.raw.turntable.
        assertTrue(clickSounds().wasResourcePlayed(R.raw.turntable));
        SettingsActivity settings = openSettings(main);
        Switch sound = settings.findViewById(R.id.settings_sound_switch);
        Switch push = settings.findViewById(R.id.settings_push_switch);
        assertTrue(sound.isChecked());
        assertTrue(push.isChecked());
        sound.performClick();
        push.performClick();
        // The default passed to get is true, so false here can only come from the switch having
        // written it.
        assertFalse((boolean) SPUtil.get(Constants.IS_OPEN_SOUND, true));
        assertFalse((boolean) SPUtil.get(Constants.IS_TURN_ON_PUSH, true));
        // the click sound is read where it plays; with push off a friend request shows nothing
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        byte[] friendRequest = "{\"kind\":\"addFriend\"}".getBytes(StandardCharsets.UTF_8);
        // The push payload is handed to the PushManager instance as raw bytes; with push off, no
        // notification is posted.
        PushManager.getInstance().receiveMessageData(friendRequest);
        assertEquals(0, shadowOf(nm).size());
        clickSounds().clearPlayed();
        // With sound off, the home tab click plays no click sound.
        click(main, R.id.bottom_view_home_ll);
        assertFalse(clickSounds().wasResourcePlayed(R.raw.turntable));
        SettingsActivity again = openSettings(main);
        assertFalse(((Switch) again.findViewById(R.id.settings_sound_switch)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.settings_push_switch)).isChecked());
        // Turning push back on makes the same payload post exactly one notification.
        again.findViewById(R.id.settings_push_switch).performClick();
        PushManager.getInstance().receiveMessageData(friendRequest);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void feedbackIsSentListedAfterTheEarlierOnesAndShownInDetail() {
        MainActivity main = login();
        SettingsActivity settings = openSettings(main);
        click(settings, R.id.settings_feedback_rl);
        FeedbackListActivity list = follow(settings, FeedbackListActivity.class);
        waitForCall("app/member/feedback/list.htm");
        RecyclerView rv = list.findViewById(R.id.simple_list_rv);
        // The list starts with two earlier items from the api.
        waitFor("earlier feedback", () -> rv.getAdapter().getItemCount() == 2);
        click(list, R.id.iv_add_feedback);
        FeedbackActivity send = follow(list, FeedbackActivity.class);
        // Sending with an empty field is refused with a toast, and no add request is made.
        click(send, R.id.feedback_btn);
        assertEquals("反馈内容不能为空！", toast());
        assertNull(api.last("app/member/feedback/add.htm"));
        type(send, R.id.feedback_et, "希望增加夜间模式");
        // Clearing the calls here makes the list waits below see only the reload after sending,
        // not the first load.
        api.calls().clear();
        click(send, R.id.feedback_btn);
        waitForCall("app/member/feedback/add.htm");
        waitFor("sent", send::isFinishing);
        assertEquals("提交成功", toast());
        // the list loads its first page again and shows the new feedback after the earlier ones
        waitForCall("app/member/feedback/list.htm");
        // The reload asks for page 1, and the new feedback lands last, after the two earlier
        // items.
        assertEquals("1", api.last("app/member/feedback/list.htm").params.get("pageNumber"));
        waitFor("list", () -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(rv, 1)).contains("书架页面加载有点慢"));
        assertTrue(texts(row(rv, 2)).contains("希望增加夜间模式"));

        // The first item has a reply, so its detail shows the reply block and hides the no-reply
        // text. The new item has no reply, so its detail shows the reverse.
        row(rv, 0).performClick();
        FeedbackListDetailActivity replied = follow(list, FeedbackListDetailActivity.class);
        assertEquals("答题时能否显示计时？", ((TextView) replied.findViewById(R.id.tv_user_content)).getText().toString());
        assertEquals("感谢建议，下个版本会加上。", ((TextView) replied.findViewById(R.id.tv_assistant_content)).getText().toString());
        assertEquals(View.VISIBLE, replied.findViewById(R.id.ll_assistant_reply).getVisibility());
        assertEquals(View.GONE, replied.findViewById(R.id.tv_no_reply).getVisibility());
        row(rv, 2).performClick();
        FeedbackListDetailActivity waiting = follow(list, FeedbackListDetailActivity.class);
        assertEquals("希望增加夜间模式", ((TextView) waiting.findViewById(R.id.tv_user_content)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_assistant_reply).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_no_reply).getVisibility());
    }
}
