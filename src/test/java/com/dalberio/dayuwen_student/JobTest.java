package com.dalberio.dayuwen_student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberio.dayuwen_student.dialog.QuitGameDialog;
import com.dalberio.dayuwen_student.mvp.login.LoginActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the stand-in API: opens screens as the app
 * does, waits for replies, types and clicks as a user, and reads what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected StandInApi api;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApi() throws Exception {
        api = StandInApi.start();
        api.reset();
        // FileProvider keeps the roots it read in an earlier test's data dir; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // A private field reached by reflection; if FileProvider renames it, every test fails in
        // setup.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void closeScreens() {
        // Pending posts run before the screens are torn down.
        idle();
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the app
            }
        }
        // Screens the app opened itself are not in opened and are finished through the app's own
        // list.
        ActivityManager.get().finishAllActivity();
        idle();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        opened.add(c);
        // setup takes the screen through create, start, resume and visible, as a launch does.
        T a = c.setup().get();
        idle();
        return a;
    }

    /** Opens the screen that the activity started (it may start it on a reply), as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        // The start may come only on a network reply, hence the wait.
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second follow from the same screen
        // waits for a new start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Runs the main looper until the condition holds, for network replies on other threads. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        // Up to 10 s. The 20 ms sleep lets network threads post their replies; an exception in the
        // condition fails the test.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    protected void waitForCall(final String path) {
        waitFor(path, () -> api.last(path) != null);
        // The request is recorded before its reply is handled, so the looper keeps running for
        // about 300 ms more.
        long end = System.currentTimeMillis() + 300;
        waitFor("reply handled", () -> {
            Thread.sleep(20);
            idle();
            return System.currentTimeMillis() > end;
        });
    }

    /** How many requests went to the path. */
    protected int count(String path) {
        int n = 0;
        for (StandInApi.Call c : api.calls()) if (c.path.equals(path)) n++;
        return n;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    /** Presses and releases the back key as the system hands it to the screen. */
    protected void back(Activity a) {
        KeyEvent.DispatcherState state = new KeyEvent.DispatcherState();
        // Both events share one dispatcher state; Activity acts on back only for an up whose down
        // it tracked.
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(a, state, a);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(a, state, a);
        idle();
    }

    /** Back on a quiz screen shows the quit dialog and leaves the screen open; the dialog is then closed. */
    protected void backAsksBeforeQuitting(Activity a) {
        back(a);
        Dialog quit = ShadowDialog.getLatestDialog();
        // The dialog must be showing and the screen not finishing.
        assertTrue(quit instanceof QuitGameDialog && quit.isShowing());
        assertFalse(a.isFinishing());
        quit.dismiss();
        idle();
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the query into the field and presses the keyboard's action key as the layout sets it. */
    protected void query(Activity a, int id, String text) {
        EditText et = a.findViewById(id);
        et.setText(text);
        // The mask takes the action, e.g. search, from imeOptions that may carry flags.
        et.onEditorAction(et.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text of the screen, one per line. */
    protected static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // INVISIBLE or GONE views hide their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty fields are skipped, and hints are never read.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Logs in through the app's own login screen with the stand-in's account; returns the main screen. */
    protected MainActivity login() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_number_et, StandInApi.PHONE);
        type(login, R.id.login_password_et, StandInApi.PASSWORD);
        click(login, R.id.login_btn);
        // A successful login starts the main screen, which is opened here.
        return follow(login, MainActivity.class);
    }
}
