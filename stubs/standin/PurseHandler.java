/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 3: the balances, the
 * currency exchange, sign-in, the turntable, VIP levels and recharge. Not the real server: its
 * rules, from what the exchange, sign-in, turntable and recharge screens show and send, are these:
 * - The balances are ingot, gold and silver on the member (see MallHandler.balance); goldCoin and
 *   silverCoin are the rates that the exchange screen previews: 1 ingot gives goldCoin gold (state
 *   0), 1 gold gives silverCoin silver (state 1). An exchange of more than the balance is refused.
 * - Sign-in: once a day. Signing takes the slot of signInList at lianXuDay (the consecutive days,
 *   which fall back to 0 after a day without signing or after the last slot) and adds its prize, a
 *   title "name x count": 银币, 金币 and 元宝 are silver, gold and ingot, another name is the goods
 *   of that name. signExperience tells the prize of the slot to sign next.
 * - Turntable: a spin uses up one energy bottle (the held goods 能量瓶) and is refused with none
 *   left; the prize is a cell of turntabl/list drawn with the stand-in's own Random. It adds the
 *   cell's goldNumber, silverNumber, ingotNumber or experienceValueNumber (to the member's
 *   experienceValue) by its type, the goods of its introduction for "goods", and gives the bottle
 *   back for "again".
 * - Recharge stays unpaid: rechargeRecord/pay makes an order of the chosen recharge whose Alipay
 *   address answers a page that says it is not paid, and whose WeChat address answers the pay
 *   parameters of that order. Nothing marks an order paid or adds ingots for a recharge.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class PurseHandler implements Handler {
    private static final String ENERGY_BOTTLE = "能量瓶";
    /** The prize names of the balances, and those balances. */
    private static final String[] COINS = {"金币", "银币", "元宝"};
    private static final String[] BALANCES = {"gold", "silver", "ingot"};
    private static final String ALIPAY = "standin/alipay.htm";
    private static final String WXPAY = "standin/wxpay.htm";

    /** One member's sign-in days and turntable draws. */
    static class Days {
        int totalDay;
        int lianXuDay;
        LocalDate signedOn = LocalDate.MIN;
        final JsonArray draws = new JsonArray();
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        Map<String, JsonObject> orders = store.area("purse.recharges", HashMap::new);
        if (call.path.equals(WXPAY) || call.path.equals(ALIPAY)) {
            JsonObject order = orders.get(call.param("orderId", ""));
            if (order == null) return Store.fail("订单不存在");
            if (call.path.equals(ALIPAY)) {
                return "<html><head><meta charset=\"utf-8\"></head><body><p>订单" + order.get("payOrderId").getAsString()
                        + "（￥" + order.get("money").getAsString() + "）未支付</p></body></html>";
            }
            return wxPay(order, call.param("thirdAppId", ""));
        }
        if (call.path.equals("app/vip/detail.htm")) {
            for (JsonElement level : Store.data("app/vip/list.htm").getAsJsonObject().getAsJsonArray("vips")) {
                if (level.getAsJsonObject().get("id").getAsString().equals(call.param("id", ""))) return Store.ok(level);
            }
            return Store.fail("没有该等级");
        }
        JsonObject member = store.member(call);
        if (member == null || !call.path.startsWith("app/member/")) return null;
        switch (call.path.substring("app/member/".length())) {
            case "coin/exchange.htm": {
                long coin = call.intParam("coin", 0);
                boolean ingots = call.intParam("state", 0) == 0;
                String from = ingots ? "ingot" : "gold";
                if (coin <= 0) return Store.fail("请输入兑换数量");
                if (MallHandler.balance(member, from) < coin) return Store.fail(ingots ? "元宝不足" : "金币不足");
                MallHandler.addBalance(member, from, -coin);
                MallHandler.addBalance(member, ingots ? "gold" : "silver", coin * MallHandler.balance(member, ingots ? "goldCoin" : "silverCoin"));
                return Store.ok("兑换成功");
            }
            case "signin/mine.htm":
                return Store.ok(signIn(days(store, member)));
            case "signin/sign.htm": {
                Days days = days(store, member);
                if (days.signedOn.equals(LocalDate.now())) return Store.fail("今天已经签到过了");
                JsonObject shown = signIn(days);
                JsonArray slots = shown.getAsJsonArray("signInList");
                prize(store, member, slots.get(days.lianXuDay).getAsJsonObject().get("title").getAsString());
                days.totalDay++;
                days.lianXuDay++;
                days.signedOn = LocalDate.now();
                return Store.ok("签到成功");
            }
            case "turntabl/list.htm": {
                JsonObject list = Store.data(call.path).getAsJsonObject();
                list.addProperty("energyNumber", energy(store, member));
                return Store.ok(list);
            }
            case "turntabl/getResult.htm": {
                if (energy(store, member) <= 0) return Store.fail("能量瓶不足");
                String bottle = MallHandler.goodsNamed(store, ENERGY_BOTTLE);
                MallHandler.addGoods(member, bottle, -1);
                JsonArray cells = Store.data("app/member/turntabl/list.htm").getAsJsonObject().getAsJsonArray("turntableBodyList");
                Random random = store.area("purse.random", () -> new Random(12345));
                JsonObject cell = cells.get(random.nextInt(cells.size())).getAsJsonObject();
                String type = cell.get("type").getAsString();
                if (type.equals("goods")) prize(store, member, cell.get("introduction").getAsString().replaceFirst("^获得", ""));
                else if (type.equals("again")) MallHandler.addGoods(member, bottle, 1);
                else if (type.equals("ingot") || type.equals("gold") || type.equals("silver") || type.equals("experienceValue")) {
                    MallHandler.addBalance(member, type, cell.get(type + "Number").getAsLong());
                }
                JsonObject draw = new JsonObject();
                draw.add("id", cell.get("id"));
                draw.add("introduction", cell.get("introduction"));
                days(store, member).draws.add(draw);
                JsonObject result = new JsonObject();
                result.add("id", cell.get("id"));
                result.addProperty("myEnergy", energy(store, member));
                return Store.ok(result);
            }
            case "turntabl/findMessage.htm": {
                JsonObject message = Store.data(call.path).getAsJsonObject();
                message.addProperty("energyNumber", energy(store, member));
                message.add("draws", days(store, member).draws);
                return Store.ok(message);
            }
            case "rechargeRecord/pay.htm": {
                for (JsonElement e : Store.data("app/member/rechargeMessage/list.htm").getAsJsonArray()) {
                    JsonObject recharge = e.getAsJsonObject();
                    if (!recharge.get("id").getAsString().equals(call.param("rechargeId", ""))) continue;
                    int id = store.nextId();
                    String base = call.base;
                    JsonObject order = new JsonObject();
                    order.addProperty("id", String.valueOf(id));
                    order.addProperty("payOrderId", "P" + id);
                    order.addProperty("counterUrl", "");
                    order.addProperty("minipgUrl", "");
                    order.addProperty("wxappUrl", base + WXPAY + "?orderId=P" + id);
                    order.addProperty("aliappUrl", base + ALIPAY + "?orderId=P" + id);
                    JsonObject kept = order.deepCopy();
                    kept.add("money", recharge.get("money"));
                    kept.addProperty("created", System.currentTimeMillis() / 1000);
                    orders.put("P" + id, kept);
                    return Store.ok(order);
                }
                return Store.fail("没有该充值项");
            }
            default:
                return null;
        }
    }

    /** The WeChat pay parameters of the order, as RechargeActivity.toWxPay reads them. */
    private static String wxPay(JsonObject order, String appId) {
        String[][] fields = {{"appid", appId}, {"noncestr", order.get("id").getAsString()}, {"package", "Sign=WXPay"},
                {"partnerid", "1900000109"}, {"prepayid", "wx" + order.get("payOrderId").getAsString()},
                {"timestamp", order.get("created").getAsString()}};
        JsonObject params = new JsonObject();
        StringBuilder signed = new StringBuilder();
        for (String[] f : fields) {
            params.addProperty(f[0], f[1]);
            signed.append(signed.length() == 0 ? "" : "&").append(f[0]).append('=').append(f[1]);
        }
        params.addProperty("sign", StandInApi.md5(signed.toString()).toUpperCase());
        JsonObject reply = new JsonObject();
        reply.add("result", params);
        return Store.GSON.toJson(reply);
    }

    /** signin/mine's sample with the member's days and the prize of the slot to sign next. */
    private static JsonObject signIn(Days days) {
        JsonObject shown = Store.data("app/member/signin/mine.htm").getAsJsonObject();
        JsonArray slots = shown.getAsJsonArray("signInList");
        boolean signed = days.signedOn.equals(LocalDate.now());
        if (days.signedOn.isBefore(LocalDate.now().minusDays(1)) || !signed && days.lianXuDay >= slots.size()) days.lianXuDay = 0;
        shown.addProperty("totalDay", days.totalDay);
        shown.addProperty("lianXuDay", days.lianXuDay);
        String[] next = slots.get(days.lianXuDay % slots.size()).getAsJsonObject().get("title").getAsString().split("x");
        JsonObject prize = new JsonObject();
        JsonArray goods = new JsonArray();
        for (int i = 0; i < COINS.length; i++) prize.addProperty(BALANCES[i], next[0].equals(COINS[i]) ? next[1] : "0");
        if (!Arrays.asList(COINS).contains(next[0])) {
            JsonObject g = new JsonObject();
            g.addProperty("name", next[0]);
            g.addProperty("sum", Integer.parseInt(next[1]));
            goods.add(g);
        }
        prize.add("goods", goods);
        shown.add("signExperience", prize);
        return shown;
    }

    /** Adds a prize titled "name x count" to the member. */
    private static void prize(Store store, JsonObject member, String title) {
        String[] p = title.split("x");
        long n = Long.parseLong(p[1]);
        int coin = Arrays.asList(COINS).indexOf(p[0]);
        if (coin >= 0) MallHandler.addBalance(member, BALANCES[coin], n);
        else if (MallHandler.goodsNamed(store, p[0]) != null) MallHandler.addGoods(member, MallHandler.goodsNamed(store, p[0]), (int) n);
    }

    private static int energy(Store store, JsonObject member) {
        return MallHandler.count(member, MallHandler.goodsNamed(store, ENERGY_BOTTLE));
    }

    private static Days days(Store store, JsonObject member) {
        Map<String, Days> all = store.area("purse.days", HashMap::new);
        String phone = member.get("phone").getAsString();
        if (!all.containsKey(phone)) {
            Days days = new Days();
            if (StandInApi.PHONE.equals(phone)) {
                JsonObject sample = Store.data("app/member/signin/mine.htm").getAsJsonObject();
                days.totalDay = sample.get("totalDay").getAsInt();
                days.lianXuDay = sample.get("lianXuDay").getAsInt();
                days.signedOn = LocalDate.now().minusDays(1);
            }
            all.put(phone, days);
        }
        return all.get(phone);
    }
}
