/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 4: columns and their
 * articles (subscriptions, collection, comments), events and courses. Friends and teams are in
 * FriendHandler, the classroom and schools in ClassroomHandler; the small helpers that all three
 * use (paging, repeated form fields, dates) are here.
 *
 * Rules:
 * - A column's count is the number of its subscribers: a subscribe adds one, a cancel takes one.
 * - An article's "number" is the number of its comments, "collection" the number of members who
 *   collected it; a collect adds one, a cancel takes one. "flag" is whether the member collected it.
 * - A course's registeredNumber goes up by one with each member who registers; only a course in
 *   progress (listByIng) takes registrations, and a member registers once.
 * - Only an event in progress (activityIngList) takes registrations, once per member; a work is
 *   uploaded only to an event the member registered for. An ended event's result is the sample's
 *   for the first ended event; the others have none published yet.
 * - Lists answer the page pageNumber of pageSize items (1 and 10 when not sent); comments newest first.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommunityHandler implements Handler {
    private static final String P = "app/member/";

    /** The area's state, made from the samples on first use. */
    private static class State {
        final Map<String, JsonObject> columns = new LinkedHashMap<>();
        final List<String> special = new ArrayList<>();
        final Map<String, List<String>> subs = new HashMap<>();
        final Map<String, JsonObject> essays = new LinkedHashMap<>();
        final List<JsonObject> essayPage = objects("column/essayPage.htm", "content");
        final Map<String, List<String>> collected = new HashMap<>();
        final Map<String, Integer> collectors = new HashMap<>();
        final Map<String, List<JsonObject>> comments = new HashMap<>();
        final Map<String, JsonObject> coursesIng = byId(objects("course/listByIng.htm", "content"));
        final Map<String, JsonObject> coursesEnd = byId(objects("course/listByEnd.htm", "content"));
        final Map<String, Map<String, JsonObject>> courseRegs = new HashMap<>();
        final Map<String, JsonObject> eventsIng = byId(objects("activityMessage/activityIngList.htm", null));
        final Map<String, JsonObject> eventsEnd = byId(objects("activityMessage/activityEndList.htm", null));
        final Map<String, Map<String, JsonObject>> eventRegs = new HashMap<>();
        final Map<String, JsonElement> results = new HashMap<>();

        State(Store store) {
            String account = id(store.members.get(0));
            for (String path : new String[]{"column/columnList.htm", "column/mySub.htm", "column/getSpecialColumnList.htm"}) {
                JsonElement data = Store.data(P + path);
                List<JsonObject> lists = new ArrayList<>();
                if (data.isJsonArray()) lists.addAll(objects(data.getAsJsonArray()));
                else for (String key : new String[]{"mySub", "content"}) if (data.getAsJsonObject().has(key)) lists.addAll(objects(data.getAsJsonObject().getAsJsonArray(key)));
                for (JsonObject c : lists) if (!columns.containsKey(id(c))) columns.put(id(c), c);
            }
            for (JsonObject c : objects("column/getSpecialColumnList.htm", null)) special.add(id(c));
            List<String> mine = new ArrayList<>();
            for (JsonObject c : objects("column/columnList.htm", "mySub")) mine.add(id(c));
            for (JsonObject c : objects("column/mySub.htm", "content")) if (!mine.contains(id(c))) mine.add(id(c));
            subs.put(account, mine);

            for (JsonObject e : essayPage) essays.put(id(e), e);
            List<String> kept = new ArrayList<>();
            for (JsonObject e : objects("column/myCollection.htm", "content")) {
                if (!essays.containsKey(id(e))) essays.put(id(e), e);
                kept.add(id(e));
            }
            collected.put(account, kept);

            for (JsonObject e : objects("activityMessage/getMyActivityByIng.htm", null)) register(account, e);
            for (JsonObject e : objects("activityMessage/getMyActivityByEnd.htm", null)) register(account, e);
            results.put(eventsEnd.keySet().iterator().next(), Store.data("app/h5/api/activityResult.htm"));
        }

        private void register(String member, JsonObject event) {
            JsonObject reg = new JsonObject();
            reg.add("registrationTime", event.get("registrationBeginTime"));
            eventRegs.computeIfAbsent(member, k -> new LinkedHashMap<>()).put(id(event), reg);
        }

        /** The comments of an article: the samples' are the first article's, the others start with none. */
        List<JsonObject> comments(String essay) {
            return comments.computeIfAbsent(essay, k -> essay.equals(id(essayPage.get(0)))
                    ? objects("column/commentPage.htm", "content") : new ArrayList<>());
        }

        int collectors(String essay) {
            return collectors.computeIfAbsent(essay, k -> Integer.parseInt(
                    Store.data(P + "column/essayDetail.htm").getAsJsonObject().get("collection").getAsString()));
        }
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        if (call.path.equals("app/h5/api/activityResult.htm")) {
            State s = store.area("community", () -> new State(store));
            String id = call.param("id", "");
            if (!s.eventsEnd.containsKey(id)) return Store.fail(s.eventsIng.containsKey(id) ? "活动还未结束" : "活动不存在");
            return s.results.containsKey(id) ? Store.ok(s.results.get(id)) : Store.fail("结果未公布");
        }
        if (!call.path.startsWith(P)) return null;
        String path = call.path.substring(P.length());
        if (!path.startsWith("column/") && !path.startsWith("course/") && !path.startsWith("activityMessage/")) return null;
        State s = store.area("community", () -> new State(store));
        JsonObject member = store.member(call);
        if (member == null) return null;
        String me = id(member);
        List<String> subs = s.subs.computeIfAbsent(me, k -> new ArrayList<>());
        List<String> collected = s.collected.computeIfAbsent(me, k -> new ArrayList<>());
        Map<String, JsonObject> courseRegs = s.courseRegs.computeIfAbsent(me, k -> new HashMap<>());
        Map<String, JsonObject> eventRegs = s.eventRegs.computeIfAbsent(me, k -> new LinkedHashMap<>());
        String columnId = call.param("columnId", "");
        String essayId = call.param("essayId", "");
        String courseId = call.param("courseId", "");
        String eventId = call.param("activityId", "");

        switch (path) {
            case "column/columnList.htm": {
                List<JsonObject> mine = new ArrayList<>();
                for (String id : subs) mine.add(s.columns.get(id));
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject c : s.columns.values()) if (!subs.contains(id(c))) others.add(c);
                JsonObject data = new JsonObject();
                data.add("mySub", Store.page(mine, call));
                data.add("content", Store.page(others, call));
                return Store.ok(data);
            }
            case "column/mySub.htm": {
                List<JsonObject> mine = new ArrayList<>();
                for (String id : subs) mine.add(s.columns.get(id));
                return Store.ok(content(Store.page(mine, call)));
            }
            case "column/getSpecialColumnList.htm": {
                JsonArray list = new JsonArray();
                for (String id : s.special) list.add(s.columns.get(id));
                return Store.ok(list);
            }
            case "column/subOrNot.htm": {
                JsonObject column = s.columns.get(columnId);
                if (column == null) return Store.fail("专栏不存在");
                boolean on = Boolean.parseBoolean(call.param("state", "false"));
                if (on != subs.contains(columnId)) {
                    if (on) subs.add(columnId);
                    else subs.remove(columnId);
                    column.addProperty("count", String.valueOf(Integer.parseInt(column.get("count").getAsString()) + (on ? 1 : -1)));
                }
                return Store.ok(on ? "订阅成功" : "取消订阅成功");
            }
            case "column/essayPage.htm": {
                if (!s.columns.containsKey(columnId)) return Store.fail("专栏不存在");
                JsonObject data = new JsonObject();
                data.addProperty("sub", subs.contains(columnId));
                data.add("content", Store.page(s.essayPage, call));
                return Store.ok(data);
            }
            case "column/essayDetail.htm": {
                if (!s.essays.containsKey(essayId)) return Store.fail("文章不存在");
                JsonObject data = new JsonObject();
                data.addProperty("number", String.valueOf(s.comments(essayId).size()));
                data.addProperty("collection", String.valueOf(s.collectors(essayId)));
                data.addProperty("flag", collected.contains(essayId));
                return Store.ok(data);
            }
            case "column/collectionOrNot.htm": {
                if (!s.essays.containsKey(essayId)) return Store.fail("文章不存在");
                boolean on = Boolean.parseBoolean(call.param("state", "false"));
                if (on != collected.contains(essayId)) {
                    int count = s.collectors(essayId);
                    if (on) collected.add(0, essayId);
                    else collected.remove(essayId);
                    s.collectors.put(essayId, count + (on ? 1 : -1));
                }
                return Store.ok(on ? "收藏成功" : "取消收藏成功");
            }
            case "column/cancelCollection.htm":
                for (String id : call.values("ids")) {
                    if (collected.remove(id)) s.collectors.put(id, s.collectors(id) - 1);
                }
                return Store.ok("取消收藏成功");
            case "column/myCollection.htm": {
                List<JsonObject> mine = new ArrayList<>();
                for (String id : collected) mine.add(s.essays.get(id));
                return Store.ok(content(Store.page(mine, call)));
            }
            case "column/commentPage.htm":
                if (!s.essays.containsKey(essayId)) return Store.fail("文章不存在");
                return Store.ok(content(Store.page(s.comments(essayId), call)));
            case "column/addComment.htm": {
                if (!s.essays.containsKey(essayId)) return Store.fail("文章不存在");
                JsonObject comment = new JsonObject();
                comment.add("avatar", member.get("avatar"));
                comment.add("username", member.get("nickname"));
                comment.addProperty("content", call.param("content", ""));
                comment.addProperty("createDate", now());
                s.comments(essayId).add(0, comment);
                return Store.ok("评论成功");
            }

            case "course/listByIng.htm":
                return Store.ok(content(Store.page(new ArrayList<>(s.coursesIng.values()), call)));
            case "course/listByEnd.htm":
                return Store.ok(content(Store.page(new ArrayList<>(s.coursesEnd.values()), call)));
            case "course/isRegistration.htm": {
                if (!s.coursesIng.containsKey(courseId) && !s.coursesEnd.containsKey(courseId)) return Store.fail("课程不存在");
                JsonObject reg = courseRegs.get(courseId);
                if (reg == null) reg = Store.data(call.path).getAsJsonObject().getAsJsonObject("courseRegistration");
                JsonObject data = new JsonObject();
                data.add("courseRegistration", reg);
                return Store.ok(data);
            }
            case "course/courseRegistration.htm": {
                JsonObject course = s.coursesIng.get(courseId);
                if (course == null) return Store.fail(s.coursesEnd.containsKey(courseId) ? "课程已结束" : "课程不存在");
                if (courseRegs.containsKey(courseId)) return Store.fail("已报名");
                JsonObject reg = new JsonObject();
                reg.addProperty("id", store.nextId());
                reg.add("memberId", member.get("id"));
                reg.addProperty("registrationTime", now());
                courseRegs.put(courseId, reg);
                course.addProperty("registeredNumber", String.valueOf(Integer.parseInt(course.get("registeredNumber").getAsString()) + 1));
                return Store.ok("报名成功");
            }

            case "activityMessage/activityIngList.htm":
                return Store.ok(list(s.eventsIng.values()));
            case "activityMessage/activityEndList.htm":
                return Store.ok(list(s.eventsEnd.values()));
            case "activityMessage/getMyActivityByIng.htm":
            case "activityMessage/getMyActivityByEnd.htm": {
                Map<String, JsonObject> events = path.endsWith("ByIng.htm") ? s.eventsIng : s.eventsEnd;
                List<JsonObject> mine = new ArrayList<>();
                for (String id : eventRegs.keySet()) if (events.containsKey(id)) mine.add(events.get(id));
                return Store.ok(list(mine));
            }
            case "activityMessage/getActivityById.htm": {
                if (!s.eventsIng.containsKey(eventId) && !s.eventsEnd.containsKey(eventId)) return Store.fail("活动不存在");
                JsonObject data = new JsonObject();
                JsonObject reg = eventRegs.get(eventId);
                data.add("registrationTime", reg == null ? JsonNull.INSTANCE : reg.get("registrationTime"));
                return Store.ok(data);
            }
            case "activityMessage/activityRegistration.htm": {
                if (!s.eventsIng.containsKey(eventId)) return Store.fail(s.eventsEnd.containsKey(eventId) ? "报名已截止" : "活动不存在");
                if (eventRegs.containsKey(eventId)) return Store.fail("已报名");
                JsonObject reg = new JsonObject();
                reg.addProperty("registrationTime", now());
                eventRegs.put(eventId, reg);
                return Store.ok("报名成功");
            }
            case "activityMessage/updateMyIcon.htm": {
                JsonObject reg = eventRegs.get(eventId);
                if (reg == null) return Store.fail(s.eventsIng.containsKey(eventId) ? "请先报名" : "活动不存在");
                reg.addProperty("icon", call.param("icon", ""));
                return Store.ok("上传成功");
            }
            default:
                return null;
        }
    }

    // ---- helpers of the part-4 handlers ----

    static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    /** The objects of a sample's data: the data itself when it is a list, else its list under key. */
    static List<JsonObject> objects(String path, String key) {
        JsonElement data = Store.data(P + path);
        return objects(key == null ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray(key));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static Map<String, JsonObject> byId(List<JsonObject> list) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject o : list) map.put(id(o), o);
        return map;
    }

    static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement e : items) array.add(e);
        return array;
    }

    static JsonObject content(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("content", list);
        return data;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
