/*
 * Starts EasyHttp GET and POST requests with session headers; every HttpSComm request except the
 * update check begins here. session rereads the saved Cookie and deviceId for each request, skips
 * blank ones, and always adds PlatForm.
 */
package io.dcloud.uniplugin.http

import com.blankj.utilcode.util.SPUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PostRequest

/**
 * 插件的请求入口：每个请求带上 uni-app 传来的登录 Cookie 和设备号
 */
object HttpManager {
    @JvmStatic
    fun get(url: String): GetRequest {
        val request = EasyHttp.get(url)
        // Headers are fixed when the request is built; a Cookie saved later does not reach it.
        session().forEach { (k, v) -> request.headers(k, v) }
        return request
    }

    @JvmStatic
    fun post(url: String): PostRequest {
        val request = EasyHttp.post(url)
        session().forEach { (k, v) -> request.headers(k, v) }
        return request
    }

    private fun session(): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        val cookie = SPUtils.getInstance().getString("Cookie")
        if (cookie.isNotBlank()) headers["Cookie"] = cookie
        val deviceId = SPUtils.getInstance().getString("deviceId")
        if (deviceId.isNotBlank()) headers["Client-Mac"] = deviceId
        headers["PlatForm"] = "2"
        return headers
    }
}
