package com.alraren.ruizhidian.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class JsonUtils {
    /**
     * One shared Gson instance with default settings, reused by every call.
     */
    private static final Gson gson = new GsonBuilder()
            .create();

    private JsonUtils() {
    }

    /**
     * json to object, returns null on failure
     */
    public static <T> T fromJson(String json, Class<T> clazzOfT) {
        T object = null;
        try {
            // Null or empty input returns null without parsing. Parse errors also give null.
            if (!EmptyUtils.isEmpty(json) && !EmptyUtils.isEmpty(clazzOfT)) {
                object = gson.fromJson(json, clazzOfT);
            }
        } catch (Exception e) {
            XLog.error("from json exception");
            e.printStackTrace();
        }
        return object;
    }

    /**
     * json to list
     */
    public static <T> List<T> toList(String jsonString, Class<T> clazzOfT) {
        List<T> arrayList;
        try {
            // The element class is passed in, because T alone is not known at runtime.
            arrayList = gson.fromJson(jsonString
                    , TypeToken.getParameterized(List.class, clazzOfT).getType());
        } catch (Exception e) {
            arrayList = null;
            XLog.error("json to list exception");
        }
        return arrayList;
    }

    /**
     * 嵌套集合
     */
    public static <T> List<Map<String, T>> toListOfMaps(String jsonString, Class<T> clazzOfT) {
        List<Map<String, T>> arrayList;
        try {
            arrayList = gson.fromJson(jsonString
                    , TypeToken.getParameterized(List.class, TypeToken.getParameterized(Map.class, String.class, clazzOfT).getType()).getType());
        } catch (Exception e) {
            // Failure gives null, not an empty list.
            arrayList = null;
            XLog.error("json to list maps exception");
        }
        return arrayList;
    }

    /**
     * 嵌套泛型
     *
     * @param jsonString json字符串
     * @param clazzOfT   值类型
     * @param <T>        值类型
     * @return 解析失败时为null
     */
    public static <T> Map<String, T> toMap(String jsonString, Class<T> clazzOfT) {
        Map<String, T> map;
        try {
            // The value class is passed in, because T alone is not known at runtime.
            map = gson.fromJson(jsonString, TypeToken.getParameterized(Map.class, String.class, clazzOfT).getType());
        } catch (Exception e) {
            XLog.error("json to maps exception");
            map = null;
        }
        return map;
    }


    /**
     * 普通对象集合object to json
     */
    public static String toJson(Object object) {
        String entityJsonString;
        try {
            entityJsonString = gson.toJson(object);
        } catch (Exception e) {
            // Failure gives an empty string, not null.
            entityJsonString = "";
            XLog.error("to json exception");
        }
        return entityJsonString;
    }

}
