/*
 * Wraps one shared Gson instance: toBean returns null for null, blank or malformed JSON, and
 * parseJsonArrayWithGson builds on it to turn a JSON array into a list.
 */
package io.dcloud.uniplugin;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson 解析工具：解析失败或内容为空时返回 null，由调用方判断。
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T toBean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 把 JSON 数组解析成可修改的列表；内容为空或无法解析时返回 null。
     */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T[]> clazz) {
        T[] array = toBean(json, clazz);
        if (array == null) {
            return null;
        }
        // Copying into an ArrayList makes the result resizable, since Arrays.asList is fixed-size.
        return new ArrayList<>(Arrays.asList(array));
    }
}
