/*
 * OkHttp interceptor that adds fixed identity headers, a timestamped Authorization value and a
 * stored cookie to each outgoing request, then adds an ERPSignSecret signature header for GET and
 * POST requests. The signature is built over the query parameters or the form fields: getSignData
 * joins them into one string, and getSignNew hashes that string together with a fixed secret. The
 * request is passed on only while the device reports a network connection.
 */
package com.quatalio.agentport.network.utils

import android.provider.Settings
import android.util.Base64
import android.util.Pair
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.toStr
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    private val XID = "YOUR_MC_ID";
    private val token = "YOUR_TOKEN";

    override fun intercept(chain: Interceptor.Chain): Response? {
        // The timestamp has second precision and uses the device's default time zone.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        val timeStr = TimeUtils.date2String(Date(), sdf)
        //auth校验
        val sign = EncryptUtils.encryptMD5ToString("$XID$token$timeStr").lowercase(Locale.ROOT)
        // The plain timestamp is kept after the colon, giving "<32 lowercase hex>:yyyyMMddHHmmss"
        // before Base64; NO_WRAP keeps the header value on one line.
        val sign_temp = sign + ":" + timeStr
        val authorization = Base64.encodeToString(sign_temp.toByteArray(), Base64.NO_WRAP)

        var deviceId = SPUtils.getInstance().getString("deviceId").toStr()
        // A stored deviceId takes priority; ANDROID_ID is read only when the stored value is
        // blank.
        if (deviceId.isBlank()) {
            deviceId = Settings.System.getString(Utils.getApp().contentResolver, Settings.System.ANDROID_ID)
        }
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("ERPVersion", "V1")
            .addHeader("PlatForm", "2")
            .addHeader("Client-Mac", deviceId)
            .addHeader("Client-Version", AppUtils.getAppVersionName())
            .addHeader("MC-ID", XID)
            .addHeader("MC-Version", "V1")
            .addHeader("Authorization", authorization)

        val cookie = SPUtils.getInstance().getString("Cookie")
        // The Cookie header is sent only when a non-blank value is stored.
        if (cookie.isNotBlank()) {
            requestBuilder.addHeader("Cookie", cookie)
        }
        LogUtils.d("Cookie", cookie)

        var request = requestBuilder.build()
        //签名校验
        val httpUrl = request.url().toString()
        if (httpUrl.contains(HttpSComm.getMarketingMatterByPage)) {
            // header() replaces the earlier ERPVersion value rather than adding a second one.
            request = request.newBuilder().header("ERPVersion", "Market").build()
        }
        when (request.method()) {
            "POST" -> {
                // LinkedHashMap keeps the order of the form fields, so the signed string follows
                // body order, not sorted order. Names stay URL-encoded while values are decoded.
                val paramsTreeMap: MutableMap<String, String> = java.util.LinkedHashMap()
                // A POST body that is not a form is signed over an empty map, so its data string
                // is "".
                if (request.body() is FormBody) {
                    val formBody = request.body() as FormBody?
                    formBody?.let {
                        for (i in 0 until it.size()) {
                            val key = it.encodedName(i)
                            val value = EncodeUtils.urlDecode(it.encodedValue(i))
                            paramsTreeMap[key] = value
                        }
                    }
                }
                request = request.newBuilder().header("ERPSignSecret", getSignNew(paramsTreeMap)).build()
            }
            "GET" -> {
                val paramsTreeMap: MutableMap<String, String> = java.util.LinkedHashMap()
                for (key in request.url().queryParameterNames()) {
                    // A repeated name keeps only its first value, and a name with no value is
                    // signed as "".
                    val value = request.url().queryParameter(key) ?: ""
                    paramsTreeMap[key] = value
                }
                request = request.newBuilder().header("ERPSignSecret", getSignNew(paramsTreeMap)).build()
            }
        }
        // When offline, an IOException is thrown and the request is never sent.
        return if (NetworkUtils.isConnected()) chain.proceed(request) else throw IOException("No network connection")
    }

    //获取签名接口
    private fun getSignNew(paramsTreeMap: Map<String, String>): String {
        // Comparing only the first element orders the pairs by key, so "data" always comes before
        // "secret" in the hashed string.
        val values = TreeSet<Pair<String, String>> { s1, s2 -> s1.first.compareTo(s2.first) }
        values.add(Pair("data", getSignData(paramsTreeMap)))
        values.add(Pair("secret", "YOUR_SIGN_SECRET"))

        val sb = StringBuilder()
        for (value in values) {
            sb.append(value.first).append(value.second)
        }
        return EncryptUtils.encryptMD5ToString(sb.toString().toByteArray()).lowercase(Locale.ROOT)
    }

    //获取签名用的数据
    private fun getSignData(paramsTreeMap: Map<String, String>): String {
        val sb = StringBuilder()
        val it = paramsTreeMap.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            val key = entry.key
            val value = entry.value
            // For example, {a=1, b=2} yields "a=1&b=2&" at this point.
            sb.append(key).append("=").append(value).append("&")
        }
        // This removes the trailing "&"; an empty map stays "".
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }
}
