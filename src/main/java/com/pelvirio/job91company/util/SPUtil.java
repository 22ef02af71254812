/*
 * Static access to one private SharedPreferences file. putData picks the typed setter from the
 * value's runtime class and falls back to Gson JSON for anything else. getData reads by the class
 * of the caller's default, so the default decides the type read back. putListData and getListData
 * keep a list as a JSON array and rebuild each element with the class passed in, because the
 * element type is erased at runtime.
 */
package com.pelvirio.job91company.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelvirio.job91company.CompanyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and small saved data, in one SharedPreferences file. Booleans, numbers and
 * strings are stored as such; any other object, lists included, as JSON.
 */
public class SPUtil {
    /**
     * Renaming this points every call at a new, empty file.
     */
    private static final String FILE_NAME = "app_data";
    private static final Gson GSON = new Gson();

    /**
     * Android caches SharedPreferences per name, so looking it up on each call does not reopen the
     * file.
     */
    private static SharedPreferences prefs() {
        return CompanyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Removing the key makes a later getData return the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Lists, beans and also Double or Short values land here, since only Boolean, Integer,
            // Long, Float and String are matched above.
            editor.putString(key, GSON.toJson(value));
        }
        // apply writes to disk in the background; later reads in this process already see the new
        // value.
        editor.apply();
    }

    /**
     * The value stored under key, read as the type of defaultValue; defaultValue itself when
     * nothing is stored or the stored value cannot be read as that type.
     */
    public static Object getData(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        // Checked first so a missing key returns the default in every branch, including the JSON
        // one.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof String || defaultValue == null) {
                return sp.getString(key, (String) defaultValue);
            } else {
                // Parsed into the default's runtime class, so generic element types are lost; use
                // getListData for lists.
                Object value = GSON.fromJson(sp.getString(key, null), defaultValue.getClass());
                return value == null ? defaultValue : value;
            }
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static <T> void putListData(String key, List<T> list) {
        // A null list is stored as "[]", so it reads back as an empty list.
        prefs().edit().putString(key, GSON.toJson(list == null ? new ArrayList<T>() : list)).apply();
    }

    /**
     * The list stored under key; an empty list when there is none.
     */
    public static <T> List<T> getListData(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json;
        try {
            json = prefs().getString(key, null);
        } catch (ClassCastException e) {
            return list;
        }
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonElement root = new JsonParser().parse(json);
            // Valid JSON that is not an array, such as an object stored through putData, yields an
            // empty list.
            if (root.isJsonArray()) {
                JsonArray array = root.getAsJsonArray();
                for (JsonElement element : array) {
                    // Parsing each element with cls gives real instances of that class rather than
                    // Gson's generic maps.
                    list.add(GSON.fromJson(element, cls));
                }
            }
        } catch (RuntimeException e) {
            // One element that fails to parse empties the whole result.
            list.clear();
        }
        return list;
    }
}
