package com.dalberio.dayuwen_student.util;

import com.google.gson.Gson;

/**
 * Gson conversions for request bodies and replies read by hand.
 */
public class JsonUtil {
    /**
     * One Gson instance is shared by every call; Gson instances can be used from any thread.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
