/*
 * Keeps one shared Gson behind getInstance and uses it to write objects as JSON and to read JSON
 * arrays into typed lists.
 */
package com.baseframework.tools;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Null when the text is not a JSON list of that type. */
    public <T> ArrayList<T> fromJsonToList(String json, Class<T> clazz) {
        try {
            // Generics are erased at runtime, so the ArrayList<T> type is built from clazz.
            // Parsing "[{...},{...}]" with a class gives an ArrayList of two objects of that
            // class.
            return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
