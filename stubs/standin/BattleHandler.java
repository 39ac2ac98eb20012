/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 2: battles against
 * another member's answer record (battle/*) and contest battles against a friend's
 * (funBattleLevel/*), graded with QuizHandler's rule of rightness, and the member's battle records
 * and battle mistakes.
 *
 * Rules, taken from the battle screen:
 * - Each side starts with one blood per question of the opponent's record. A right answer costs
 *   the opponent one, unless the opponent was right too and not slower (the record's memberTime),
 *   when it costs the member one; a wrong answer costs the member one, and the opponent one too
 *   when the opponent was wrong. The battle is won when the member's blood is not below the
 *   opponent's (the screen empties the weaker bar, the opponent's on a tie).
 * - A win earns 5 prestige, experience 5 per right answer and 3 silver; a loss costs 3 prestige and
 *   10 silver. The prestige goes to the member's prestigeValue, the silver to its balance (not below 0).
 * - A battle with wrong answers is listed in the battle mistakes (mistake/battlePage) with them.
 * - A friend's contest records (funBattleLevel/levelRecord) are those of the category asked: a
 *   record is in the category of its level, the contest level of its name (funLevel/levelList).
 *   A contest battle is against the questions of the record asked, with the friend's answers
 *   (funBattleLevel/questionList, its submit); an unknown record is refused.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static standin.QuizHandler.str;

class BattleHandler implements Handler {
    private static final String M = "app/member/";

    /** One member's battle records, their details and the battle mistakes, from the samples first. */
    private static class State {
        final JsonArray records = Store.data(M + "battle/myChallengeRecord.htm").getAsJsonObject().getAsJsonArray("content");
        final JsonArray mistakeRecords = Store.data(M + "mistake/battlePage.htm").getAsJsonObject().getAsJsonArray("content");
        final Map<String, JsonElement> details = new HashMap<>();

        State() {
            for (JsonElement e : records) details.put(str(e, "id"), Store.data(M + "battle/questionDetail.htm"));
            for (JsonElement e : friendRecords()) {
                details.put(str(e, "id"), Store.data(M + "funBattleLevel/questionDetail.htm"));
            }
            for (JsonElement e : mistakeRecords) details.put("mistakes" + str(e, "recordId"), Store.data(M + "mistake/battleDetail.htm"));
        }
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        if (!call.path.startsWith(M)) return null;
        JsonObject member = store.member(call);
        if (member == null) return null;
        State st = store.area("battle:" + str(member, "phone"), State::new);
        switch (call.path.substring(M.length())) {
            case "battle/questionList.htm": {
                JsonArray questions = questions(call.param("id", ""));
                return questions == null ? Store.fail("记录不存在") : Store.ok(questions);
            }
            case "funBattleLevel/levelRecord.htm": {
                JsonArray levels = QuizHandler.having(QuizHandler.contestLevels(), "categoryId", call.param("categoryId", ""));
                JsonArray records = new JsonArray();
                for (JsonElement e : friendRecords()) if (QuizHandler.having(levels, "name", str(e, "name")).size() > 0) records.add(e);
                return QuizHandler.content("content", Store.page(records, call));
            }
            case "funBattleLevel/questionList.htm": {
                JsonArray questions = friendQuestions(call.param("recordId", ""));
                return questions == null ? Store.fail("记录不存在") : Store.ok(questions);
            }
            case "battle/submitQuestion.htm":
            case "funBattleLevel/submitQuestion.htm":
                return submit(call, store, member, st);
            case "battle/questionDetail.htm":
            case "funBattleLevel/questionDetail.htm":
            case "mistake/battleDetail.htm": {
                String id = call.param("recordId", "");
                JsonElement detail = st.details.get(call.path.endsWith("battleDetail.htm") ? "mistakes" + id : id);
                return detail == null ? Store.fail("记录不存在") : Store.ok(detail);
            }
            case "battle/myChallengeRecord.htm":
                return QuizHandler.content("content", Store.page(st.records, call));
            case "mistake/battlePage.htm":
                return QuizHandler.content("content", Store.page(st.mistakeRecords, call));
            default:
                return null;
        }
    }

    private String submit(StandInApi.Call call, Store store, JsonObject member, State st) {
        JsonObject body = call.json().getAsJsonObject();
        String opponentId = str(body, "recordId");
        boolean contest = call.path.contains("funBattleLevel");
        JsonArray theirs = contest ? friendQuestions(opponentId) : questions(opponentId);
        if (theirs == null) return Store.fail("记录不存在");
        QuizHandler.Graded g = new QuizHandler.Graded(body.getAsJsonArray("questions"));
        int mine = theirs.size(), other = theirs.size();
        for (JsonObject sent : g.sent) {
            JsonObject q = QuizHandler.find(theirs, str(sent, "id"));
            boolean otherRight = q != null && q.get("isRight").getAsBoolean();
            int otherTime = q == null ? Integer.MAX_VALUE : q.get("memberTime").getAsInt();
            if (!g.wrong.contains(sent)) {
                if (otherRight && sent.get("time").getAsInt() >= otherTime) mine--;
                else other--;
            } else {
                mine--;
                if (!otherRight) other--;
            }
        }
        boolean won = mine >= other;
        int recordId = store.nextId();
        st.details.put(String.valueOf(recordId), g.detail());
        String prestige = won ? "5" : "-3", silver = won ? "3" : "-10";
        if (member.has("prestigeValue")) {
            member.addProperty("prestigeValue", member.get("prestigeValue").getAsInt() + Integer.parseInt(prestige));
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("silver", silver);
        QuizHandler.earn(member, paid);
        JsonObject reply = new JsonObject();
        reply.addProperty("recordId", recordId);
        reply.addProperty("totalNum", g.total);
        reply.addProperty("rightNumber", g.right);
        reply.addProperty("totalTime", String.valueOf(g.time));
        reply.addProperty("isSuccess", won);
        if (won) {
            reply.addProperty("prestigeValue", prestige);
            reply.addProperty("experienceValue", String.valueOf(5 * g.right));
            reply.addProperty("silver", silver);
        }
        if (contest) return Store.ok(reply);

        JsonObject opponent = opponent(opponentId);
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(recordId));
        for (String k : new String[]{"avatar", "nickname", "bookName", "levelName"}) record.addProperty(k, str(opponent, k));
        record.addProperty("pass", won);
        record.addProperty("time", String.valueOf(g.time));
        record.addProperty("silver", silver);
        record.addProperty("prestigeValue", prestige);
        st.records.add(record);
        QuizHandler.first(st.records);
        if (!g.wrong.isEmpty()) {
            JsonArray wrong = new JsonArray();
            for (JsonObject sent : g.wrong) wrong.add(QuizHandler.mistakeSet(sent, sent.get("time").getAsInt()));
            st.details.put("mistakes" + recordId, wrong);
            JsonObject mistakes = new JsonObject();
            mistakes.addProperty("recordId", String.valueOf(recordId));
            mistakes.addProperty("bookName", str(opponent, "bookName"));
            mistakes.addProperty("time", g.time);
            mistakes.addProperty("rightNumber", g.right);
            mistakes.addProperty("pass", won);
            st.mistakeRecords.add(mistakes);
            QuizHandler.first(st.mistakeRecords);
        }
        return Store.ok(reply);
    }

    /** The friends' contest records that the app offers to battle. */
    private static JsonArray friendRecords() {
        return Store.data(M + "funBattleLevel/levelRecord.htm").getAsJsonObject().getAsJsonArray("content");
    }

    /** The questions of a friend's contest record with the friend's answers; null for no such record. */
    private static JsonArray friendQuestions(String recordId) {
        if (QuizHandler.find(friendRecords(), recordId) == null) return null;
        return QuizHandler.having(Store.data(M + "funBattleLevel/questionList.htm").getAsJsonArray(), "recordId", recordId);
    }

    /** The questions of an opponent's record with the opponent's answers: its own, else the sample's; null for no such record. */
    private static JsonArray questions(String recordId) {
        if (opponent(recordId) == null) return null;
        JsonArray all = Store.data(M + "battle/questionList.htm").getAsJsonArray();
        JsonArray own = QuizHandler.having(all, "recordId", recordId);
        return own.size() > 0 ? own : QuizHandler.having(all, "recordId", "");
    }

    /** The opponent of an answer record that the app offers to battle: avatar, nickname, book and level; or null. */
    private static JsonObject opponent(String recordId) {
        JsonObject found = QuizHandler.find(Store.data(M + "battle/levelRecord.htm").getAsJsonObject().getAsJsonArray("content"), recordId);
        if (found == null) {
            found = QuizHandler.find(Store.data(M + "home/levelRecordList.htm").getAsJsonObject().getAsJsonArray("content"), recordId);
        }
        if (found != null) return found;
        JsonObject friend = Store.data(M + "classesCircle/memberLevelRecord.htm").getAsJsonObject();
        for (JsonElement book : friend.getAsJsonArray("list")) {
            for (JsonElement level : book.getAsJsonObject().getAsJsonArray("bookList")) {
                if (!str(level, "levelId").equals(recordId)) continue;
                JsonObject o = friend.getAsJsonObject("member").deepCopy();
                o.addProperty("bookName", str(book, "bookName"));
                o.addProperty("levelName", str(level, "levelName"));
                return o;
            }
        }
        return null;
    }
}
