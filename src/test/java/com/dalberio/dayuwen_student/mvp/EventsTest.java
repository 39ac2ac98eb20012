/*
 * Exercises the events screens in Robolectric. The in-progress list is reached from the home
 * toolbar, and a detail screen is opened either from a list row or directly with an Activities
 * object parsed from JSON. The btn_do label is read as the state of the event, through signing up,
 * uploading a photo taken with the camera and compressed, and the registration and event times. On
 * the ended tab, a row either opens its published result or only toasts. The request parameters
 * and bodies the api recorded are checked against the expected event ids and token.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.Activities;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesDetailActivity;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesEndingDetailActivity;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesHasEndedFragment;
import com.dalberio.dayuwen_student.mvp.main.activities.ActivitiesInProgressFragment;
import com.dalberio.dayuwen_student.mvp.mine_activities.MineActivitiesActivity;
import com.dalberio.dayuwen_student.widget.image_seletor.utils.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events: the in-progress and ended lists, detail, sign up, upload works, ended-event result. */
public class EventsTest extends AreaJobTest {

    /**
     * After login and a tap on the toolbar entry, the list counts as ready once its first event
     * title appears.
     */
    private MainActivity eventsTab() {
        MainActivity main = login();
        click(main, R.id.main_home_toolbar_activity_rl);
        waitFor("events", () -> texts(main).contains("读书笔记大赛"));
        return main;
    }

    /** The detail of event 41 (signed up for) or 42 (not), with these times as the list gave them. */
    private ActivitiesDetailActivity detail(String id, String registrationBegin, String registrationEnd, String begin) {
        // Cleared so that the wait below matches only the getActivityById call made by this detail
        // screen.
        api.calls().clear();
        String json = "{\"id\":\"" + id + "\",\"title\":\"朗读之星\",\"introduction\":\"录一段你最爱的课文\","
                + "\"registrationBeginTime\":\"" + registrationBegin + "\",\"registrationEndTime\":\"" + registrationEnd
                + "\",\"beginTime\":\"" + begin + "\",\"endTime\":\"2099-12-31 23:59:59\"}";
        // Only the three given times vary between calls; endTime is fixed far in the future, and
        // the object travels as the extra "ACTIVITIES_IN_PROGRESS_DATA".
        Activities a = new com.google.gson.Gson().fromJson(json, Activities.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailActivity.class)
                .putExtra("ACTIVITIES_IN_PROGRESS_DATA", a);
        ActivitiesDetailActivity d = open(ActivitiesDetailActivity.class, intent);
        waitForCall("app/member/activityMessage/getActivityById.htm");
        return d;
    }

    private ActivitiesDetailActivity fromList(MainActivity main, int row) {
        api.calls().clear();
        // In this list, row 0 is event 41 and row 1 is event 42, as the activityId checks in the
        // tests show.
        RecyclerView list = (RecyclerView) fragment(main, ActivitiesInProgressFragment.class).getView().findViewById(R.id.recycler_view);
        row(list, row).performClick();
        ActivitiesDetailActivity d = follow(main, ActivitiesDetailActivity.class);
        waitForCall("app/member/activityMessage/getActivityById.htm");
        return d;
    }

    /**
     * The label of btn_do is what the tests use to tell the state of the event.
     */
    private static String button(Activity a) {
        return ((TextView) a.findViewById(R.id.btn_do)).getText().toString();
    }

    @Test
    public void anInProgressEventIsSignedUpFromItsDetailAndThenTakesWorks() {
        MainActivity main = eventsTab();
        // The in-progress list request carries the logged-in user's token.
        assertEquals("token-13800138000", api.last("app/member/activityMessage/activityIngList.htm").params.get("token"));
        RecyclerView list = (RecyclerView) fragment(main, ActivitiesInProgressFragment.class).getView().findViewById(R.id.recycler_view);
        String first = texts(row(list, 0));
        // texts joins a row's texts with newlines, so this checks title, introduction,
        // registration time and start time in that order.
        assertTrue(first, first.contains("读书笔记大赛\n写下你的读书笔记\n报名时间：2020-01-01 00:00:00\n开始时间：2020-01-01 00:00:00"));

        ActivitiesDetailActivity d = fromList(main, 1);
        assertEquals("42", api.last("app/member/activityMessage/getActivityById.htm").params.get("activityId"));
        assertTrue(texts(d).contains("2099-12-31 23:59:59 结束"));
        assertEquals("立即报名", button(d));

        click(d, R.id.btn_do);
        waitForCall("app/member/activityMessage/activityRegistration.htm");
        StandInApi.Call sent = api.last("app/member/activityMessage/activityRegistration.htm");
        assertEquals("42", sent.params.get("activityId"));
        assertEquals("token-13800138000", sent.params.get("token"));
        assertEquals("报名成功", toast());
        // After a successful sign-up the same screen changes its label and disables the button, so
        // a second sign-up cannot be tapped.
        assertEquals("已报名", button(d));
        assertFalse(d.findViewById(R.id.btn_do).isEnabled());

        // opened again, the event that has begun takes works; my events list it
        assertEquals("上传作品", button(fromList(main, 1)));
        click(main, R.id.main_nav_content_activity_ll);
        MineActivitiesActivity mine = follow(main, MineActivitiesActivity.class);
        waitForCall("app/member/activityMessage/getMyActivityByIng.htm");
        // The in-progress tab of my events holds both the event signed up before (41) and the one
        // just joined (42).
        String joined = texts(fragment(mine, ActivitiesInProgressFragment.class).getView());
        assertTrue(joined, joined.contains("读书笔记大赛") && joined.contains("朗读之星"));
    }

