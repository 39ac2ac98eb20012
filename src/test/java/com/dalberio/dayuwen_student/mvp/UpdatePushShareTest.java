/*
 * Covers the parts of the app that reach beyond its own screens. These are the version check on
 * login with its update dialog, the download through DownloadService that ends in an install
 * intent, push client ids and push messages that post a notification, and WeChat sharing and
 * registration without WeChat installed. The update tests set the check reply before logging in,
 * because the check runs once the main activity starts. They also bind a real DownloadService
 * instance so the download itself runs inside the test. Started intents are drained from the
 * application's shadow so that an install intent can be found among other launches.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.dalberio.dayuwen_student.AppRegister;
import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.dialog.DownloadDialog;
import com.dalberio.dayuwen_student.model.MistakesCallBack;
import com.dalberio.dayuwen_student.mvp.app_update.DownloadService;
import com.dalberio.dayuwen_student.mvp.game_success.MistakesPassSuccessActivity;
import com.dalberio.dayuwen_student.mvp.main.friend.FriendVerificationActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check and download, push messages, WeChat share and the WeChat registration. */
public class UpdatePushShareTest extends JobTest {

    /**
     * Builds a check reply for version 2 with version name 1.1, putting the force flag and the
     * download URL directly into the JSON. The URL is not escaped, so it must not contain quotes
     * or backslashes.
     */
    private static String update(boolean force, String url) {
        return "{\"code\":0,\"errmsg\":\"\",\"data\":{\"version\":\"2\",\"versionName\":\"1.1\","
                + "\"versionInfo\":\"新增错题本\",\"force\":" + force + ",\"downloadUrl\":\"" + url + "\"}}";
    }

