/*
 * Robolectric tests of the entry flow: where the splash screen routes, the three-page guide, and
 * login. They drive screens through the JobTest helpers and read requests back from `api`, which
 * records each call by path. Routing depends on flags in SPUtil preferences. The first test writes
 * none and expects the guide, while another writes its flags before the splash opens. The login
 * tests check what is sent and what is stored afterwards, and that the field checks stop any
 * request from going out.
 */
package com.dalberio.dayuwen_student.mvp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.login.LoginActivity;
import com.dalberio.dayuwen_student.mvp.main.BootLoginActivity;
import com.dalberio.dayuwen_student.mvp.splash.GuideActivity;
import com.dalberio.dayuwen_student.mvp.splash.SplashActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash routing, the guide, and login (A1 to A3). */
public class AccountTest extends JobTest {

    /**
     * Advances the main looper by 1500 ms of clock time so that work the splash posts with a delay
     * up to that long runs. The caller then follows whichever activity was started.
     */
    private SplashActivity splashAndWait() {
        SplashActivity splash = open(SplashActivity.class);
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return splash;
    }

    @Test
    public void firstRunShowsTheGuideOnceThenTheBootLogin() {
        GuideActivity guide = follow(splashAndWait(), GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The guide has three pages, and the start button stays hidden until the last page, index
        // 2, is shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.btn_start).getVisibility());
        pager.setCurrentItem(2);
        // Lets the page-change callbacks run before the button's visibility is read again.
        idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_start).getVisibility());
        click(guide, R.id.btn_start);
        follow(guide, BootLoginActivity.class);

        // the second start skips the guide
        follow(splashAndWait(), BootLoginActivity.class);
    }

    @Test
    public void aLoggedInStartOpensTheMainScreen() {
        // The values are committed synchronously so they are in place before the splash reads
        // them. The first-install flag off skips the guide, and the login flag on routes to the
        // main screen.
        SPUtil.getEditor().putBoolean("IS_FIRST_INSTALL", false).putBoolean("IS_LOGIN", true).commit();
        follow(splashAndWait(), MainActivity.class);
    }

    @Test
    public void loginSendsTheMd5OfThePasswordAndSavesTheUser() {
        login();
        // The password goes out as its MD5, compared with the `api` object's own md5 of the same
        // plain password.
        assertEquals(StandInApi.md5(StandInApi.PASSWORD), api.last("app/third/login.htm").params.get("password"));
        assertTrue((Boolean) SPUtil.get("IS_LOGIN", false));
        // Reading the token back from preferences shows that the login reply was persisted.
        assertEquals("token-13800138000", SPUtil.get("register_login_user_token", ""));
    }

    @Test
    public void loginChecksThePhoneAndPasswordBeforeSending() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_number_et, "1380013");
        type(login, R.id.login_password_et, StandInApi.PASSWORD);
        click(login, R.id.login_btn);
        // A 7-digit phone number fails the 11-digit check before the password is looked at.
        assertEquals("手机号不够11位！", toast());
        type(login, R.id.login_phone_number_et, StandInApi.PHONE);
        type(login, R.id.login_password_et, "12345");
        click(login, R.id.login_btn);
        // With a valid phone, a 5-character password fails the 6-to-16 length check.
        assertEquals("密码长度：6到16位！", toast());
        // No request was recorded, so both checks run before anything is sent.
        assertTrue(api.calls().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_number_et, StandInApi.PHONE);
        type(login, R.id.login_password_et, "wrong-password");
        click(login, R.id.login_btn);
        // The reply arrives asynchronously, so the test waits for the request before reading the
        // toast, which carries the server's message.
        waitForCall("app/third/login.htm");
        assertEquals("手机号或密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theLoginFieldsHoldNoMoreThan11DigitsAnd16PasswordCharacters() {
        LoginActivity login = open(LoginActivity.class);
        // The field keeps 11 of the 12 digits typed, and the password field keeps 16 of the 18
        // characters typed, so input beyond each limit is dropped.
        type(login, R.id.login_phone_number_et, "138001380001");
        type(login, R.id.login_password_et, "abcdefgh1234567890");
        assertEquals(StandInApi.PHONE, ((EditText) login.findViewById(R.id.login_phone_number_et)).getText().toString());
        assertEquals("abcdefgh12345678", ((EditText) login.findViewById(R.id.login_password_et)).getText().toString());
    }
}
