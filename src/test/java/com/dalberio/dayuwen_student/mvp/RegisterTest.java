/*
 * Robolectric tests drive the register, retrieve-password and boot login screens through their
 * widgets, then check the requests the shared api records and the login state the app saves. Each
 * test reaches its screen from the boot or login screen and waits for the picture-code request
 * before typing and clicking; openRegister, waitForCaptcha, askSms and logIn bundle these steps.
 * The order matters: the SMS request needs the picture code to have loaded, and the register or
 * reset request needs the SMS code the api issued for that phone. After a success the tests read
 * SPUtil and HttpMethods.token to confirm that the login was stored.
 */
package com.dalberio.dayuwen_student.mvp;

import android.os.Looper;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.http.HttpMethods;
import com.dalberio.dayuwen_student.mvp.login.LoginActivity;
import com.dalberio.dayuwen_student.mvp.main.BootLoginActivity;
import com.dalberio.dayuwen_student.mvp.my_school.MySchoolActivity;
import com.dalberio.dayuwen_student.mvp.my_school.area.MySchoolAreaActivity;
import com.dalberio.dayuwen_student.mvp.register.RegisterActivity;
import com.dalberio.dayuwen_student.mvp.retrieve_password.RetrievePasswordActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, retrieve password and the boot login screen. */
public class RegisterTest extends JobTest {

    /**
     * Reaches the register screen the way a user does, through the boot screen's register button.
     * It returns only once the captcha call was made and the screen holds its picture code, so a
     * caller can ask for an SMS code at once.
     */
    private RegisterActivity openRegister() {
        BootLoginActivity boot = open(BootLoginActivity.class);
        click(boot, R.id.register_btn);
        RegisterActivity reg = follow(boot, RegisterActivity.class);
        waitForCall("app/third/captcha.htm");
        // Waiting for the call alone is not enough, because the reply is handled after it; the
        // field this fills is what the SMS button checks first.
        waitForCaptcha(reg);
        return reg;
    }

    /** Waits until the screen holds the picture code that the SMS request needs. */
    private void waitForCaptcha(final android.app.Activity a) {
        waitFor("captcha", () -> {
            // Reads the private field by reflection because the screen offers no getter.
            // getDeclaredField looks only at the activity's own class, so this works for
            // RegisterActivity and RetrievePasswordActivity only if each declares
            // mPictureVerificationCode itself.
            Field f = a.getClass().getDeclaredField("mPictureVerificationCode");
            f.setAccessible(true);
            return f.get(a) != null;
        });
    }

    private void waitForToast(final String text) {
        // Rechecks toast() until it equals the text, so it passes once the network reply has
        // produced that message.
        waitFor(text, () -> text.equals(toast()));
    }

    /** Types the phone and the code read off the picture, and asks for the SMS code. */
    private void askSms(android.app.Activity a, String phone) {
        type(a, R.id.register_phone_number_et, phone);
        // api.captchaCode() is the code the api accepts for its picture; other text, such as a7k2
        // in the countdown test, is refused.
        type(a, R.id.register_verification_code_et, api.captchaCode());
        click(a, R.id.register_sms_verification_code_view);
        // Waits only until the request is made; callers check the toast or the button label for
        // the outcome.
        waitForCall("app/third/phoneCode.htm");
    }

