/*
 * Exercises the user info screen under Robolectric, from a logged-in main screen through the name,
 * sex, birthday and avatar edit flows. Each test drives the views, waits for the matching API path
 * to be called, and then checks three things: the parameters the recorded `api` received, the text
 * on the open screens, and the values saved through SPUtil. The helpers here only wrap the base
 * class's `click` and `follow` calls, so every flow starts with `login()` followed by
 * `openUserInfo`.
 */
package com.dalberio.dayuwen_student.mvp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalberio.dayuwen_student.JobTest;
import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.user_info.UserInfoActivity;
import com.dalberio.dayuwen_student.mvp.user_info.modify_birthday.ModifyBirthdayActivity;
import com.dalberio.dayuwen_student.mvp.user_info.modify_name.ModifyNameActivity;
import com.dalberio.dayuwen_student.mvp.user_info.modify_sex.ModifySexActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.image_seletor.utils.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import standin.StandInApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user info screen and its name, sex, birthday and avatar changes. */
public class UserInfoTest extends JobTest {

    /**
     * Opening the screen goes through the drawer header avatar, so `main` must already show a
     * logged-in drawer.
     */
    private UserInfoActivity openUserInfo(MainActivity main) {
        click(main, R.id.main_nav_header_user_avatar);
        return follow(main, UserInfoActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void clickRight(Activity a) {
        click(a, R.id.toolbar_right_tv);
    }

    @Test
    public void nameSexAndBirthdayChangesAreSentAndShowOnReturn() {
        MainActivity main = login();
        UserInfoActivity info = openUserInfo(main);
        assertEquals("小明", text(info, R.id.user_info_name));
        assertEquals("男", text(info, R.id.user_info_sex));

        click(info, R.id.user_info_name_rl);
        ModifyNameActivity name = follow(info, ModifyNameActivity.class);
        assertEquals("小明", text(name, R.id.modify_name_et));
        type(name, R.id.modify_name_et, "明明");
        clickRight(name);
        waitForCall("app/member/profile/updateNickname.htm");
        waitFor("name saved", name::isFinishing);
        // The nickname check reads the last recorded call's parameters, so it only holds after
        // `waitForCall` has seen that request.
        assertEquals("明明", api.last("app/member/profile/updateNickname.htm").params.get("nickname"));
        // The token must match exactly the value expected for the test login, which shows that the
        // edit request carries the session token.
        assertEquals("token-13800138000", api.last("app/member/profile/updateNickname.htm").params.get("token"));
        // Both the info screen and the main drawer show the new name without being reopened, so
        // the change reaches screens that are already open.
        assertEquals("明明", text(info, R.id.user_info_name));
        assertEquals("明明", text(main, R.id.main_nav_header_user_name));

        click(info, R.id.user_info_sex_rl);
        ModifySexActivity sex = follow(info, ModifySexActivity.class);
        click(sex, R.id.modify_sex_rl);
        // The sex choice is shown as a PopupWindow rather than a dialog, so it is found through
        // the application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pw_modify_sex_women_ll).performClick();
        // `idle()` lets the click's queued work run; without it the popup would still be showing
        // and the label would still be unchanged.
        idle();
        assertFalse(popup.isShowing());
        assertEquals("女", text(sex, R.id.modify_sex_tv));
        clickRight(sex);
        waitForCall("app/member/profile/updateGender.htm");
        waitFor("sex saved", sex::isFinishing);
        assertEquals("female", api.last("app/member/profile/updateGender.htm").params.get("gender"));
        assertEquals("女", text(info, R.id.user_info_sex));
        // The drawer's sex icon is checked by the resource id its drawable was created from, so it
        // must have switched to the women drawable.
        assertEquals(R.drawable.nav_header_women,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.main_nav_header_user_sex)).getDrawable()).getCreatedFromResId());

        click(info, R.id.user_info_birthday_rl);
        ModifyBirthdayActivity birthday = follow(info, ModifyBirthdayActivity.class);
        click(birthday, R.id.modify_birthday_rl);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's starting date is taken from the saved birthday, not from today's date.
        assertEquals(2018, picker.getDatePicker().getYear()); // starts from the saved 2018-1-1
        // DatePicker months are zero-based, so month 4 is May. The date 2012, 4, 9 is therefore
        // shown and sent as "2012-5-9", with no zero padding.
        picker.updateDate(2012, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2012-5-9", text(birthday, R.id.modify_birthday_tv));
        clickRight(birthday);
        waitForCall("app/member/profile/updateBirthday.htm");
        waitFor("birthday saved", birthday::isFinishing);
        assertEquals("2012-5-9", api.last("app/member/profile/updateBirthday.htm").params.get("birthday"));
        assertEquals("2012-5-9", text(info, R.id.user_info_birthday));

        // logged in again, the drawer and the screen show the changed member
        MainActivity relogged = login();
        // These values come from a fresh MainActivity, so the three edits must have been saved and
        // not just held by the earlier views.
        assertEquals("明明", text(relogged, R.id.main_nav_header_user_name));
        UserInfoActivity again = openUserInfo(relogged);
        assertEquals("明明", text(again, R.id.user_info_name));
        assertEquals("女", text(again, R.id.user_info_sex));
        assertEquals("2012-5-9", text(again, R.id.user_info_birthday));
    }

