/*
 * Shares one Gson instance, built once with HTML escaping turned off, so characters such as < and
 * = stay literal in the output. toBean, and fromJson with a Class, return null on empty input or a
 * syntax error. fromJson with a Type lets the JsonSyntaxException reach the caller.
 */
package com.quatalio.baselibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson 工具：对象与 json 互转（接口返回、SP 缓存、Intent 传值共用一个 Gson）
 */
public final class GsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * 对象转 json；null 得到 "null"
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * json 转对象；json 为空或不是该对象的 json（如聊天的文字消息）时返回 null
     */
    public static <T> T toBean(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return toBean(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // There is no try here: malformed json throws JsonSyntaxException to the caller, unlike
        // the Class overload.
        return GSON.fromJson(json, type);
    }

    /**
     * json 数组转 List（传入数组类型，如 String[].class）；json 为空时返回空 List
     */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T[]> clazz) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        T[] array = GSON.fromJson(json, clazz);
        // Gson returns null for the literal json text null, so this check turns that case into an
        // empty list as well.
        if (array == null) {
            return new ArrayList<>();
        }
        // The result is copied into an ArrayList because Arrays.asList is fixed-size. Callers can
        // then add or remove items.
        return new ArrayList<>(Arrays.asList(array));
    }
}
