/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 3: the mall's goods, the
 * cart, orders and the goods a member holds. Not the real server: its rules, from what the mall,
 * cart and confirm screens show and send, are these:
 * - The goods are those of goods/goodsList's sample; a held prop's name comes from it or from
 *   home/ownGoods's sample. The member's props are the JsonObject "goods" on the member, goodsId
 *   -> count (QuizHandler.goods: for the sample member it starts from the props samples).
 * - A cart line is goods x quantity; adding goods that the cart holds adds to its quantity. A new
 *   line is selected.
 * - The totals per currency (silver, gold, ingot: the goods' priceType) are the sum of price x
 *   quantity over the selected lines.
 * - "Buy now" chooses one line of its own (the goods x number) until the cart is opened again;
 *   otherwise the chosen lines are the selected lines. An order of the chosen lines takes their
 *   totals from the balances silver, gold and ingot of the member, or is refused with the message of
 *   the first balance short (ingot, gold, silver); it adds the goods to the member's props, removes
 *   the lines from the cart, and is listed first in my orders.
 * - Energy goods can be bought up to the maxBuyEnergy of the member's VIP level (app/vip/list's
 *   sample) a day: getGoodsNumber answers the number bought today and the number left (maxNumber).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MallHandler implements Handler {
    private static final String PATH = "app/member/";

    /** One member's cart, chosen "buy now" line, orders and the energy goods bought today. */
    static class Mine {
        final List<JsonObject> cart = new ArrayList<>();
        JsonObject now;
        JsonArray orders = new JsonArray();
        String boughtOn = "";
        final Map<String, Integer> boughtToday = new HashMap<>();
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        if (!call.path.startsWith(PATH)) return null;
        String path = call.path.substring(PATH.length());
        JsonObject member = store.member(call);
        if (member == null || !path.matches("(goods/goods|cart/|order/|home/ownGoods).*")) return null;
        Map<String, JsonObject> goods = goods(store);
        Mine mine = mine(store, member);
        String goodsId = call.param("goodsId", "");
        switch (path) {
            case "goods/goodsList.htm": {
                JsonArray list = new JsonArray();
                for (JsonObject g : goods.values()) {
                    if (g.has("price") && (!call.params.containsKey("type") || g.get("type").getAsString().equals(call.params.get("type")))) list.add(g);
                }
                return Store.ok(list);
            }
            case "goods/goodsDetails.htm":
                return goods.containsKey(goodsId) && goods.get(goodsId).has("price") ? Store.ok(goods.get(goodsId)) : Store.fail("商品不存在");
            case "order/getGoodsNumber.htm": {
                if (!goods.containsKey(goodsId)) return Store.fail("商品不存在");
                JsonObject number = new JsonObject();
                number.addProperty("number", bought(mine, goodsId));
                number.addProperty("maxNumber", Math.max(0, limit(member) - bought(mine, goodsId)));
                return Store.ok(number);
            }
            case "cart/addToCart.htm": {
                if (!goods.containsKey(goodsId) || !goods.get(goodsId).has("price")) return Store.fail("商品不存在");
                JsonObject line = lineOf(mine, goodsId);
                if (line == null) {
                    line = line(store.nextId(), goodsId, 0);
                    mine.cart.add(line);
                }
                line.addProperty("quantity", line.get("quantity").getAsInt() + Math.max(1, call.intParam("number", 1)));
                return Store.ok("加入购物车成功");
            }
            case "cart/buyNow.htm":
                if (!goods.containsKey(goodsId) || !goods.get(goodsId).has("price")) return Store.fail("商品不存在");
                mine.now = line(0, goodsId, Math.max(1, call.intParam("number", 1)));
                return Store.ok("操作成功");
            case "cart/select.htm":
            case "cart/cancelSelect.htm":
            case "cart/updateQuantity.htm":
            case "cart/removeCartItem.htm": {
                JsonObject line = null;
                for (JsonObject l : mine.cart) {
                    if (l.get("id").getAsString().equals(call.param("cartItemId", ""))) line = l;
                }
                if (line == null) return Store.fail("购物车中没有该商品");
                if (path.equals("cart/removeCartItem.htm")) mine.cart.remove(line);
                else if (path.equals("cart/updateQuantity.htm")) line.addProperty("quantity", Math.max(1, call.intParam("quantity", 1)));
                else line.addProperty("isSelected", path.equals("cart/select.htm") ? "true" : "false");
                return Store.ok(totals(goods, selected(mine.cart)));
            }
            case "cart/allSelect.htm":
            case "cart/allNotSelect.htm":
                for (JsonObject l : mine.cart) l.addProperty("isSelected", path.equals("cart/allSelect.htm") ? "true" : "false");
                return Store.ok(totals(goods, selected(mine.cart)));
            case "cart/cart.htm":
                mine.now = null;
                return Store.ok(cart(goods, mine.cart, selected(mine.cart)));
            case "cart/toPay.htm": {
                List<JsonObject> chosen = chosen(mine);
                return Store.ok(cart(goods, chosen, chosen));
            }
            case "order/create.htm":
                return order(member, goods, mine);
            case "order/getMemberOrderItem.htm":
                return Store.ok(mine.orders);
            case "home/ownGoods.htm": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> held : QuizHandler.goods(member).entrySet()) {
                    JsonObject g = goods.get(held.getKey());
                    if (g == null || held.getValue().getAsInt() <= 0) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("goodsId", held.getKey());
                    item.add("goodsName", g.get("name"));
                    item.add("image", g.get("image"));
                    item.add("introduce", g.get("introduce"));
                    item.add("sum", held.getValue());
                    item.add("scope", g.get("scope"));
                    item.add("type", g.get("type"));
                    list.add(item);
                }
                return Store.ok(list);
            }
            default:
                return null;
        }
    }

    private static String order(JsonObject member, Map<String, JsonObject> goods, Mine mine) {
        List<JsonObject> chosen = chosen(mine);
        if (chosen.isEmpty()) return Store.fail("请选择商品");
        for (JsonObject l : chosen) {
            String id = l.get("goodsId").getAsString();
            if ("energy".equals(goods.get(id).get("type").getAsString())
                    && bought(mine, id) + l.get("quantity").getAsInt() > limit(member)) return Store.fail("已达到当日最大购买量");
        }
        JsonObject totals = totals(goods, chosen);
        if (balance(member, "ingot") < totals.get("ingotTotal").getAsLong()) return Store.fail("您的元宝不足，可充值后再进行购买");
        if (balance(member, "gold") < totals.get("goldTotal").getAsLong()) return Store.fail("您的金币不足，可充值后再进行购买！");
        if (balance(member, "silver") < totals.get("silverTotal").getAsLong()) return Store.fail("您的银币不足，可充值后再进行购买！");
        addBalance(member, "ingot", -totals.get("ingotTotal").getAsLong());
        addBalance(member, "gold", -totals.get("goldTotal").getAsLong());
        addBalance(member, "silver", -totals.get("silverTotal").getAsLong());
        JsonArray items = new JsonArray();
        for (JsonObject l : chosen) {
            String id = l.get("goodsId").getAsString();
            int quantity = l.get("quantity").getAsInt();
            addGoods(member, id, quantity);
            mine.boughtToday.put(id, bought(mine, id) + quantity);
            JsonObject item = new JsonObject();
            item.add("goodsImage", goods.get(id).get("image"));
            item.add("name", goods.get(id).get("name"));
            item.addProperty("quantity", quantity);
            items.add(item);
        }
        if (mine.now != null) mine.now = null;
        else mine.cart.removeAll(chosen);
        JsonObject order = new JsonObject();
        order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.0").format(new Date()));
        order.add("orderList", items);
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(mine.orders);
        mine.orders = orders;
        return Store.ok("购买成功");
    }

    private static List<JsonObject> chosen(Mine mine) {
        List<JsonObject> chosen = new ArrayList<>();
        if (mine.now != null) chosen.add(mine.now);
        else chosen.addAll(selected(mine.cart));
        return chosen;
    }

    private static List<JsonObject> selected(List<JsonObject> lines) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject l : lines) {
            if ("true".equals(l.get("isSelected").getAsString())) selected.add(l);
        }
        return selected;
    }

    /** The totals per currency of the lines: price x quantity summed by priceType. */
    private static JsonObject totals(Map<String, JsonObject> goods, List<JsonObject> lines) {
        long silver = 0, gold = 0, ingot = 0;
        for (JsonObject l : lines) {
            JsonObject g = goods.get(l.get("goodsId").getAsString());
            long cost = g.get("price").getAsLong() * l.get("quantity").getAsInt();
            String type = g.get("priceType").getAsString();
            if (type.equalsIgnoreCase("silver")) silver += cost;
            else if (type.equalsIgnoreCase("gold")) gold += cost;
            else ingot += cost;
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("silverTotal", silver);
        totals.addProperty("goldTotal", gold);
        totals.addProperty("ingotTotal", ingot);
        return totals;
    }

    /** The cart as the app reads it: the lines with their goods, and the totals of the counted lines. */
    private static JsonObject cart(Map<String, JsonObject> goods, List<JsonObject> lines, List<JsonObject> counted) {
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject g = goods.get(l.get("goodsId").getAsString());
            JsonObject shown = new JsonObject();
            for (String key : new String[] {"name", "image", "price", "priceType"}) shown.add(key, g.get(key));
            JsonObject item = new JsonObject();
            item.add("id", l.get("id"));
            item.add("isSelected", l.get("isSelected"));
            item.addProperty("quantity", l.get("quantity").getAsString());
            item.add("goods", shown);
            items.add(item);
        }
        JsonObject cart = totals(goods, counted);
        JsonObject inner = new JsonObject();
        inner.add("cartItem", items);
        cart.add("cart", inner);
        return cart;
    }

    private static JsonObject line(int id, String goodsId, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(id));
        line.addProperty("goodsId", goodsId);
        line.addProperty("quantity", quantity);
        line.addProperty("isSelected", "true");
        return line;
    }

    private static JsonObject lineOf(Mine mine, String goodsId) {
        for (JsonObject l : mine.cart) {
            if (l.get("goodsId").getAsString().equals(goodsId)) return l;
        }
        return null;
    }

    private static int bought(Mine mine, String goodsId) {
        String today = LocalDate.now().toString();
        if (!today.equals(mine.boughtOn)) {
            mine.boughtOn = today;
            mine.boughtToday.clear();
        }
        return mine.boughtToday.getOrDefault(goodsId, 0);
    }

    /** The energy goods that the member's VIP level may buy a day. */
    private static int limit(JsonObject member) {
        String vip = member.has("vip") ? member.get("vip").getAsString() : "1";
        for (JsonElement level : Store.data("app/vip/list.htm").getAsJsonObject().getAsJsonArray("vips")) {
            if (level.getAsJsonObject().get("id").getAsString().equals(vip)) return level.getAsJsonObject().get("maxBuyEnergy").getAsInt();
        }
        return 0;
    }

    /** Every goods by id: the mall's (with a price) and the props of home/ownGoods's sample. */
    static Map<String, JsonObject> goods(Store store) {
        return store.area("mall.goods", () -> {
            Map<String, JsonObject> goods = new LinkedHashMap<>();
            for (JsonElement e : Store.data(PATH + "goods/goodsList.htm").getAsJsonArray()) {
                goods.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
            for (JsonElement e : Store.data(PATH + "home/ownGoods.htm").getAsJsonArray()) {
                JsonObject prop = e.getAsJsonObject();
                JsonObject g = new JsonObject();
                g.add("id", prop.get("goodsId"));
                g.add("name", prop.get("goodsName"));
                for (String key : new String[] {"image", "introduce", "scope", "type"}) g.add(key, prop.get(key));
                goods.putIfAbsent(prop.get("goodsId").getAsString(), g);
            }
            return goods;
        });
    }

    /** The id of the goods of that name, or null. */
    static String goodsNamed(Store store, String name) {
        for (JsonObject g : goods(store).values()) {
            if (g.get("name").getAsString().equals(name)) return g.get("id").getAsString();
        }
        return null;
    }

    private static Mine mine(Store store, JsonObject member) {
        Map<String, Mine> all = store.area("mall.mine", HashMap::new);
        String phone = member.get("phone").getAsString();
        if (!all.containsKey(phone)) {
            Mine mine = new Mine();
            if (StandInApi.PHONE.equals(phone)) {
                for (JsonElement e : Store.data(PATH + "cart/cart.htm").getAsJsonObject().getAsJsonObject("cart").getAsJsonArray("cartItem")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject line = line(item.get("id").getAsInt(), goodsNamed(store, item.getAsJsonObject("goods").get("name").getAsString()),
                            item.get("quantity").getAsInt());
                    line.add("isSelected", item.get("isSelected"));
                    mine.cart.add(line);
                }
                mine.orders = Store.data(PATH + "order/getMemberOrderItem.htm").getAsJsonArray();
            }
            all.put(phone, mine);
        }
        return all.get(phone);
    }

    /** The member's props, goodsId -> count. */

    static int count(JsonObject member, String goodsId) {
        JsonObject held = QuizHandler.goods(member);
        return held.has(goodsId) ? held.get(goodsId).getAsInt() : 0;
    }

    static void addGoods(JsonObject member, String goodsId, int n) {
        QuizHandler.goods(member).addProperty(goodsId, count(member, goodsId) + n);
    }

    /** A balance of the member (Store sets ingot, gold and silver). */
    static long balance(JsonObject member, String name) {
        return member.has(name) ? member.get(name).getAsLong() : 0;
    }

    static void addBalance(JsonObject member, String name, long n) {
        member.addProperty(name, balance(member, name) + n);
    }
}
