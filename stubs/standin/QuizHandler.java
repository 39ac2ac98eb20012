/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 2: reading books and
 * their levels, the level quiz and unit exam, knowledge-contest levels, the daily question, the
 * mistakes book and the member's props. It grades what the app sends against the stand-in's own
 * questions and keeps each member's stars, records and mistakes. Battles: BattleHandler; national
 * studies: NationalStudiesHandler (both grade with the helpers here).
 *
 * Rules, taken from what the screens show:
 * - An answer is right when its letters are the right options of the stand-in's question, in any
 *   order; a question that the stand-in does not hold counts by the isRight that the app sends.
 * - A quiz (reading level, unit exam, contest level) of n questions with r right: 5 stars when all
 *   are right, 4 from 80%, 3 from 60%; fewer is 0 stars, a failure (闯关失败). A boss level needs 24
 *   right (all of them when it has fewer), as its failure screen says.
 *   A pass earns knowledge 5 and experience 10 per right answer, silver 6 per star and 1 gold for
 *   5 stars; a failure earns nothing. The knowledge is added to the member's knowledgeValue, and a
 *   contest level's to its category's 积分 (funLevel/total).
 * - The silver and gold that a reply gives go to the member's balances (earn). Unlocking a book
 *   takes the silver that the app sends from the balance, and is refused when it is short.
 * - A level's stars are its best; the first level without stars is the open one (the level map).
 *   A contest level once passed stays passed.
 * - Each wrong answer of a reading level or unit exam goes into the member's mistakes for the
 *   level's book; in a mistakes run a right answer takes the question out, a wrong one stays.
 *   A mistakes run succeeds when all are right: experience 5 and silver 10 per right answer, 1 gold.
 * - The daily question passes when answered right: knowledge 5, experience 20, silver 10, gold 2,
 *   3 stars; answered (right or wrong) it is done for the day (dailyProblem/isDailyProblem).
 * - Props: each use takes one of the member's; with none left the use is refused (<name>数量不足).
 *   The member's props: goods(member). A stamina prop adds 20 to physicalValue, not above
 *   maxPhysicalValue; with stamina full it is refused (体力已满) and the prop is kept.
 * - A book is unlocked (goods/bookIsLockBymemberId) when the sample's state says so, when it is in
 *   the member's library (myLibreary), or once book/lockBook has unlocked it.
 * - Times are the seconds sent for each question, summed.
 * - Leader boards: the member's own entry (memberLB, memberBLB, memberCategoryLeader, memberPlatform)
 *   is its nickname and avatar with its figure: its knowledgeValue on the reading board; on a book's
 *   board the knowledge that its levels and unit exams of that book earned; on a category's board
 *   the category's 积分 (funLevel/total's count); on the platform board the sum over categories.
 *   Its place (leader; funLevel/total's rank is the category board's) is one more than the number of
 *   the board's sample entries with a higher figure. A board's list is its sample entries and the
 *   member at that place, by figure from the highest.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class QuizHandler implements Handler {
    private static final String M = "app/member/";
    private static final List<String> LEVEL_PROPS = Arrays.asList("3", "4", "5", "6", "12");
    private static final List<String> BATTLE_PROPS = Arrays.asList("3", "4", "12");
    /** The member's own entries on the leader boards, and the boards in the same order. */
    private static final List<String> OWN = Arrays.asList("book/memberLB.htm", "book/memberBLB.htm",
            "category/memberCategoryLeader.htm", "category/memberPlatform.htm");
    private static final List<String> BOARDS = Arrays.asList("book/leaderboard.htm", "book/bookLeaderboard.htm",
            "category/categoryLeader.htm", "category/platformLeader.htm");
    private static Map<String, JsonObject> bank;

    /** One member's reading and quiz state, from the samples first. */
    private static class State {
        final Map<String, Integer> stars = new HashMap<>();
        final Set<String> unlocked = new HashSet<>();
        final Set<String> passed = new HashSet<>();
        final Map<String, Integer> earned = new HashMap<>();
        /** Book id to the knowledge that its levels and unit exams earned. */
        final Map<String, Integer> bookKnowledge = new HashMap<>();
        final JsonArray levelRecords = Store.data(M + "level/myLevelRecordPage.htm").getAsJsonObject().getAsJsonArray("content");
        final JsonArray contestRecords = Store.data(M + "funLevel/levelRecord.htm").getAsJsonObject().getAsJsonArray("content");
        final Map<String, JsonObject> details = new HashMap<>();
        /** Book id to its mistakes: question id to the question with the member's answer and time. */
        final Map<String, Map<String, JsonObject>> mistakes = new LinkedHashMap<>();
        String answeredOn = Store.data(M + "dailyProblem/isDailyProblem.htm").getAsBoolean() ? today() : "";

        State() {
            for (JsonElement e : levels()) stars.put(str(e, "id"), e.getAsJsonObject().get("star").getAsInt());
            for (JsonElement e : books()) if ("1".equals(str(e, "state"))) unlocked.add(str(e, "id"));
            for (JsonElement e : Store.data(M + "library/myLibreary.htm").getAsJsonObject().getAsJsonArray("bookList")) unlocked.add(str(e, "id"));
            for (JsonElement e : contestLevels()) if (e.getAsJsonObject().get("pass").getAsBoolean()) passed.add(str(e, "id"));
            for (JsonElement e : levelRecords) details.put(str(e, "id"), Store.data(M + "level/questionDetail.htm").getAsJsonObject());
            for (JsonElement e : contestRecords) details.put(str(e, "id"), Store.data(M + "funLevel/questionDetail.htm").getAsJsonObject());
            JsonArray answers = Store.data(M + "mistake/mistakeRecord.htm").getAsJsonArray();
            for (JsonElement e : Store.data(M + "mistake/battleMistake.htm").getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject(), sent = new JsonObject();
                sent.add("id", q.get("id"));
                for (JsonElement a : answers) {
                    if (str(a, "title").equals(str(q, "title"))) {
                        sent.add("answer", a.getAsJsonObject().get("answer"));
                        sent.add("time", a.getAsJsonObject().get("time"));
                    }
                }
                mistake(str(q, "bookId"), sent, q.get("dId").getAsInt(), q.get("levelId").getAsInt());
            }
        }

        void mistake(String bookId, JsonObject sent, int dId, int levelId) {
            if (!bank().containsKey(str(sent, "id"))) return;
            JsonObject m = new JsonObject();
            m.add("sent", sent);
            m.addProperty("dId", dId);
            m.addProperty("levelId", levelId);
            if (!mistakes.containsKey(bookId)) mistakes.put(bookId, new LinkedHashMap<>());
            mistakes.get(bookId).put(str(sent, "id"), m);
        }
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        if (!call.path.startsWith(M)) return null;
        JsonObject member = store.member(call);
        if (member == null) return null;
        State st = store.area("quiz:" + str(member, "phone"), State::new);
        switch (call.path.substring(M.length())) {
            case "book/bookPage.htm": {
                JsonArray books = new JsonArray();
                for (JsonElement e : books()) {
                    if (!str(e, "grade").equals(call.param("grade", ""))) continue;
                    JsonObject b = e.getAsJsonObject();
                    b.addProperty("state", st.unlocked.contains(str(b, "id")) ? "1" : "0");
                    books.add(b);
                }
                return content("content", Store.page(books, call));
            }
            case "book/lockBook.htm":
                if (find(books(), call.param("bookId", "")) == null) return Store.fail("书籍不存在");
                // the reading screen's own message for a short balance
                if (MallHandler.balance(member, "silver") < call.intParam("silver", 0)) return Store.fail("\u60a8\u7684\u94f6\u5e01\u4e0d\u8db3");
                MallHandler.addBalance(member, "silver", -call.intParam("silver", 0));
                st.unlocked.add(call.param("bookId", ""));
                return Store.ok("");
            case "level/levelList.htm": {
                if (!unit(call.param("bookUnitId", ""))) return Store.fail("单元不存在");
                JsonArray levels = new JsonArray();
                for (JsonElement e : levels()) {
                    if (!str(e, "bookUnitId").equals(call.param("bookUnitId", ""))) continue;
                    JsonObject l = e.getAsJsonObject();
                    l.addProperty("star", String.valueOf(st.stars.get(str(l, "id"))));
                    levels.add(l);
                }
                return Store.ok(levels);
            }
            case "level/questionList.htm":
                if (find(levels(), call.param("levelId", "")) == null) return Store.fail("关卡不存在");
                return Store.ok(having(Store.data(call.path).getAsJsonArray(), "levelId", call.param("levelId", "")));
            case "level/unitExam.htm":
                if (!unit(call.param("bookUnitId", ""))) return Store.fail("单元不存在");
                return Store.ok(having(Store.data(call.path).getAsJsonArray(), "bookUnitId", call.param("bookUnitId", "")));
            case "level/submitQuestion.htm":
            case "level/submitUnitQuestion.htm":
                return submitLevel(call, store, member, st);
            case "level/myLevelRecordPage.htm":
                return content("content", Store.page(st.levelRecords, call));
            case "level/questionDetail.htm":
            case "funLevel/questionDetail.htm": {
                JsonObject detail = st.details.get(call.param("recordId", ""));
                return detail == null ? Store.fail("记录不存在") : Store.ok(detail);
            }
            case "funLevel/levelList.htm": {
                JsonArray levels = new JsonArray();
                for (JsonElement e : having(contestLevels(), "categoryId", call.param("categoryId", ""))) {
                    e.getAsJsonObject().addProperty("pass", st.passed.contains(str(e, "id")));
                    levels.add(e);
                }
                return content("list", levels);
            }
            case "funLevel/questionList.htm":
                if (find(contestLevels(), call.param("id", "")) == null) return Store.fail("关卡不存在");
                return Store.ok(having(Store.data(call.path).getAsJsonArray(), "levelId", call.param("id", "")));
            case "funLevel/submitQuestion.htm":
                return submitContest(call, store, member, st);
            case "funLevel/levelRecord.htm":
                return content("content", having(st.contestRecords, "categoryId", call.param("categoryId", "")));
            case "funLevel/total.htm": {
                JsonObject total = Store.data(call.path).getAsJsonObject();
                JsonObject mine = mine(2, call, member, st);
                total.addProperty("count", str(mine, "points"));
                total.addProperty("rank", String.valueOf(place(2, mine)));
                return Store.ok(total);
            }
            case "book/memberLB.htm":
            case "book/memberBLB.htm":
            case "category/memberCategoryLeader.htm":
            case "category/memberPlatform.htm": {
                int board = OWN.indexOf(call.path.substring(M.length()));
                JsonObject mine = mine(board, call, member, st), entry = new JsonObject();
                entry.add("member", mine);
                // as the screens read it: a string on the reading boards (Member), a number on the contest ones (MemberPlatform)
                if (board < 2) entry.addProperty("leader", String.valueOf(place(board, mine)));
                else entry.addProperty("leader", place(board, mine));
                return Store.ok(entry);
            }
            case "book/leaderboard.htm":
            case "book/bookLeaderboard.htm":
            case "category/categoryLeader.htm":
            case "category/platformLeader.htm": {
                int board = BOARDS.indexOf(call.path.substring(M.length()));
                JsonObject mine = mine(board, call, member, st);
                List<JsonElement> rows = new ArrayList<>();
                for (JsonElement e : entries(board)) rows.add(e);
                rows.sort((a, b) -> figure(b) - figure(a));
                rows.add(place(board, mine) - 1, mine);
                return content("content", Store.page(rows, call));
            }
            case "dailyProblem/isDailyProblem.htm":
                return Store.ok(st.answeredOn.equals(today()));
            case "dailyProblem/submitQuestion.htm":
                return submitDaily(call, store, st);
            case "mistake/mistakeBook.htm": {
                JsonArray books = new JsonArray();
                int count = 0;
                for (Map.Entry<String, Map<String, JsonObject>> e : st.mistakes.entrySet()) {
                    if (e.getValue().isEmpty()) continue;
                    JsonObject b = new JsonObject();
                    b.addProperty("id", Integer.parseInt(e.getKey()));
                    b.addProperty("name", bookName(e.getKey()));
                    b.addProperty("count", String.valueOf(e.getValue().size()));
                    books.add(b);
                    count += e.getValue().size();
                }
                JsonObject data = new JsonObject();
                data.addProperty("count", String.valueOf(count));
                data.add("mistake", books);
                return Store.ok(data);
            }
            case "mistake/mistakeRecord.htm":
            case "mistake/battleMistake.htm": {
                boolean asQuestions = call.path.endsWith("battleMistake.htm");
                JsonArray list = new JsonArray();
                Map<String, JsonObject> book = st.mistakes.get(call.param("bookId", ""));
                if (book != null) {
                    for (JsonObject m : book.values()) {
                        JsonObject sent = m.getAsJsonObject("sent");
                        list.add(asQuestions ? mistakeQuestion(m) : mistakeSet(sent, sent.has("time") ? sent.get("time").getAsInt() : 0));
                    }
                }
                return Store.ok(list);
            }
            case "mistake/submitQuestion.htm":
                return submitMistakes(call, store, st);
            case "lelevelGoods/myGoods.htm":
                return Store.ok(props(store, member, LEVEL_PROPS));
            case "battle/myGoods.htm":
                return Store.ok(props(store, member, BATTLE_PROPS));
            case "battle/recordGoods.htm":
                return Store.ok(props(store, member, Arrays.asList("9")));
            case "lelevelGoods/useGoods.htm":
            case "lelevelGoods/useUnitGoods.htm": {
                String refused = use(store, member, call.param("goodsId", ""));
                if (refused != null) return Store.fail(refused);
                JsonObject used = new JsonObject();
                if ("5".equals(call.param("type", ""))) used = another(call.param("questionId", ""), call.param("levelId", ""));
                used.addProperty("consumId", String.valueOf(store.nextId()));
                return Store.ok(used);
            }
            case "battle/useGoods.htm":
            case "battle/useNoBuckle.htm":
            case "home/useGoods.htm": {
                boolean stamina = "physical".equals(str(prop(call.param("goodsId", "")), "type"));
                int physical = member.get("physicalValue").getAsInt(), max = member.get("maxPhysicalValue").getAsInt();
                if (stamina && physical >= max) return Store.fail("体力已满");
                String refused = use(store, member, call.param("goodsId", ""));
                if (refused != null) return Store.fail(refused);
                if (call.path.endsWith("useNoBuckle.htm")) return Store.sample(call.path);
                if (stamina) member.addProperty("physicalValue", Math.min(max, physical + 20));
                return Store.ok(stamina ? "使用成功，体力+20" : "使用成功");
            }
            case "goods/bookIsLockBymemberId.htm":
                return Store.ok(st.unlocked.contains(call.param("id", "")));
            default:
                return null;
        }
    }

    private String submitLevel(StandInApi.Call call, Store store, JsonObject member, State st) {
        JsonObject body = call.json().getAsJsonObject();
        boolean unit = call.path.endsWith("submitUnitQuestion.htm");
        JsonObject level = unit ? null : find(levels(), str(body, "levelId"));
        if (!unit && level == null) return Store.fail("关卡不存在");
        Graded g = new Graded(body.getAsJsonArray("questions"));
        int stars = stars(g, !unit && level.get("boss").getAsBoolean());
        String bookId = unit ? str(body, "bookId") : str(level, "bookId");
        int dId = body.has("dId") ? body.get("dId").getAsInt() : 0;
        for (JsonObject wrong : g.wrong) st.mistake(bookId, wrong, dId, unit ? 0 : level.get("id").getAsInt());
        if (!unit) st.stars.merge(str(level, "id"), stars, Math::max);
        JsonObject reply = quizReply(store, member, g, stars);
        if (stars > 0) st.bookKnowledge.merge(bookId, reply.get("knowledgeValue").getAsInt(), Integer::sum);
        st.details.put(str(reply, "recordId"), g.detail());

        JsonObject record = new JsonObject();
        record.addProperty("id", str(reply, "recordId"));
        record.addProperty("bookName", bookName(bookId));
        record.addProperty("levelName", unit ? examName(str(body, "examType")) : str(level, "name"));
        record.addProperty("time", String.valueOf(g.time));
        record.addProperty("pass", stars > 0);
        record.addProperty("totalNumber", g.total);
        record.addProperty("rightNumber", g.right);
        for (String k : new String[]{"star", "knowledgeValue", "experienceValue", "silver", "gold"}) {
            record.addProperty(k, reply.has(k) ? str(reply, k) : "0");
        }
        st.levelRecords.add(record);
        first(st.levelRecords);
        return Store.ok(reply);
    }

    private String submitContest(StandInApi.Call call, Store store, JsonObject member, State st) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject level = find(contestLevels(), str(body, "levelId"));
        if (level == null) return Store.fail("关卡不存在");
        Graded g = new Graded(body.getAsJsonArray("questions"));
        int stars = stars(g, false);
        JsonObject reply = quizReply(store, member, g, stars);
        st.details.put(str(reply, "recordId"), g.detail());
        String category = str(level, "categoryId");
        if (stars > 0) {
            st.passed.add(str(level, "id"));
            st.earned.merge(category, reply.get("knowledgeValue").getAsInt(), Integer::sum);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", str(reply, "recordId"));
        record.addProperty("categoryId", Integer.parseInt(category));
        record.addProperty("levelName", str(level, "name"));
        record.addProperty("time", String.valueOf(g.time));
        record.addProperty("pass", stars > 0);
        record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date()));
        record.addProperty("rightNumber", g.right);
        record.addProperty("totalNumber", g.total);
        st.contestRecords.add(record);
        first(st.contestRecords);
        return Store.ok(reply);
    }

    private String submitDaily(StandInApi.Call call, Store store, State st) {
        Graded g = new Graded(call.json().getAsJsonObject().getAsJsonArray("questions"));
        boolean pass = g.total > 0 && g.right == g.total;
        int recordId = store.nextId();
        st.details.put(String.valueOf(recordId), g.detail());
        st.answeredOn = today();
        JsonObject q = g.total > 0 ? bank().get(str(g.sent.get(0), "id")) : null;
        JsonObject reply = new JsonObject();
        reply.addProperty("explains", q == null ? "" : str(q, "explains"));
        reply.addProperty("recordId", recordId);
        reply.addProperty("totalTime", g.time * 1000);
        reply.addProperty("knowledgeValue", pass ? 5 : 0);
        reply.addProperty("gold", pass ? 2 : 0);
        reply.addProperty("silver", pass ? 10 : 0);
        reply.addProperty("experienceValue", pass ? 20 : 0);
        reply.addProperty("isPass", pass);
        reply.addProperty("star", pass ? 3 : 0);
        reply.addProperty("totalNum", g.total);
        reply.addProperty("rightNum", g.right);
        return Store.ok(earn(store.member(call), reply));
    }

    private String submitMistakes(StandInApi.Call call, Store store, State st) {
        JsonObject body = call.json().getAsJsonObject();
        Map<String, JsonObject> book = st.mistakes.get(str(body, "bookId"));
        if (book == null) return Store.fail("错题不存在");
        Graded g = new Graded(body.getAsJsonArray("questions"));
        for (JsonObject sent : g.sent) {
            JsonObject m = book.get(str(sent, "id"));
            if (g.wrong.contains(sent)) {
                if (m != null) m.add("sent", sent);
            } else {
                book.remove(str(sent, "id"));
            }
        }
        boolean success = g.total > 0 && g.right == g.total;
        int recordId = store.nextId();
        st.details.put(String.valueOf(recordId), g.detail());
        JsonObject reply = new JsonObject();
        reply.addProperty("totalNumber", g.total);
        reply.addProperty("recordId", recordId);
        reply.addProperty("totalTime", g.time);
        reply.addProperty("rightNumber", g.right);
        if (success) {
            reply.addProperty("experience", String.valueOf(5 * g.right));
            reply.addProperty("gold", "1");
            reply.addProperty("silver", String.valueOf(10 * g.right));
        }
        reply.addProperty("success", success);
        return Store.ok(earn(store.member(call), reply));
    }

    /** The stars of a graded quiz by the rules above; 0 is a failure. */
    private static int stars(Graded g, boolean boss) {
        if (g.total == 0 || boss && g.right < Math.min(24, g.total)) return 0;
        if (g.right == g.total) return 5;
        if (g.right * 5 >= g.total * 4) return 4;
        return g.right * 5 >= g.total * 3 ? 3 : 0;
    }

    /** A quiz's reply (SubmitQuestion) with the rewards of a pass, which go to the member's knowledge. */
    private static JsonObject quizReply(Store store, JsonObject member, Graded g, int stars) {
        JsonObject reply = new JsonObject();
        reply.addProperty("totalNum", g.total);
        reply.addProperty("rightNum", g.right);
        reply.addProperty("star", String.valueOf(stars));
        reply.addProperty("isPass", stars > 0);
        reply.addProperty("recordId", store.nextId());
        reply.addProperty("totalTime", String.valueOf(g.time));
        if (stars > 0) {
            reply.addProperty("knowledgeValue", String.valueOf(5 * g.right));
            reply.addProperty("experienceValue", String.valueOf(10 * g.right));
            reply.addProperty("silver", String.valueOf(6 * stars));
            reply.addProperty("gold", stars == 5 ? "1" : "0");
            if (member.has("knowledgeValue")) {
                member.addProperty("knowledgeValue", member.get("knowledgeValue").getAsInt() + 5 * g.right);
            }
        }
        return earn(member, reply);
    }

    /** The member's entry on the board (BOARDS index) by the rules above: nickname, avatar and its figure. */
    private static JsonObject mine(int board, StandInApi.Call call, JsonObject member, State st) {
        int figure;
        if (board == 0) figure = member.has("knowledgeValue") ? member.get("knowledgeValue").getAsInt() : 0;
        else if (board == 1) figure = st.bookKnowledge.getOrDefault(call.param("bookId", ""), 0);
        else figure = points(st, board == 2 ? call.param("categoryId", "") : null);
        JsonObject row = new JsonObject();
        row.addProperty("avatar", str(member, "avatar"));
        row.addProperty("nickname", str(member, "nickname"));
        row.addProperty(board < 2 ? "knowledge" : "points", String.valueOf(figure));
        return row;
    }

    /** A contest category's 积分 as funLevel/total counts it (the sample's count for its category and what was earned there); null: all categories'. */
    private static int points(State st, String category) {
        JsonObject total = Store.data(M + "funLevel/total.htm").getAsJsonObject();
        int points = category == null || str(total, "categoryId").equals(category) ? total.get("count").getAsInt() : 0;
        for (Map.Entry<String, Integer> e : st.earned.entrySet()) if (category == null || e.getKey().equals(category)) points += e.getValue();
        return points;
    }

    /** The member's place on the board: one more than the sample entries with a higher figure. */
    private static int place(int board, JsonObject mine) {
        int place = 1;
        for (JsonElement e : entries(board)) if (figure(e) > figure(mine)) place++;
        return place;
    }

    private static JsonArray entries(int board) {
        return Store.data(M + BOARDS.get(board)).getAsJsonObject().getAsJsonArray("content");
    }

    /** A board entry's figure: its points on the contest boards, its knowledge on the reading ones. */
    private static int figure(JsonElement e) {
        return Integer.parseInt(str(e, e.getAsJsonObject().has("points") ? "points" : "knowledge"));
    }

    /** Adds the silver and gold of a reply to the member's balances, taking none below 0. */
    static JsonObject earn(JsonObject member, JsonObject reply) {
        for (String k : new String[]{"silver", "gold"}) {
            if (reply.has(k)) MallHandler.addBalance(member, k, Math.max(-MallHandler.balance(member, k), reply.get(k).getAsLong()));
        }
        return reply;
    }

    /** The answers of one submit, graded: counts, the time, the wrong ones and the record's detail items. */
    static final class Graded {
        int right;
        int total;
        int time;
        final List<JsonObject> sent = new ArrayList<>();
        final List<JsonObject> wrong = new ArrayList<>();
        final JsonArray items = new JsonArray();

        Graded(JsonArray questions) {
            for (JsonElement e : questions) {
                JsonObject q = e.getAsJsonObject();
                boolean right = right(q);
                if (right) this.right++;
                else wrong.add(q);
                sent.add(q);
                total++;
                time += q.has("time") ? q.get("time").getAsInt() : 0;
                JsonObject item = mistakeSet(q, q.has("time") ? q.get("time").getAsInt() : 0);
                item.addProperty("id", q.get("id").getAsInt());
                item.addProperty("correct", right);
                items.add(item);
            }
        }

        /** The record's detail as the record screens read it (LookRecord, ExaminationRecordDetail). */
        JsonObject detail() {
            JsonObject detail = new JsonObject();
            detail.addProperty("createDate", System.currentTimeMillis());
            detail.addProperty("totalTime", time);
            detail.add("detail", items);
            return detail;
        }
    }

    /** The rule of rightness (see the top). */
    static boolean right(JsonObject sent) {
        JsonObject q = bank().get(str(sent, "id"));
        if (q == null) return sent.has("isRight") && sent.get("isRight").getAsBoolean();
        StringBuilder key = new StringBuilder();
        for (JsonElement o : q.getAsJsonArray("options")) {
            if (o.getAsJsonObject().get("answer").getAsBoolean()) key.append(str(o, "options"));
        }
        return key.length() > 0 && sorted(key.toString()).equals(sorted(str(sent, "answer")));
    }

    private static String sorted(String letters) {
        char[] c = letters.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Every question the stand-in holds, by id, with its options under "options". */
    static synchronized Map<String, JsonObject> bank() {
        if (bank == null) {
            bank = new HashMap<>();
            JsonArray all = new JsonArray();
            for (String p : new String[]{"level/questionList", "funLevel/questionList", "battle/questionList",
                    "funBattleLevel/questionList", "mistake/battleMistake", "nationalStudies/questionList"}) {
                all.addAll(Store.data(M + p + ".htm").getAsJsonArray());
            }
            all.add(Store.data(M + "dailyProblem/question.htm").getAsJsonObject().get("question"));
            for (JsonElement e : all) {
                JsonObject q = e.getAsJsonObject();
                if (!q.has("options")) q.add("options", q.get("optionVos"));
                bank.put(str(q, "id"), q);
            }
        }
        return bank;
    }

    /** A question as the app sent it, shown with the stand-in's title and options (MistakesSet, a record's detail item). */
    static JsonObject mistakeSet(JsonObject sent, int time) {
        JsonObject q = bank().get(str(sent, "id"));
        JsonObject item = new JsonObject();
        item.addProperty("title", q == null ? str(sent, "title") : str(q, "title"));
        item.addProperty("image", q == null ? "" : str(q, "image"));
        item.addProperty("answer", str(sent, "answer"));
        item.addProperty("time", time);
        item.addProperty("explains", q == null ? "" : str(q, "explains"));
        JsonArray options = new JsonArray();
        if (q != null) {
            for (JsonElement e : q.getAsJsonArray("options")) {
                JsonObject o = new JsonObject();
                o.addProperty("options", str(e, "options"));
                o.addProperty("content", str(e, "content"));
                o.addProperty("image", str(e, "image"));
                o.add("answer", e.getAsJsonObject().get("answer"));
                o.add("isAnswer", e.getAsJsonObject().get("answer"));
                options.add(o);
            }
        }
        item.add("options", options);
        return item;
    }

    /** A mistake as a question to answer again (AnswerQuestion). */
    private static JsonObject mistakeQuestion(JsonObject m) {
        JsonObject q = bank().get(str(m.getAsJsonObject("sent"), "id"));
        JsonObject question = new JsonObject();
        for (String k : new String[]{"id", "title", "image", "questionType"}) question.addProperty(k, str(q, k));
        question.add("dId", m.get("dId"));
        question.add("levelId", m.get("levelId"));
        question.addProperty("time", q.has("time") ? q.get("time").getAsInt() : 30);
        question.add("optionVos", q.get("options").deepCopy());
        return question;
    }

    /** For the prop that changes the question: another reading-level question, not the one asked for. */
    private static JsonObject another(String questionId, String levelId) {
        for (JsonElement e : Store.data(M + "level/questionList.htm").getAsJsonArray()) {
            if (!str(e, "id").equals(questionId) && !str(e, "levelId").equals(levelId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /**
     * The member's props, goods id to count: the sample account's filled on first use from the
     * samples of the props lists, a new member's empty.
     */
    static JsonObject goods(JsonObject member) {
        if (!member.has("goods")) {
            JsonObject goods = new JsonObject();
            for (JsonElement e : StandInApi.PHONE.equals(member.get("phone").getAsString()) ? propSamples() : new JsonArray()) {
                if (!goods.has(str(e, "goodsId"))) goods.addProperty(str(e, "goodsId"), e.getAsJsonObject().get("sum").getAsInt());
            }
            member.add("goods", goods);
        }
        return member.getAsJsonObject("goods");
    }

    private static JsonArray propSamples() {
        JsonArray all = new JsonArray();
        for (String p : new String[]{"home/ownGoods", "lelevelGoods/myGoods", "battle/recordGoods"}) {
            all.addAll(Store.data(M + p + ".htm").getAsJsonArray());
        }
        return all;
    }

    /** The name, type and image of a prop, from the first props sample that holds it, or null. */
    private static JsonObject prop(String goodsId) {
        for (JsonElement e : propSamples()) {
            if (str(e, "goodsId").equals(goodsId)) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("name")) p.add("name", p.get("goodsName"));
                return p;
            }
        }
        return null;
    }

    /** The member's props of these types (UseProp), those used up too. */
    private static JsonArray props(Store store, JsonObject member, List<String> types) {
        JsonArray list = new JsonArray();
        JsonObject goods = goods(member);
        for (String id : goods.keySet()) {
            JsonObject p = prop(id);
            if (p == null || !types.contains(str(p, "type"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", id);
            for (String k : new String[]{"type", "name", "image"}) item.addProperty(k, str(p, k));
            item.addProperty("sum", goods.get(id).getAsInt());
            list.add(item);
        }
        return list;
    }

    /** Uses one of the member's props; null when used, else the refusal. */
    private static String use(Store store, JsonObject member, String goodsId) {
        JsonObject goods = goods(member);
        if (!goods.has(goodsId) || goods.get(goodsId).getAsInt() <= 0) {
            JsonObject p = prop(goodsId);
            return (p == null ? "道具" : str(p, "name")) + "数量不足";
        }
        goods.addProperty(goodsId, goods.get(goodsId).getAsInt() - 1);
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static boolean unit(String bookUnitId) {
        return find(Store.data(M + "book/unitList.htm").getAsJsonArray(), bookUnitId) != null;
    }

    private static JsonArray books() {
        return Store.data(M + "book/bookPage.htm").getAsJsonObject().getAsJsonArray("content");
    }

    private static JsonArray levels() {
        return Store.data(M + "level/levelList.htm").getAsJsonArray();
    }

    static JsonArray contestLevels() {
        return Store.data(M + "funLevel/levelList.htm").getAsJsonObject().getAsJsonArray("list");
    }

    /** A book's name: the reading books, then the books of the mistakes sample. */
    private static String bookName(String bookId) {
        JsonObject book = find(books(), bookId);
        if (book != null) return str(book, "bookName");
        book = find(Store.data(M + "mistake/mistakeBook.htm").getAsJsonObject().getAsJsonArray("mistake"), bookId);
        return book == null ? "" : str(book, "name");
    }

    /** A unit exam's name as the level map names it. */
    private static String examName(String examType) {
        int i = Arrays.asList("childTest", "TownshipTest", "meetingTest", "TempleTest").indexOf(examType);
        return i < 0 ? "" : new String[]{"童试", "乡试", "会试", "殿试"}[i];
    }

    static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e, "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray having(JsonArray list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) if (str(e, key).equals(value)) found.add(e);
        return found;
    }

    /** Moves the last item to the front: records are listed newest first. */
    static void first(JsonArray records) {
        JsonElement last = records.remove(records.size() - 1);
        JsonArray rest = new JsonArray();
        rest.add(last);
        rest.addAll(records);
        while (records.size() > 0) records.remove(0);
        records.addAll(rest);
    }

    static String content(String key, JsonArray list) {
        JsonObject data = new JsonObject();
        data.add(key, list);
        return Store.ok(data);
    }

    static String str(JsonElement e, String key) {
        JsonElement v = e == null || !e.isJsonObject() ? null : e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
