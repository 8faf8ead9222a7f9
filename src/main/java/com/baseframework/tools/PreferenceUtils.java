/*
 * Reads and writes one private preference file of the application. The typed SharedPreferences
 * call is chosen from the runtime type of the value or of the default.
 */
package com.baseframework.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvario.MyApplication;

/**
 * One preference file for the app. get returns the stored value in the type of its default.
 */
public class PreferenceUtils {
    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        sp = context.getSharedPreferences("ralvario", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance() {
        // Each call makes a new wrapper, but every wrapper reads the same named file through the
        // application context.
        return new PreferenceUtils(MyApplication.getInstance());
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Null and String defaults read a string; a default of any other type, such as Double,
        // fails this cast. The stored value must have the default's type: a key put as 5 and read
        // with the default "" throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public void removeKey(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
