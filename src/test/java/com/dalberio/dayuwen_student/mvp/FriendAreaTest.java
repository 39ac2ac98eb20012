package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;


import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the friend, team, classroom and school tests. The screen is a tall phone's, so that
 * the lists' rows are all laid out.
 */
@Config(qualifiers = "w360dp-h1000dp")
public abstract class FriendAreaTest extends JobTest {

    /** Logs in and opens the friend tab of the main screen. */
    protected MainActivity friendTab() {
        // Waits for the friend list reply and for layout, so callers can look up rows at once.
        MainActivity main = login();
        click(main, R.id.bottom_view_friend_ll);
        waitForCall("app/member/friends/myFriends.htm");
        settle();
        return main;
    }

    /** Lets the screens lay out, so list rows exist. */
    protected void settle() {
        // Runs the main looper's tasks due within the next 100 ms, including posted layout work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The visible view showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        // Hidden subtrees are skipped, so a GONE view holding the same text is never matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole text must match, not just part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view of this id in the list row that shows the text. */
    protected static View inRow(View root, String text, int id) {
        View v = withText(root, text);
        assertNotNull("no row shows " + text, v);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    protected static View inRow(Activity a, String text, int id) {
        return inRow(a.getWindow().getDecorView(), text, id);
    }

    /**
     * Each part must be followed by a newline and start after the previous one, so "A" matches a
     * line "A" but not "Amy".
     */
    protected static void assertInOrder(String all, String... parts) {
        int at = -1;
        for (String p : parts) {
            int i = all.indexOf(p + "\n", at + 1);
            assertTrue(p + " not after the previous part in:\n" + all, i > at);
            at = i;
        }
    }

    /** The popup window shown last, if it still shows. */
    protected static PopupWindow popup() {
        // A popup already dismissed counts as none.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }
}
