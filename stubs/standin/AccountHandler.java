/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 1: accounts (the picture
 * captcha, SMS codes, register, login, a forgotten password), the member's profile and uploads.
 */
package standin;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

class AccountHandler implements Handler {
    /*
     * Rules:
     * - The picture captcha is 4 digits drawn in a PNG served at its own URL; its "u" names it.
     *   An SMS code (6 digits) is sent only when the captcha typed matches the one named by "u".
     * - Register and a new password take the last SMS code sent to the phone, once.
     * - Prestige ranks (the rank of getPrestigeValue and the grade of getUserLevel and profile):
     *   a member's rank is the last one whose minimum the prestige reaches; its band ends at the
     *   next rank's minimum (the last band at twice its minimum).
     */
    static final String[] RANKS = {"童生", "秀才", "举人", "进士", "状元"};
    static final int[] RANK_MINS = {0, 100, 300, 600, 1000};

    static final String LOGIN = "app/third/login.htm";
    /** The digits 0-9 as 3x5 dots, row by row from the top-left, the high bit first. */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private static final Random RANDOM = new Random();

    /** The codes issued: captcha by its "u", the last captcha's code, SMS code by phone. */
    static class Codes {
        final Map<String, String> captchas = new HashMap<>();
        String lastCaptcha;
        final Map<String, String> sms = new HashMap<>();
    }

    static Codes codes(Store store) {
        return store.area("account.codes", Codes::new);
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        JsonObject member = store.member(call);
        switch (call.path) {
            case "app/third/captcha.htm":
                return captcha(store);
            case "app/third/phoneCode.htm":
                return phoneCode(call, store);
            case "app/third/register.htm":
                return register(call, store);
            case LOGIN:
                JsonObject m = store.memberByPhone(call.param("phoneNo", ""));
                if (m == null || !m.get("password").getAsString().equalsIgnoreCase(call.param("password", ""))) {
                    return Store.fail("手机号或密码错误");
                }
                return Store.ok(loginFields(m));
            case "app/third/forgetPassword.htm":
                return forgetPassword(call, store);
            case "app/common/uploadImage.htm":
                byte[] file = filePart(call.bytes);
                if (file == null) return Store.fail("请选择图片");
                String path = "upload/" + store.nextId() + ".jpg";
                store.files.put(path, file);
                return Store.ok(System.getProperty("dayuwen.base_url") + path);
            case "app/member/profile/updateNickname.htm":
                return update(member, "nickname", call.param("nickname", ""));
            case "app/member/profile/updateGender.htm":
                return update(member, "gender", call.param("gender", ""));
            case "app/member/profile/updateBirthday.htm":
                return update(member, "birthday", call.param("birthday", ""));
            case "app/member/profile/updateAvatar.htm":
                return update(member, "avatar", call.param("avatar", ""));
            case "app/member/home/getProfileNumber.htm":
                JsonObject numbers = new JsonObject();
                for (String key : new String[]{"ingot", "gold", "goldCoin", "silverCoin"}) numbers.add(key, member.get(key));
                return Store.ok(numbers);
            case "app/member/home/profile.htm":
                return Store.ok(profile(member));
            case "app/member/profile/getKnowledge.htm":
                JsonObject knowledge = Store.data(call.path).getAsJsonObject();
                knowledge.getAsJsonObject("member").addProperty("knowledgeValue", member.get("knowledgeValue").getAsString());
                return Store.ok(knowledge);
            case "app/member/profile/getPrestigeValue.htm":
                return Store.ok(prestige(member));
            case "app/member/profile/getUserLevel.htm":
                JsonObject level = new JsonObject();
                level.addProperty("grade", RANKS[rank(member)]);
                JsonObject reply = new JsonObject();
                reply.add("userLevel", level);
                return Store.ok(reply);
            default:
                return null;
        }
    }

    private static String captcha(Store store) {
        Codes codes = codes(store);
        String u = Integer.toHexString(0x10000000 + RANDOM.nextInt(0x70000000));
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.captchas.put(u, code);
        codes.lastCaptcha = code;
        String path = "captcha/" + u + ".png";
        store.files.put(path, picture(code));
        JsonObject data = new JsonObject();
        data.addProperty("captcha", System.getProperty("dayuwen.base_url") + path);
        data.addProperty("u", u);
        return Store.ok(data);
    }

    private static String phoneCode(StandInApi.Call call, Store store) {
        Codes codes = codes(store);
        String captcha = codes.captchas.get(call.param("u", ""));
        if (captcha == null || !captcha.equals(call.param("captchaCode", ""))) return Store.fail("图片验证码错误");
        codes.sms.put(call.param("phoneNo", ""), String.format("%06d", RANDOM.nextInt(1000000)));
        return Store.ok("验证码已发送");
    }