    @Test
    public void aSignedUpEventUploadsAPhotoTakenAndCompressed() throws Exception {
        // Event 41 is already signed up and has begun, so its button offers an upload, which opens
        // the image selector for a result.
        ActivitiesDetailActivity d = fromList(eventsTab(), 0);
        assertEquals("41", api.last("app/member/activityMessage/getActivityById.htm").params.get("activityId"));
        assertEquals("上传作品", button(d));
        click(d, R.id.btn_do);
        Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());

        // a noisy picture well above Luban's 100 KB threshold
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // The fixed seed gives the same pixels on every run, and the random noise keeps the PNG
        // from shrinking below the size checked further on.
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) bitmap.setPixel(x, y, 0xff000000 | random.nextInt());
        ImageSelectorActivity selector = open(ImageSelectorActivity.class, pick);
        // The selector starts a chooser whose first initial intent is the camera capture.
        Intent chooser = shadowOf(selector).getNextStartedActivityForResult().intent;
        // the user takes a photo: the camera writes it where it is told and replies without data
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // (into the cache file the app's FileProvider uri names)
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(d.getCacheDir(), output.getLastPathSegment()))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera replies RESULT_OK with null data, and the selector then returns the saved
        // path in a list under "select_result".
        shadowOf(selector).receiveResult(chooser, Activity.RESULT_OK, null);
        ArrayList<String> paths = shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(1, paths.size());
        File photo = new File(paths.get(0));
        // The selected file is still the large original; the compression shows only in the upload,
        // whose file name starts with luban_.
        assertTrue(photo.length() > 100 * 1024);
        // Handing the selector's result back as the reply to the pick is what starts the upload.
        shadowOf(d).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        // The upload runs in two steps in order: the image goes to uploadImage with imageType
        // defaultImage, then the returned http URL goes to updateMyIcon for event 41.
        waitForCall("app/common/uploadImage.htm");
        StandInApi.Call upload = api.last("app/common/uploadImage.htm");
        assertEquals("defaultImage", upload.params.get("imageType"));
        assertTrue(upload.body.contains("filename=\"luban_"));
        waitForCall("app/member/activityMessage/updateMyIcon.htm");
        StandInApi.Call icon = api.last("app/member/activityMessage/updateMyIcon.htm");
        assertEquals("41", icon.params.get("activityId"));
        assertTrue(icon.params.get("icon").startsWith("http"));
        assertEquals("上传成功", toast());
    }

    @Test
    public void theButtonFollowsTheRegistrationAndEventTimes() {
        login();
        // Registration opening in 2099 gives "未到报名时间", and a tap on that button sends no
        // registration.
        ActivitiesDetailActivity early = detail("42", "2099-01-01 00:00:00", "2099-02-01 00:00:00", "2099-03-01 00:00:00");
        assertEquals("未到报名时间", button(early));
        click(early, R.id.btn_do);
        assertNull(api.last("app/member/activityMessage/activityRegistration.htm"));

        // A registration window already closed, for the event not signed up (42), gives "报名已截止".
        assertEquals("报名已截止", button(detail("42", "2020-01-01 00:00:00", "2020-02-01 00:00:00", "2020-03-01 00:00:00")));
        // The signed-up event 41 starting in 2099 shows "已报名", and a tap on it opens nothing, not
        // even the image picker.
        ActivitiesDetailActivity waiting = detail("41", "2020-01-01 00:00:00", "2020-02-01 00:00:00", "2099-03-01 00:00:00");
        assertEquals("已报名", button(waiting));
        click(waiting, R.id.btn_do);
        assertNull(shadowOf(waiting).getNextStartedActivity());
    }

    @Test
    public void anEndedEventShowsItsResultAndAFailedResultKeepsTheList() {
        MainActivity main = eventsTab();
        click(main, R.id.activity_exit_rl);
        RecyclerView list = (RecyclerView) fragment(main, ActivitiesHasEndedFragment.class).getView().findViewById(R.id.recycler_view);
        // The ended tab fills its list with its own request, so it is polled until both rows are
        // there.
        waitFor("ended list", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 1)).contains("寒假阅读打卡\n每天阅读三十分钟"));

        // Event 52's result is not published: only a toast shows, the list is not replaced by the
        // network error prompt, and no screen opens.
        row(list, 1).performClick();
        waitForCall("app/h5/api/activityResult.htm");
        assertEquals("52", api.last("app/h5/api/activityResult.htm").params.get("id"));
        assertEquals("结果未公布", toast());
        assertFalse(texts(promptOf(list)).contains("网络出错了"));
        assertNull(shadowOf(main).getNextStartedActivity());

        api.calls().clear();
        // The published result opens the ending detail, which puts its HTML into the web view
        // through loadDataWithBaseURL.
        row(list, 0).performClick();
        waitForCall("app/h5/api/activityResult.htm");
        ActivitiesEndingDetailActivity result = follow(main, ActivitiesEndingDetailActivity.class);
        assertTrue(texts(result).contains("春季诗词会"));
        assertTrue(shadowOf((WebView) result.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("<p>一等奖：小明</p>"));
    }
}
