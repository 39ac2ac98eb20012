/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 2: national studies
 * (nationalStudies/*): training questions by bank, mock-test papers, their submit graded with
 * QuizHandler's rule of rightness, and the member's exam records and statistics.
 *
 * Rules, taken from the exam's result and record screens:
 * - A paper is worth 100 (总分数), each of its questions the same: the score is 100 × right answers /
 *   questions of the paper (a paper cut short by the clock sends fewer, the rest count as wrong).
 * - A record's rate is its right answers / the paper's questions; the statistics are the highest,
 *   lowest and average score and time of the member's records.
 * - A bank's training questions come in turn, starting again after the last.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static standin.QuizHandler.str;

class NationalStudiesHandler implements Handler {
    private static final String N = "app/member/nationalStudies/";

    /** One member's exam records and details, from the samples first, and the training questions given per bank. */
    private static class State {
        final JsonArray records = Store.data(N + "findMemberRecordList.htm").getAsJsonArray();
        final Map<String, JsonObject> details = new HashMap<>();
        final Map<String, Integer> given = new HashMap<>();

        State() {
            for (JsonElement e : records) {
                details.put(str(e.getAsJsonObject().get("nationalMemberRecord"), "id"), Store.data(N + "findMemberRecordDetail.htm").getAsJsonObject());
            }
        }
    }

    @Override
    public String answer(StandInApi.Call call, Store store) {
        if (!call.path.startsWith(N)) return null;
        JsonObject member = store.member(call);
        if (member == null) return null;
        State st = store.area("nationalStudies:" + str(member, "phone"), State::new);
        switch (call.path.substring(N.length())) {
            case "getQuestion.htm": {
                String bank = call.param("bankId", "");
                JsonArray questions = new JsonArray();
                JsonObject sample = Store.data(call.path).getAsJsonObject();
                if (str(sample, "bankId").equals(bank)) questions.add(sample);
                for (JsonElement e : QuizHandler.having(Store.data(N + "questionList.htm").getAsJsonArray(), "bankId", bank)) {
                    JsonObject q = QuizHandler.mistakeSet(e.getAsJsonObject(), 0);
                    q.addProperty("bankId", Integer.parseInt(bank));
                    q.add("questionType", e.getAsJsonObject().get("questionType"));
                    questions.add(q);
                }
                if (questions.size() == 0) return Store.fail("题库不存在");
                int turn = st.given.getOrDefault(bank, 0);
                st.given.put(bank, turn + 1);
                return Store.ok(questions.get(turn % questions.size()));
            }
            case "questionList.htm": {
                if (paper(call.param("id", "")) == null) return Store.fail("试卷不存在");
                return Store.ok(questions(call.param("id", "")));
            }
            case "submitQuestion.htm":
                return submit(call, store, st);
            case "findMemberRecordList.htm":
                return Store.ok(st.records);
            case "findMemberRecordDetail.htm": {
                JsonObject detail = st.details.get(call.param("memberRecordId", ""));
                return detail == null ? Store.fail("记录不存在") : Store.ok(detail);
            }
            case "getMemberStatistical.htm": {
                double high = 0, low = 0, scores = 0, times = 0;
                long slow = 0, fast = 0;
                for (int i = 0; i < st.records.size(); i++) {
                    JsonObject r = st.records.get(i).getAsJsonObject();
                    double score = 100.0 * r.get("correctNumber").getAsInt() / Math.max(1, r.get("totalNumber").getAsInt());
                    long time = r.getAsJsonObject("nationalMemberRecord").get("memberTime").getAsLong();
                    high = i == 0 ? score : Math.max(high, score);
                    low = i == 0 ? score : Math.min(low, score);
                    slow = i == 0 ? time : Math.max(slow, time);
                    fast = i == 0 ? time : Math.min(fast, time);
                    scores += score;
                    times += time;
                }
                int n = Math.max(1, st.records.size());
                JsonObject stats = new JsonObject();
                stats.addProperty("highestScore", high);
                stats.addProperty("minimumScore", low);
                stats.addProperty("averageScore", scores / n);
                stats.addProperty("averageTime", times / n);
                stats.addProperty("highestTime", slow);
                stats.addProperty("minimumTime", fast);
                return Store.ok(stats);
            }
            default:
                return null;
        }
    }

    private String submit(StandInApi.Call call, Store store, State st) {
        JsonObject body = call.json().getAsJsonObject();
        String paperId = str(body, "examPagerId");
        JsonObject paper = paper(paperId);
        if (paper == null) return Store.fail("试卷不存在");
        QuizHandler.Graded g = new QuizHandler.Graded(body.getAsJsonArray("questions"));
        int total = Math.max(questions(paperId).size(), g.total);
        int recordId = store.nextId();
        st.details.put(String.valueOf(recordId), g.detail());

        JsonObject exam = new JsonObject();
        exam.addProperty("id", recordId);
        exam.addProperty("examPaperTitle", str(paper, "title"));
        exam.addProperty("memberTime", g.time);
        JsonObject record = new JsonObject();
        record.addProperty("correctNumber", g.right);
        record.addProperty("totalNumber", total);
        record.add("nationalMemberRecord", exam);
        st.records.add(record);
        QuizHandler.first(st.records);

        JsonObject reply = new JsonObject();
        reply.addProperty("recordId", recordId);
        reply.addProperty("rightScore", total == 0 ? 0.0 : 100.0 * g.right / total);
        reply.addProperty("totalScore", 100.0);
        return Store.ok(reply);
    }

    private static JsonObject paper(String id) {
        return QuizHandler.find(Store.data(N + "listExamPaper.htm").getAsJsonArray(), id);
    }

    /** The questions of a paper: those that name it. */
    private static JsonArray questions(String paperId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : Store.data(N + "questionList.htm").getAsJsonArray()) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("papers")) {
                if (p.getAsString().equals(paperId)) found.add(e);
            }
        }
        return found;
    }
}
