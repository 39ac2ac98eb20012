/*
 * Launches the app under Robolectric from its launcher entry and follows up to five screens,
 * printing each activity's class and finally the visible texts of the last one. Each step builds
 * the activity from the intent's component and runs the main looper for up to three seconds, so
 * that delayed starts fire. It then takes the next started intent from the activity or, failing
 * that, from the application.
 */
package com.dalberio.dayuwen_student;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.StandInApi;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test (excluded from the test run): mvn -q test -Dtest=StartApp. Starts the
 * stand-in API, launches the LAUNCHER activity, follows the screens it opens and prints the one
 * it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInApi.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Uses the first matching launcher activity. An empty result throws here.
        String cls = found.get(0).activityInfo.name;
        Intent intent = main.setClassName(RuntimeEnvironment.getApplication(), cls);
        Activity a = null;
        // The bound of five stops a chain of screens that keeps starting new ones.
        for (int i = 0; i < 5 && intent != null; i++) {
            a = launch(intent);
            System.out.println("Opened: " + a.getClass().getName());
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(a).getNextStartedActivity();
            // Screens started through the application context are recorded on the application, not
            // on the activity.
            if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        StringBuilder sb = new StringBuilder("Screen reached: ").append(a.getClass().getName()).append('\n');
        dump(a.getWindow().getDecorView(), sb);
        System.out.println(sb);
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component's class must be an Activity subclass, or the cast fails when used.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static void dump(View v, StringBuilder sb) {
        // A hidden view's whole subtree is skipped, including children that are themselves
        // visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append("  ").append(v.getClass().getSimpleName()).append(": ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }
}
