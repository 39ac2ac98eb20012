/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 1: feedback, messages,
 * search and ads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeHandler implements Handler {
    /*
     * Rules:
     * - Feedback is the member's own, oldest first, a page of pageSize from pageNumber 1; the
     *   sample account starts with the sample feedback.
     * - Messages are for every member: those of the two message samples, by date. getMessage
     *   answers those of the messageType; getMessageList the newest of each type.
     * - Search answers the books, goods and articles whose names hold the keyword, from the
     *   samples that list them (an id listed twice keeps its first name).
     */

    /** Feedback by member id. */
    static Map<String, List<JsonObject>> feedback(Store store) {
        return store.area("home.feedback", () -> {
            Map<String, List<JsonObject>> all = new HashMap<>();
            all.put(store.members.get(0).get("id").getAsString(), CommunityHandler.objects(Store.data("app/member/feedback/list.htm").getAsJsonArray()));
            return all;
        });
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        switch (call.path) {
            case "app/member/feedback/add.htm": {
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JsonObject f = new JsonObject();
                f.addProperty("content", call.param("content", ""));
                f.addProperty("createDate", now);
                f.addProperty("replyContent", "");
                f.addProperty("modifyDate", now);
                mine(store, call).add(f);
                return Store.ok("提交成功");
            }
            case "app/member/feedback/list.htm": {
                return Store.ok(Store.page(mine(store, call), call));
            }
            case "app/member/message/getMessage.htm": {
                JsonArray list = new JsonArray();
                for (JsonObject m : messages()) {
                    if (m.get("messageType").getAsString().equals(call.param("messageType", ""))) list.add(m);
                }
                return Store.ok(list);
            }
            case "app/member/message/getMessageList.htm": {
                Map<String, JsonObject> newest = new LinkedHashMap<>();
                for (JsonObject m : messages()) newest.put(m.get("messageType").getAsString(), m);
                return Store.ok(new ArrayList<>(newest.values()));
            }
            case "app/member/home/search.htm":
                return Store.ok(search(call.param("param", "")));
            case "app/member/ad/adDetails.htm":
                for (JsonObject ad : CommunityHandler.objects(Store.data("app/member/ad/homeAd.htm").getAsJsonArray())) {
                    if (ad.get("id").getAsString().equals(call.param("id", ""))) {
                        ad.remove("image");
                        return Store.ok(ad);
                    }
                }
                return Store.fail("广告不存在");
            default:
                return null;
        }
    }

    private static List<JsonObject> mine(Store store, StandInApi.Call call) {
        return feedback(store).computeIfAbsent(store.member(call).get("id").getAsString(), k -> new ArrayList<>());
    }

    private static List<JsonObject> messages() {
        Map<String, JsonObject> byTitle = new LinkedHashMap<>();
        for (String path : new String[]{"app/member/message/getMessageList.htm", "app/member/message/getMessage.htm"}) {
            for (JsonObject m : CommunityHandler.objects(Store.data(path).getAsJsonArray())) byTitle.putIfAbsent(m.get("title").getAsString(), m);
        }
        List<JsonObject> all = new ArrayList<>(byTitle.values());
        all.sort((a, b) -> a.get("createDate").getAsString().compareTo(b.get("createDate").getAsString()));
        return all;
    }

    private static JsonObject search(String keyword) {
        JsonObject samples = Store.data("app/member/home/search.htm").getAsJsonObject();
        Map<String, String> books = new LinkedHashMap<>(), goods = new LinkedHashMap<>(), essays = new LinkedHashMap<>();
        names(books, Store.data("app/member/library/myLibreary.htm").getAsJsonObject().get("bookList"), "name");
        names(books, Store.data("app/member/book/bookPage.htm").getAsJsonObject().get("content"), "bookName");
        names(books, samples.get("book"), "name");
        names(goods, Store.data("app/member/goods/goodsList.htm"), "name");
        names(goods, samples.get("goods"), "name");
        names(essays, Store.data("app/member/column/essayPage.htm").getAsJsonObject().get("content"), "name");
        names(essays, samples.get("essay"), "name");
        JsonObject found = new JsonObject();
        found.add("book", matching(books, keyword));
        found.add("goods", matching(goods, keyword));
        found.add("essay", matching(essays, keyword));
        return found;
    }

    private static void names(Map<String, String> into, JsonElement items, String nameKey) {
        for (JsonObject item : CommunityHandler.objects(items.getAsJsonArray())) into.putIfAbsent(item.get("id").getAsString(), item.get(nameKey).getAsString());
    }

    private static JsonArray matching(Map<String, String> names, String keyword) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : names.entrySet()) {
            if (!keyword.isEmpty() && e.getValue().contains(keyword)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", e.getKey());
                item.addProperty("name", e.getValue());
                list.add(item);
            }
        }
        return list;
    }
}
