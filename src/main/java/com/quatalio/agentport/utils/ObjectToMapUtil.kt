/*
 * Serializes an object to a Gson tree and flattens its top level into a string map that keeps
 * field order.
 */
package com.quatalio.agentport.utils

import com.google.gson.JsonElement
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 请求对象转表单参数：键为 Gson 的字段名（@SerializedName），
 * 值为字符串（对象、数组为其 json），值为 null 的字段不提交
 */
object ObjectToMapUtil {

    @JvmStatic
    fun setConditionMap(any: Any?): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (any == null) {
            return map
        }
        val tree: JsonElement = GsonUtils.getGson().toJsonTree(any)
        // A non-object result, such as a list or a plain string, yields an empty map.
        if (!tree.isJsonObject) {
            return map
        }
        for ((key, value) in tree.asJsonObject.entrySet()) {
            if (value.isJsonNull) {
                continue
            }
            // e.g. {"id":5,"tags":["a"]} gives id=5 and tags=["a"], both as strings.
            map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        return map
    }
}