    /**
     * After the check request, takes the last AlertDialog among all the dialogs shown, since other
     * kinds of dialog may be shown alongside it. That dialog must be showing and must mention
     * version 1.1 and the release notes.
     */
    private AlertDialog updateDialog(MainActivity main) {
        waitForCall("app/apkInfo/check.htm");
        Dialog d = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) d = shown;
        }
        assertNotNull(d);
        assertTrue(d.isShowing());
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本 1.1"));
        assertTrue(shown.contains("新增错题本"));
        return (AlertDialog) d;
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewerForcedVersionOpensTheStorePageOrClosesTheApp() {
        api.setReply("app/apkInfo/check.htm", update(true, ""));
        MainActivity main = login();
        // The check sends current version 1, which is lower than the reply's version 2, so the
        // update dialog appears.
        assertEquals("1", api.last("app/apkInfo/check.htm").params.get("currentVersion"));
        AlertDialog d = updateDialog(main);
        d.onBackPressed(); // a forced update can't be put aside
        idle();
        assertTrue(d.isShowing());
        // With an empty URL, the positive button opens a market view for the app's package instead
        // of downloading, and a forced update also finishes the main activity.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("pkgname=com.dalberio.dayuwen_student"));
        assertTrue(main.isFinishing());

        MainActivity again = login();
        // Declining a forced update closes the app as well.
        updateDialog(again).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(again.isFinishing());
    }

    /** The intent the app started last with the action, or null; others started before it are skipped. */
    private Intent started(String action) {
        // getNextStartedActivity removes each intent it returns, so this loop consumes the queue;
        // intents it skips cannot be found by a later call.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void aNewerOptionalVersionIsDownloadedWithProgressThenInstalled() throws Exception {
        // the system binds the app's DownloadService
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Registers the service's binder for its component, so that the bindService calls made by
        // the app get this very instance.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), DownloadService.class), service.onBind(new Intent()));
        String apkUrl = System.getProperty("dayuwen.base_url") + "app/apk/dayuwen_student.apk";
        StringBuilder apk = new StringBuilder();
        // 2000 copies of a 10-character chunk make 20000 bytes, the length the saved file must
        // have.
        for (int i = 0; i < 2000; i++) apk.append("apk-bytes ");
        api.setReply("app/apk/dayuwen_student.apk", apk.toString());
        api.setReply("app/apkInfo/check.htm", update(false, apkUrl));

        MainActivity main = login();
        updateDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadDialog);
        final Intent[] install = new Intent[1];
        // The lambda stores the install intent in a one-element array, because a lambda can only
        // capture effectively final locals.
        waitFor("the install", () -> (install[0] = started(Intent.ACTION_VIEW)) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File file = new File(install[0].getData().getPath());
        assertEquals(20000, file.length());
        // By the time of the install, the progress bar is at 100 and shows 100%, the dialog has
        // closed and the success toast has been shown.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb_download)).getProgress());
        assertTrue(texts(progress.getWindow().getDecorView()).contains("100%"));
        assertFalse(progress.isShowing());
        assertEquals("下载成功", toast());

        // a file the server does not have fails and installs nothing
        api.setReply("app/apkInfo/check.htm", update(false, System.getProperty("dayuwen.base_url") + "app/apk/missing.apk"));
        MainActivity again = login();
        updateDialog(again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog failing = ShadowDialog.getLatestDialog();
        waitFor("the failure", () -> !failing.isShowing());
        assertEquals("下载失败", toast());
        // No install intent is started for the failed download.
        assertNull(started(Intent.ACTION_VIEW));

        // an optional update can be declined
        api.setReply("app/apkInfo/check.htm", update(false, apkUrl));
        MainActivity declined = login();
        updateDialog(declined).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining an optional update keeps the app running and opens no download dialog.
        assertFalse(declined.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
    }

    @Test
    public void pushSavesTheClientIdAndAFriendRequestNotifiesAndOpensVerification() {
        // the push host hands Getui the client id and the messages
        PushManager push = PushManager.getInstance();
        // The client id is saved in preferences and is later sent as clientId with the login
        // request.
        push.receiveClientId("cid-4711");
        assertEquals("cid-4711", SPUtil.get("GE_TUI_CLIENTID", ""));
        login();
        assertEquals("cid-4711", api.last("app/third/login.htm").params.get("clientId"));

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        push.receiveMessageData("{\"kind\":\"other\"}".getBytes(StandardCharsets.UTF_8));
        push.receiveMessageData("{}".getBytes(StandardCharsets.UTF_8));
        // Messages whose kind is something else, or that carry no kind at all, post no
        // notification.
        assertEquals(0, shadowOf(nm).size());

        push.receiveMessageData("{\"kind\":\"addFriend\"}".getBytes(StandardCharsets.UTF_8));
        // An addFriend message posts notification 1, whose tap intent targets the friend
        // verification screen; opening that screen with the saved intent must not throw.
        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull(n);
        assertEquals("添加好友申请", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有用户申请添加你为好友", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FriendVerificationActivity.class.getName(), tap.getComponent().getClassName());
        open(FriendVerificationActivity.class, tap);
    }

    @Test
    public void sharingASuccessToWeChatAndRegisteringTheAppDoNotThrow() {
        // A success result parsed from JSON is put into the extras as a Serializable, together
        // with the pass name the success screen expects.
        MistakesCallBack result = new Gson().fromJson("{\"totalNumber\":2,\"recordId\":61,\"totalTime\":40,"
                + "\"rightNumber\":2,\"experience\":\"10\",\"gold\":\"1\",\"silver\":\"20\",\"success\":true}", MistakesCallBack.class);
        Bundle extras = new Bundle();
        extras.putSerializable("MistakesCallBack", result);
        extras.putString("PASS_NAME", "西游记");
        MistakesPassSuccessActivity success = open(MistakesPassSuccessActivity.class,
                new Intent(app(), MistakesPassSuccessActivity.class).putExtras(extras));
        click(success, R.id.related_success_share_btn);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Without WeChat installed, picking either share target gives a toast instead of sharing;
        // for the friend target the dialog has also closed.
        share.findViewById(R.id.ll_share_wx_friend).performClick();
        idle();
        assertFalse(share.isShowing());
        assertEquals("请先安装微信！", toast());
        click(success, R.id.related_success_share_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx_room).performClick();
        idle();
        assertEquals("请先安装微信！", toast());

        // The registration receiver is called directly with the refresh action; the test passes as
        // long as it does not throw.
        new AppRegister().onReceive(app(), new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Test
    public void theUpdateNotifiesItsProgressAndInstallsFromAFileAsItsTargetAllows() throws Exception {
        // no runtime permission asked, a file:// install and a notification on a channel that nothing
        // creates: right only for a target below 23
        assertEquals(22, app().getApplicationInfo().targetSdkVersion);
        // Binds a real DownloadService the same way as the optional download test does.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), DownloadService.class), service.onBind(new Intent()));
        // The APK body is 20000 'x' characters, made by replacing the NUL characters of a new char
        // array.
        api.setReply("app/apk/dayuwen_student.apk", new String(new char[20000]).replace('\0', 'x'));
        api.setReply("app/apkInfo/check.htm", update(false, System.getProperty("dayuwen.base_url") + "app/apk/dayuwen_student.apk"));
        MainActivity main = login();
        updateDialog(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // one task of the main thread at a time, so the progress is seen before the end
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs the main looper's tasks one at a time for up to ten seconds, so the notification is
        // seen while it still shows partial progress. The short sleep gives the download thread
        // time to move on.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(nm).getNotification(1) == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
        Notification n = shadowOf(nm).getNotification(1);
        assertNotNull(n);
        // The progress notification's text ends in a percent sign, and its progress extra is above
        // zero.
        assertTrue(n.extras.getString(Notification.EXTRA_TEXT).endsWith("%"));
        assertTrue(n.extras.getInt(Notification.EXTRA_PROGRESS) > 0);

        final Intent[] install = new Intent[1];
        waitFor("the install", () -> (install[0] = started(Intent.ACTION_VIEW)) != null);
        // The install uses a file URI, and by this point the progress notification has been
        // removed.
        assertEquals("file", install[0].getData().getScheme());
        assertEquals(0, shadowOf(nm).size());
    }
}
