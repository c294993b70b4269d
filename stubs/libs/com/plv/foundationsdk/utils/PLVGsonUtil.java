// Stand-in for the Polyv live SDK (com.plv.*): JSON parsing, null when the text doesn't parse.
package com.plv.foundationsdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class PLVGsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(Class<T> type, String json) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