    @Test
    public void anEmptyNameIsNotSentAndARefusedNameKeepsTheOldOne() {
        MainActivity main = login();
        UserInfoActivity info = openUserInfo(main);
        click(info, R.id.user_info_name_rl);
        ModifyNameActivity name = follow(info, ModifyNameActivity.class);
        // The error line starts hidden and only appears after the server refuses a name.
        assertEquals(android.view.View.GONE, name.findViewById(R.id.modify_name_error).getVisibility());
        type(name, R.id.modify_name_et, "");
        clickRight(name);
        assertEquals("昵称不能为空！", toast());
        // A null last call means no updateNickname request was recorded: the empty name is stopped
        // in the app before any request.
        assertNull(api.last("app/member/profile/updateNickname.htm"));

        // A reply with code 1 stands for a refusal, and its errmsg is what the app is expected to
        // show both as a toast and in the error line.
        api.setReply("app/member/profile/updateNickname.htm", "{\"code\":1,\"errmsg\":\"昵称含有敏感词\",\"data\":null}");
        type(name, R.id.modify_name_et, "坏名字");
        clickRight(name);
        waitForCall("app/member/profile/updateNickname.htm");
        waitFor("refusal", () -> "昵称含有敏感词".equals(toast()));
        assertEquals(android.view.View.VISIBLE, name.findViewById(R.id.modify_name_error).getVisibility());
        assertEquals("昵称含有敏感词", text(name, R.id.modify_name_error));
        // On a refusal the edit screen stays open, and the saved nickname and the info screen keep
        // the old value.
        assertFalse(name.isFinishing());
        assertEquals("小明", SPUtil.get("register_login_user_nick_name", ""));
        assertEquals("小明", text(info, R.id.user_info_name));
    }

    @Test
    public void aPickedAvatarIsCroppedToASquareCompressedUploadedAndSaved() throws Exception {
        MainActivity main = login();
        UserInfoActivity info = openUserInfo(main);
        click(info, R.id.user_info_avatar);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        // the system picker hands back a photo larger than the 100 KB left uncompressed
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        // The random pixels are seeded with 7 so every run gives the same image. Noise compresses
        // badly as JPEG, so an 800x600 file ends up well over 100 KB.
        Random random = new Random(7);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x++) image.setRGB(x, y, random.nextInt());
        }
        ImageIO.write(image, "jpg", photo);
        assertTrue(photo.length() > 100 * 1024);

        ImageSelectorActivity selector = open(ImageSelectorActivity.class, pick.intent);
        ShadowActivity.IntentForResult system = shadowOf(selector).getNextStartedActivityForResult();
        // the system offers its picker beside the camera; the user picks
        assertEquals(Intent.ACTION_CHOOSER, system.intent.getAction());
        // The chooser wraps the real GET_CONTENT request in EXTRA_INTENT, so the action is read
        // from that inner intent.
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The picked file's Uri is handed back as if the system picker had returned it. The
        // selector must then finish with RESULT_OK and pass its own result intent on.
        shadowOf(selector).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(selector.isFinishing());
        Intent picked = shadowOf(selector).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());

        // The selector's result is passed to the info screen, which starts the crop, compress and
        // upload chain.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitForCall("app/common/uploadImage.htm");
        StandInApi.Call upload = api.last("app/common/uploadImage.htm");
        assertEquals("defaultImage", upload.params.get("imageType"));
        // the compressed copy of the centred square is sent, not the picked file
        Matcher sent = Pattern.compile("name=\"file\"; filename=\"(luban_[^\"]+)\"").matcher(upload.body);
        assertTrue(sent.find());
        BufferedImage square = ImageIO.read(new File(info.getCacheDir(), "luban/" + sent.group(1)));
        // The centred square of an 800x600 photo takes the shorter side: 600x600, cutting 100 px
        // from the left and from the right.
        assertEquals(600, square.getWidth());
        assertEquals(600, square.getHeight());
        // The whole request body, headers included, is shorter than the original file, so the file
        // part sent must be smaller than the picked photo.
        assertTrue(upload.body.length() < photo.length());
        waitForCall("app/member/profile/updateAvatar.htm");
        waitFor("avatar saved", () -> "修改成功".equals(toast()));
        // the uploaded picture is served at the URL that the upload answered, which is saved
        String avatar = api.last("app/member/profile/updateAvatar.htm").params.get("avatar");
        // ImageIO.read returns null when nothing it can decode comes back, so a non-null result
        // shows the URL actually serves an image.
        assertNotNull(ImageIO.read(new URL(avatar)));
        assertEquals(avatar, SPUtil.get("register_login_user_avatar", ""));
    }
}