    /** True when the SMS code is the last one sent to the phone; it is then used up. */
    private static boolean useSmsCode(StandInApi.Call call, Store store) {
        String phone = call.param("phoneNo", "");
        String sent = codes(store).sms.get(phone);
        if (sent == null || !sent.equals(call.param("phoneCode", ""))) return false;
        codes(store).sms.remove(phone);
        return true;
    }

    private static String register(StandInApi.Call call, Store store) {
        String phone = call.param("phoneNo", "");
        if (store.memberByPhone(phone) != null) return Store.fail("该手机号已注册");
        if (!useSmsCode(call, store)) return Store.fail("短信验证码错误");
        // the login fields and balances of the samples, then the new member's own values
        JsonObject m = Store.data(LOGIN).getAsJsonObject();
        JsonObject first = store.members.get(0);
        for (String key : new String[]{"goldCoin", "silverCoin", "physicalValue", "maxPhysicalValue"}) m.add(key, first.get(key));
        m.addProperty("id", store.nextId());
        m.addProperty("nickname", phone);
        m.addProperty("token", "token-" + phone);
        m.addProperty("vip", "0");
        for (String key : new String[]{"badgeNumber", "knowledgeValue", "prestigeValue", "ingot", "gold", "silver"}) m.addProperty(key, 0);
        m.addProperty("phone", phone);
        m.addProperty("password", call.param("password", ""));
        store.members.add(m);
        return Store.ok(loginFields(m));
    }

    private static String forgetPassword(StandInApi.Call call, Store store) {
        JsonObject m = store.memberByPhone(call.param("phoneNo", ""));
        if (m == null) return Store.fail("该手机号未注册");
        if (!useSmsCode(call, store)) return Store.fail("短信验证码错误");
        if (!call.param("password", "").equals(call.param("rPassword", ""))) return Store.fail("两次密码不一致");
        m.addProperty("password", call.param("password", ""));
        return Store.ok("密码重置成功");
    }

    /** The member's fields that the login reply holds (those of the sample reply). */
    static JsonObject loginFields(JsonObject member) {
        JsonObject user = new JsonObject();
        for (String key : Store.data(LOGIN).getAsJsonObject().keySet()) user.add(key, member.get(key));
        return user;
    }

    private static String update(JsonObject member, String field, String value) {
        member.addProperty(field, value);
        return Store.ok("修改成功");
    }

    private static JsonObject profile(JsonObject member) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"avatar", "gender", "knowledgeValue", "id", "prestigeValue", "nickname", "silver", "gold", "ingot", "vip"}) {
            p.addProperty(key, member.get(key).getAsString());
        }
        p.addProperty("grade", RANKS[rank(member)]);
        p.add("physicalValue", member.get("physicalValue"));
        p.add("maxPhysicalValue", member.get("maxPhysicalValue"));
        JsonObject reply = new JsonObject();
        reply.add("myProfile", p);
        return reply;
    }

    static int rank(JsonObject member) {
        int prestige = member.get("prestigeValue").getAsInt();
        int r = 0;
        while (r + 1 < RANK_MINS.length && prestige >= RANK_MINS[r + 1]) r++;
        return r;
    }

    private static JsonObject prestige(JsonObject member) {
        int r = rank(member);
        JsonObject rank = new JsonObject();
        rank.addProperty("icon", "");
        rank.addProperty("name", RANKS[r]);
        rank.addProperty("min", String.valueOf(RANK_MINS[r]));
        rank.addProperty("max", String.valueOf(r + 1 < RANK_MINS.length ? RANK_MINS[r + 1] : RANK_MINS[r] * 2));
        JsonObject value = new JsonObject();
        value.addProperty("prestigeValue", member.get("prestigeValue").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("member", value);
        reply.add("rank", rank);
        return reply;
    }

    /** The bytes of the part named "file" of a multipart body, or null. */
    private static byte[] filePart(byte[] body) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int part = s.indexOf("name=\"file\"");
        if (part < 0 || !s.startsWith("--")) return null;
        String boundary = "\r\n" + s.substring(0, s.indexOf("\r\n"));
        int start = s.indexOf("\r\n\r\n", part) + 4;
        int end = s.indexOf(boundary, start);
        return start < 4 || end < 0 ? null : Arrays.copyOfRange(body, start, end);
    }

    /** A PNG of the digits, 6 pixels to a dot, dark on white. */
    private static byte[] picture(String code) {
        int scale = 6;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int dx = x / scale - 1, dy = y / scale - 1, digit = dx / 4, col = dx % 4;
                boolean dot = dx >= 0 && digit < code.length() && col < 3 && dy >= 0 && dy < 5
                        && (DIGITS[code.charAt(digit) - '0'] >> (14 - dy * 3 - col) & 1) == 1;
                image.setRGB(x, y, dot ? 0x203060 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
