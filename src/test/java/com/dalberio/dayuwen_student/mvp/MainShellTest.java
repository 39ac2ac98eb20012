/*
 * Checks the main screen's shell after login: which fragment each of the five bottom tabs shows
 * and how their icons and labels change. It also checks the drawer's header values, the screen
 * each drawer entry opens, and the daily-question dialog that depends on the isDailyProblem reply.
 * shown() finds the single unhidden fragment in the container and fails if there are two.
 * dailyPrompt() picks the DailyQuestionDialog out of the shown dialogs, and imageRes() gives the
 * drawable resource an ImageView was set from, so icons are compared by resource id.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.dialog.DailyQuestionDialog;
import com.dalberio.dayuwen_student.mvp.activity_message.ActivityMessageActivity;
import com.dalberio.dayuwen_student.mvp.daily_question.DailyQuestionActivity;
import com.dalberio.dayuwen_student.mvp.main.FriendFragment;
import com.dalberio.dayuwen_student.mvp.main.HomeFragment;
import com.dalberio.dayuwen_student.mvp.mall.MallFragment;
import com.dalberio.dayuwen_student.mvp.mine_activities.MineActivitiesActivity;
import com.dalberio.dayuwen_student.mvp.my_collection.MyCollectionActivity;
import com.dalberio.dayuwen_student.mvp.my_library.MyLibraryFragment;
import com.dalberio.dayuwen_student.mvp.orders.MineOrdersActivity;
import com.dalberio.dayuwen_student.mvp.record.RecordFragment;
import com.dalberio.dayuwen_student.mvp.settings.SettingsActivity;
import com.dalberio.dayuwen_student.mvp.subscribed.MineSubscribeActivity;
import com.dalberio.dayuwen_student.mvp.user_info.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: bottom tabs, the drawer, the daily-question prompt. */
public class MainShellTest extends JobTest {

    /** The fragment shown in the container now. */
    private static Fragment shown(FragmentActivity a) {
        // Tabs share fl_container and are switched by hiding, so the visible tab is the fragment
        // there that is not hidden. The assertion catches a switch that leaves the old tab
        // unhidden.
        Fragment visible = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                assertTrue("two tabs shown", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    private static Dialog dailyPrompt() {
        // Other dialogs may show too, so the prompt is found by its class; null means it was never
        // shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DailyQuestionDialog) return d;
        }
        return null;
    }

    private static int imageRes(Activity a, int id) {
        // The shadow of the drawable keeps the resource id it was created from, which tells
        // selected and plain icons apart.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFiveBottomTabsSwitchTheirFragments() {
        MainActivity main = login();
        // The home tab is shown first, with its selected icon.
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(R.drawable.home_selected, imageRes(main, R.id.bottom_view_home_iv));

        click(main, R.id.bottom_view_friend_ll);
        assertTrue(shown(main) instanceof FriendFragment);
        click(main, R.id.bottom_view_my_library_ll);
        assertTrue(shown(main) instanceof MyLibraryFragment);
        click(main, R.id.bottom_view_mall_ll);
        assertTrue(shown(main) instanceof MallFragment);
        click(main, R.id.bottom_view_record_ll);
        assertTrue(shown(main) instanceof RecordFragment);
        // The chosen tab swaps to its selected icon and hides its label, while the tab left behind
        // returns to its plain icon and shows its label.
        assertEquals(R.drawable.record_selected, imageRes(main, R.id.bottom_view_record_iv));
        assertEquals(R.drawable.home, imageRes(main, R.id.bottom_view_home_iv));
        assertEquals(View.GONE, main.findViewById(R.id.bottom_view_record_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_view_home_tv).getVisibility());

        // back to a tab already added: it is shown again, not added twice
        click(main, R.id.bottom_view_home_ll);
        assertTrue(shown(main) instanceof HomeFragment);
        // All five tabs have been visited and home shown once more, so a count of 5 means one
        // fragment per tab rather than 6.
        int tabs = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container) tabs++;
        }
        assertEquals(5, tabs);
    }

    @Test
    public void theDrawerHeaderShowsTheSavedUserAndEachEntryOpensItsScreen() {
        MainActivity main = login();
        DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        // the avatar in the home toolbar starts opening the drawer (Robolectric does not run the
        // slide itself, so the start of the settling is what is seen)
        final List<Integer> states = new ArrayList<>();
        // The listener records each state change, so the list shows that the click started a
        // settle and nothing more.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        click(main, R.id.main_home_toolbar_user_avatar);
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), states);
        // The header shows the logged-in user's name, knowledge 120, prestige 45, badges 3 and the
        // man icon for the sex.
        assertEquals("小明", ((TextView) main.findViewById(R.id.main_nav_header_user_name)).getText().toString());
        assertEquals("120", ((TextView) main.findViewById(R.id.main_nav_header_knowledge_content)).getText().toString());
        assertEquals("45", ((TextView) main.findViewById(R.id.main_nav_header_prestige_content)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.main_nav_header_badge_content)).getText().toString());
        assertEquals(R.drawable.nav_header_man, imageRes(main, R.id.main_nav_header_user_sex));

        // entries and screens are parallel arrays: the entry at each index must open the screen at
        // the same index, so an added entry needs its screen in the same place.
        int[] entries = {R.id.main_nav_content_order_ll, R.id.main_nav_content_collection_ll,
                R.id.main_nav_content_activity_ll, R.id.main_nav_content_subscription_ll,
                R.id.main_nav_content_message_ll, R.id.main_nav_bottom_settings_ll, R.id.main_nav_header_user_avatar};
        Class<?>[] screens = {MineOrdersActivity.class, MyCollectionActivity.class, MineActivitiesActivity.class,
                MineSubscribeActivity.class, ActivityMessageActivity.class, SettingsActivity.class, UserInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click is followed to its screen before the next; the cast lets the array's
            // Class<?> element be passed to follow.
            click(main, entries[i]);
            @SuppressWarnings("unchecked")
            Activity opened = follow(main, (Class<Activity>) screens[i]);
            assertNotNull(opened);
        }

    }

    @Test
    public void theDailyQuestionPromptOpensTheDailyQuestion() {
        // answered today: no prompt
        api.setReply("app/member/dailyProblem/isDailyProblem.htm", "{\"code\":0,\"errmsg\":\"\",\"data\":true}");
        // With the reply saying data true, login makes the check and no prompt appears.
        login();
        waitForCall("app/member/dailyProblem/isDailyProblem.htm");
        assertNull(dailyPrompt());

        // After the reset the set reply no longer applies, and the second login must show the
        // prompt; waitFor polls until the dialog is among the shown ones.
        api.reset();
        MainActivity main = login();
        waitForCall("app/member/dailyProblem/isDailyProblem.htm");
        waitFor("prompt", () -> dailyPrompt() != null);
        Dialog prompt = dailyPrompt();
        assertTrue(prompt.isShowing());
        // The start button fetches the question, then starts the daily question screen and closes
        // the prompt. The question is passed along as the serializable extra dailyQuestion.
        prompt.findViewById(R.id.tv_daily_question_start).performClick();
        waitForCall("app/member/dailyProblem/question.htm");
        waitFor("question", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(prompt.isShowing());
        DailyQuestionActivity daily = follow(main, DailyQuestionActivity.class);
        assertNotNull(daily.getIntent().getSerializableExtra("dailyQuestion"));
    }
}
