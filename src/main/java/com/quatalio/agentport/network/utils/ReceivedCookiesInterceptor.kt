/*
 * OkHttp interceptor that passes the request on unchanged. When the response carries Set-Cookie
 * headers, it stores them in SharedPreferences in two forms, together with the time they were
 * saved. A response without cookies leaves the stored values as they were.
 */
package com.quatalio.agentport.network.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.utils.constants.CacheConsts
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 保存服务器返回的cookie（登录后），供RequestInterceptor和网页使用
 */
class ReceivedCookiesInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cookies = response.headers("Set-Cookie")
        if (cookies.isNotEmpty()) {
            // 网页同步cookie用完整的Set-Cookie串
            SPUtils.getInstance().put(CacheConsts.LoginCookie, GsonUtils.toJson(cookies))
            SPUtils.getInstance().put(CacheConsts.CookieSaveTime, System.currentTimeMillis())
            // 请求头Cookie只带 name=value
            SPUtils.getInstance().put("Cookie", cookies.joinToString("; ") { it.substringBefore(";") })
        }
        return response
    }
}