    /**
     * Opens the login screen directly rather than through the boot screen, and returns the main
     * screen that the login button starts.
     */
    private MainActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_number_et, phone);
        type(login, R.id.login_password_et, password);
        click(login, R.id.login_btn);
        return follow(login, MainActivity.class);
    }

    /**
     * The SMS button's label also serves as the countdown display, so the tests read it to tell
     * the idle, counting and given-back states apart.
     */
    private static String smsButton(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.register_sms_verification_code_view)).getText().toString();
    }

    @Test
    public void registerLoadsTheCaptchaSendsTheFieldsThenOffersTheSchoolAndTheNewPhoneLogsIn() {
        RegisterActivity reg = openRegister();
        askSms(reg, "13900139000");
        waitForToast("验证码已发送");
        // The typed phone number goes to the api as phoneNo.
        assertEquals("13900139000", api.last("app/third/phoneCode.htm").params.get("phoneNo"));

        // api.smsCode gives the code issued for this phone, and the register request must carry
        // it.
        type(reg, R.id.register_sms_verification_code_et, api.smsCode("13900139000"));
        type(reg, R.id.register_password_et, "secret88");
        click(reg, R.id.register_btn);
        waitForCall("app/third/register.htm");
        waitFor("registered", reg::isFinishing);
        // The password leaves the app as an MD5 digest, not as typed; StandInApi.md5 computes the
        // same digest for the comparison.
        assertEquals(StandInApi.md5("secret88"), api.last("app/third/register.htm").params.get("password"));
        assertEquals("注册成功", toast());
        // A successful register logs the user in at once. The login flag is set, and both the
        // token saved under register_login_user_token and HttpMethods.token hold the api's token
        // for this phone.
        assertTrue((Boolean) SPUtil.get("IS_LOGIN", false));
        assertEquals("token-13900139000", SPUtil.get("register_login_user_token", ""));
        assertEquals("token-13900139000", HttpMethods.token);
        // the new member's id, which the library's share link ends in
        assertTrue((int) SPUtil.get("USER_ID", -1) > 0);

        // After registering, the app moves on to the school screen, whose join button opens the
        // area picker.
        MySchoolActivity school = follow(reg, MySchoolActivity.class);
        click(school, R.id.register_my_school_join);
        follow(school, MySchoolAreaActivity.class);
        // continuing without a school goes on to the main screen
        click(school, R.id.toolbar_right_tv);
        follow(school, MainActivity.class);

        // the new account logs in with its password; the drawer shows the new member
        SPUtil.getEditor().clear().commit();
        // The preferences were cleared just before this, so the drawer header reflects this
        // password login rather than the state the register left.
        MainActivity main = logIn("13900139000", "secret88");
        assertEquals("13900139000", ((TextView) main.findViewById(R.id.main_nav_header_user_name)).getText().toString());
        // A new member starts with 0 in the drawer header's knowledge field.
        assertEquals("0", ((TextView) main.findViewById(R.id.main_nav_header_knowledge_content)).getText().toString());
    }

    @Test
    public void theSmsButtonCountsDownAndIsGivenBackOnAFailure() {
        RegisterActivity reg = openRegister();
        TextView button = reg.findViewById(R.id.register_sms_verification_code_view);
        // a picture code that is not the one shown is refused
        type(reg, R.id.register_phone_number_et, "13900139000");
        // a7k2 is not the api's picture code, so the SMS request is refused.
        type(reg, R.id.register_verification_code_et, "a7k2");
        click(reg, R.id.register_sms_verification_code_view);
        waitForCall("app/third/phoneCode.htm");
        waitForToast("图片验证码错误");
        // After a refusal the button is clickable again, keeps its first label, and no SMS code
        // exists for the phone.
        assertTrue(button.isClickable());
        assertEquals("获取验证码", smsButton(reg));
        assertNull(api.smsCode("13900139000"));

        // Clearing the recorded calls means the wait inside askSms cannot be met by the earlier,
        // refused request.
        api.calls().clear();
        askSms(reg, "13900139000");
        // The countdown starts at 60 seconds, and the button takes no clicks while it runs.
        waitFor("countdown", () -> "60秒后重新获取".equals(smsButton(reg)));
        assertFalse(button.isClickable());
        // idleFor moves the main looper's clock on and runs the countdown's delayed steps without
        // real waiting; after 30 of the 60 seconds the label still counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(smsButton(reg).endsWith("秒后重新获取"));
        assertFalse(button.isClickable());
        // 31 more seconds make 61, past the 60-second countdown, so the button comes back with a
        // label different from its first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", smsButton(reg));
        assertTrue(button.isClickable());
    }

    @Test
    public void registerChecksItsFieldsBeforeSending() {
        // Making the first captcha request fail leaves the picture code unset, and the SMS button
        // checks for it before anything else.
        api.setReply("app/third/captcha.htm", "{\"code\":1,\"errmsg\":\"验证码获取失败\",\"data\":null}");
        BootLoginActivity boot = open(BootLoginActivity.class);
        click(boot, R.id.register_btn);
        RegisterActivity reg = follow(boot, RegisterActivity.class);
        waitForCall("app/third/captcha.htm");
        waitForToast("验证码获取失败");
        // The toast is read with no wait, so this refusal comes from the screen, not from a
        // request.
        click(reg, R.id.register_sms_verification_code_view);
        assertEquals("请先获取图形验证码！", toast());

        // a tap on the picture loads it again
        api.reset();
        // With the failing reply dropped by api.reset(), a tap on the picture view asks for it
        // again, and this time the field fills.
        click(reg, R.id.register_verification_code_view);
        waitForCall("app/third/captcha.htm");
        waitForCaptcha(reg);

        // Each row breaks one field and names the toast expected. The rows follow the order in
        // which the fields are checked, so each row passes all the earlier checks. For example,
        // the second row has a 10-digit phone, so it fails on length before the picture code, SMS
        // code or password are looked at.
        String[][] cases = {
                // phone, captcha, sms code, password, message
                {"", "a7k2", "384920", "secret88", "请输入手机号！"},
                {"1390013900", "a7k2", "384920", "secret88", "手机号不够11位！"},
                {"13900139000", "", "384920", "secret88", "请输入图片验证码！"},
                {"13900139000", "a7k2", "", "secret88", "请输入短信验证码！"},
                {"13900139000", "a7k2", "384920", "", "请输入密码！"},
                {"13900139000", "a7k2", "384920", "12345", "密码长度：6到16位！"},
        };
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            type(reg, R.id.register_phone_number_et, c[0]);
            type(reg, R.id.register_verification_code_et, c[1]);
            type(reg, R.id.register_sms_verification_code_et, c[2]);
            type(reg, R.id.register_password_et, c[3]);
            click(reg, R.id.register_btn);
            // The toast is read right after the click with no wait, which holds only because these
            // checks run before any request.
            assertEquals(c[4], toast());
            // Only the first three rows, which break the phone or the picture code, are also tried
            // on the SMS button; its checks go no further than those two fields.
            if (i < 3) { // the SMS request has the same phone and captcha rules
                click(reg, R.id.register_sms_verification_code_view);
                assertEquals(c[4], toast());
            }
        }
        // After idling, neither request has been recorded, so every refusal above came from the
        // screen itself.
        idle();
        assertNull(api.last("app/third/register.htm"));
        assertNull(api.last("app/third/phoneCode.htm"));

        // the fields hold no more than 11 digits and 16 password characters
        type(reg, R.id.register_phone_number_et, "139001390001");
        // Of the 12 digits typed, the field keeps the first 11.
        assertEquals("13900139000", ((TextView) reg.findViewById(R.id.register_phone_number_et)).getText().toString());
        type(reg, R.id.register_password_et, "abcdefgh123456789");
        // The 17 characters typed are cut to 16.
        assertEquals(16, ((TextView) reg.findViewById(R.id.register_password_et)).getText().length());

        // a refusal by the server is shown and the screen stays: no SMS code was sent to the
        // phone, and a registered phone is refused
        type(reg, R.id.register_password_et, "secret88");
        // Every field now passes the screen's checks, so the request goes out. No SMS code was
        // issued in this test, so the api refuses the 384920 left in the field.
        click(reg, R.id.register_btn);
        waitForCall("app/third/register.htm");
        waitForToast("短信验证码错误");
        // StandInApi.PHONE is a number that is already registered, so the api refuses it.
        type(reg, R.id.register_phone_number_et, StandInApi.PHONE);
        click(reg, R.id.register_btn);
        waitForToast("该手机号已注册");
        // Neither refusal closes the screen or saves a login.
        assertFalse(reg.isFinishing());
        assertFalse((Boolean) SPUtil.get("IS_LOGIN", false));
    }

    @Test
    public void aRetrievedPasswordLogsInAndTheOldOneIsRefused() {
        BootLoginActivity boot = open(BootLoginActivity.class);
        click(boot, R.id.login_btn);
        LoginActivity login = follow(boot, LoginActivity.class);
        click(login, R.id.login_forget_password_tv);
        RetrievePasswordActivity retrieve = follow(login, RetrievePasswordActivity.class);
        waitForCall("app/third/captcha.htm");
        waitForCaptcha(retrieve);
        // The retrieve screen reuses the register layout's ids; here only the button label tells
        // the two screens apart.
        assertEquals("提交", ((TextView) retrieve.findViewById(R.id.register_btn)).getText().toString());

        // askSms types into the register_* ids, which works here because the retrieve screen
        // shares them.
        askSms(retrieve, StandInApi.PHONE);
        waitFor("countdown", () -> "60秒后重新获取".equals(smsButton(retrieve)));

        type(retrieve, R.id.register_sms_verification_code_et, api.smsCode(StandInApi.PHONE));
        // A 5-character password is refused on the screen, so no reset request is recorded.
        type(retrieve, R.id.register_password_et, "12345");
        click(retrieve, R.id.register_btn);
        assertEquals("密码长度：6到16位！", toast());
        assertNull(api.last("app/third/forgetPassword.htm"));

        // a wrong SMS code is refused: the button is given back and the screen stays
        String code = api.smsCode(StandInApi.PHONE);
        // The issued code was kept in code before this wrong one is typed, so the second attempt
        // can use it.
        type(retrieve, R.id.register_sms_verification_code_et, "12345");
        type(retrieve, R.id.register_password_et, "newpass66");
        click(retrieve, R.id.register_btn);
        waitForCall("app/third/forgetPassword.htm");
        waitForToast("短信验证码错误");
        // After the refusal the submit button is clickable again, and no other screen was started.
        assertTrue(retrieve.findViewById(R.id.register_btn).isClickable());
        assertNull(shadowOf(retrieve).peekNextStartedActivity());

        // Clearing the calls makes the next wait and api.last see only the second reset request.
        api.calls().clear();
        type(retrieve, R.id.register_sms_verification_code_et, code);
        click(retrieve, R.id.register_btn);
        waitForCall("app/third/forgetPassword.htm");
        waitForToast("密码重置成功");
        // The new password is sent as its MD5 digest under rPassword.
        assertEquals(StandInApi.md5("newpass66"), api.last("app/third/forgetPassword.htm").params.get("rPassword"));
        // A successful reset leads back to the login screen.
        LoginActivity again = follow(retrieve, LoginActivity.class);

        // the old password is refused, the new one logs in
        type(again, R.id.login_phone_number_et, StandInApi.PHONE);
        // StandInApi.PASSWORD is the account's password from before the reset, and the api now
        // refuses it.
        type(again, R.id.login_password_et, StandInApi.PASSWORD);
        click(again, R.id.login_btn);
        waitForCall("app/third/login.htm");
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(again).peekNextStartedActivity());
        // logIn gets as far as the main screen only if the new password is accepted.
        logIn(StandInApi.PHONE, "newpass66");
    }
}
