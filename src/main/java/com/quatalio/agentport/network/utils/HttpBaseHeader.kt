/*
 * Builds a URL query string from a map of parameters. Each entry whose value is not null is
 * appended in the map's iteration order, with its value URL-encoded from its string form.
 */
package com.quatalio.agentport.network.utils

import com.blankj.utilcode.util.EncodeUtils

/**
 * 请求地址上的参数拼接
 */
object HttpBaseHeader {

    /**
     * 把参数按放入顺序拼成 "?key=value&key2=value2"，值为null的键不拼；没有参数时返回空串
     */
    fun ToGetParam(map: Map<String, Any?>): String {
        val sb = StringBuilder()
        for ((key, value) in map) {
            if (value == null) continue
            // The first appended entry gets '?' and each later one gets '&'. For example, {a=1,
            // b=null, c=2} gives "?a=1&c=2".
            sb.append(if (sb.isEmpty()) "?" else "&")
            sb.append(key).append("=").append(EncodeUtils.urlEncode(value.toString()))
        }
        return sb.toString()
    }
}
