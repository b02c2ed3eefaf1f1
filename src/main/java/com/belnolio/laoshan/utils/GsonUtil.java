/*
 * Gson helper for JSON lists.
 */
package com.belnolio.laoshan.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    //type: e.g. new TypeToken<List<CircleItem>>(){}.getType()
    public static <T> List<T> parseJsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
