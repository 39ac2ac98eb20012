/*
 * Part of the stand-in for the app's backend server (see StandInApi): the one in-memory store.
 * It starts from the sample replies in standin/replies/, which are the server's starting data, and
 * holds the members; each handler keeps its area's state in it. StandInApi.reset() makes a new one.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * Every member: the sample account first. Fields as login answers them, plus phone, password
     * (MD5), the balances of getProfileNumber, and silver, physicalValue and maxPhysicalValue.
     */
    final List<JsonObject> members = new ArrayList<>();
    /** Any area's state that outlives a request, by a name the handler chooses. */
    final Map<String, Object> areas = new HashMap<>();
    /** Pictures served at their own path (uploads, captchas), by path. */
    final Map<String, byte[]> files = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    Store() {
        JsonObject member = data("app/third/login.htm").getAsJsonObject();
        member.addProperty("phone", StandInApi.PHONE);
        member.addProperty("password", StandInApi.md5(StandInApi.PASSWORD));
        JsonObject balances = data("app/member/home/getProfileNumber.htm").getAsJsonObject();
        for (String key : balances.keySet()) member.add(key, balances.get(key));
        JsonObject profile = data("app/member/home/profile.htm").getAsJsonObject().getAsJsonObject("myProfile");
        member.add("physicalValue", profile.get("physicalValue"));
        member.add("maxPhysicalValue", profile.get("maxPhysicalValue"));
        member.addProperty("silver", profile.get("silver").getAsLong());
        members.add(member);
    }

    /** A new id, above every id of the samples. */
    int nextId() {
        return ids.incrementAndGet();
    }

    /** The member whose token came with the request, or null. */
    JsonObject member(StandInApi.Call call) {
        for (JsonObject m : members) {
            if (m.get("token").getAsString().equals(call.token())) return m;
        }
        return null;
    }

    JsonObject memberByPhone(String phone) {
        for (JsonObject m : members) {
            if (m.get("phone").getAsString().equals(phone)) return m;
        }
        return null;
    }

    /** The area's state, made by the factory on first use. */
    @SuppressWarnings("unchecked")
    <T> T area(String name, java.util.function.Supplier<T> factory) {
        synchronized (areas) {
            return (T) areas.computeIfAbsent(name, k -> factory.get());
        }
    }

    /** A fresh copy of the "data" of the path's sample reply, or JsonNull when there is none. */
    static JsonElement data(String path) {
        String json = sample(path);
        if (json == null) return JsonNull.INSTANCE;
        return new JsonParser().parse(json).getAsJsonObject().get("data");
    }

    static String sample(String path) {
        try (InputStream in = Store.class.getResourceAsStream("replies/" + path + ".json")) {
            if (in == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The page of the items that the call asks for: pageNumber from 1, pageSize (10 when not sent). */
    static JsonArray page(Iterable<? extends JsonElement> items, StandInApi.Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (Math.max(1, call.intParam("pageNumber", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        int i = 0;
        for (JsonElement e : items) {
            if (i++ >= from && page.size() < size) page.add(e);
        }
        return page;
    }

    /** A reply with code 0 and this data (a JsonElement, a String or any object Gson can write). */
    static String ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("errmsg", "");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(reply);
    }

    /** A refusal with the message that the app shows. */
    static String fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("errmsg", message);
        reply.add("data", JsonNull.INSTANCE);
        return GSON.toJson(reply);
    }
}
