/*
 * Static wrappers over one private SharedPreferences file reached through the application context,
 * looked up again on each call. Reads pick the typed getter from the default value's runtime type,
 * writes pick the typed putter from the value's type, and every write is committed synchronously
 * before the method returns.
 */
package com.dalberio.dayuwen_student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalberio.dayuwen_student.App;

import java.util.Map;

/**
 * SharedPreferences工具
 */

public class SPUtil {
    public static void clear() {
        getEditor().clear().commit();
    }

    public static boolean contains(String key) {
        return App.getContext().getSharedPreferences("dida_open_book_sp", Context.MODE_PRIVATE)
                .contains(key);
    }

    /**
     * For example get("k", 0) boxes to Integer and reads with getInt; a default of an unsupported
     * type, or null, is returned as is without reading, and a stored value whose type differs from
     * the default's makes the typed getter throw ClassCastException.
     */
    public static Object get(String key, Object defValue) {
        SharedPreferences sPreferences = App.getContext()
                .getSharedPreferences("dida_open_book_sp", Context.MODE_PRIVATE);
        if (defValue instanceof Boolean) {
            return sPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sPreferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Integer) {
            return sPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sPreferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof String) {
            return sPreferences.getString(key, (String) defValue);
        }
        return defValue;
    }

    public static Map<String, ?> getAll() {
        return App.getContext().getSharedPreferences("dida_open_book_sp", Context.MODE_PRIVATE)
                .getAll();
    }

    public static SharedPreferences.Editor getEditor() {
        return App.getContext().getSharedPreferences("dida_open_book_sp", Context.MODE_PRIVATE)
                .edit();
    }

    public static void put(String key, Object obj) {
        SharedPreferences.Editor editor = getEditor();
        if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        } else {
            // Anything not matched above is cast to String, so a Double throws ClassCastException,
            // while null goes through putString, which removes the key.
            editor.putString(key, (String) obj);
        }
        editor.commit();
    }

    public static void remove(String key) {
        getEditor().remove(key).commit();
    }
}
