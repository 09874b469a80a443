/*
 * Sends OSC camera commands as JSON POSTs over the camera's Wi-Fi and turns the replies into a
 * session id, a file URI, a saved image file or a live preview stream. Each command body is built
 * by toJson, which serialises an RrequestBean and then lets prune drop its unfilled fields.
 * Replies go through execute, which turns an HTTP failure or a state=error reply into an
 * IOException carrying the camera's error.message when there is one. takePicture needs the
 * sessionId that startSession returns, while livePreview reads the one held by
 * PanoramaCameraSession.
 */
package com.quatalio.agentport.vrcamera.v2.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quatalio.agentport.vrcamera.v2.model.PanoramaCameraSession
import com.quatalio.agentport.vrcamera.v2.model.RrequestBean
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * 通过相机 WIFI 发送 OSC 命令（POST JSON 到 /osc/commands/execute、/osc/commands/status）。
 * 全部是阻塞调用，需在子线程执行；相机不在网络上时抛出 IOException。
 */
class HttpConnector(private val baseUrl: String) {

    companion object {
        /**
         * Shared by every instance, so all connectors use one connection pool. The 10-second read
         * timeout applies to each status poll and to each read on the livePreview stream.
         */
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        private val gson = Gson()
    }

    /**
     * 实时预览：相机持续推送的 MJPEG 流（multipart），由调用方读取并关闭。
     */
    val livePreview: InputStream
        get() {
            val request = RrequestBean(name = "camera._getLivePreview")
            request.parameters.sessionId = PanoramaCameraSession.sessionId
            // Each access of the property sends a new preview request and opens a new stream.
            val response = client.newCall(post("/osc/commands/execute", toJson(request))).execute()
            if (!response.isSuccessful) {
                val message = readError(response)
                // The failed response is closed before throwing so its connection is released. On
                // success the body stays open and belongs to the caller.
                response.close()
                throw IOException("预览请求失败：$message")
            }
            return response.body()!!.byteStream()
        }

    /** 开启会话，返回 sessionId */
    fun startSession(): String {
        val result = execute("/osc/commands/execute", toJson(RrequestBean(name = "camera.startSession")))
        return result.getAsJsonObject("results").get("sessionId").asString
    }

    /**
     * 拍照。拍照是耗时命令：state 为 inProgress 时按返回的 id 轮询 /osc/commands/status，直到完成，返回相机上的 fileUri。
     */
    fun takePicture(sessionId: String): String {
        val request = RrequestBean(name = "camera.takePicture")
        request.parameters.sessionId = sessionId
        var result = execute("/osc/commands/execute", toJson(request))
        while (result.get("state").asString == "inProgress") {
            Thread.sleep(1000)
            // Example: a first reply {state: inProgress, id: 5} leads to posting {id: 5} to
            // /osc/commands/status once a second until state changes. A state=error reply ends the
            // loop through the IOException thrown by execute.
            result = execute("/osc/commands/status", toJson(RrequestBean(id = result.get("id").asString)))
        }
        return result.getAsJsonObject("results").get("fileUri").asString
    }

    /** 按 fileUri 从相机取原图，写入本地文件 */
    fun getImage(fileUri: String, file: File) {
        val json = toJson(RrequestBean(name = "camera.getImage"))
        // prune removes an empty parameters object, so it is recreated here when missing before
        // fileUri is added.
        val parameters = json.getAsJsonObject("parameters") ?: JsonObject().also { json.add("parameters", it) }
        parameters.addProperty("fileUri", fileUri)
        client.newCall(post("/osc/commands/execute", json)).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("取图失败：" + readError(response))
            }
            // Missing parent folders are created first. The file is overwritten, and use closes
            // both streams and the response.
            file.parentFile?.mkdirs()
            response.body()!!.byteStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
    }

    /**
     * baseUrl and path are joined as plain text, so baseUrl must not end with a slash or the URL
     * gets a double slash.
     */
    private fun post(path: String, json: JsonObject): Request =
        Request.Builder()
            .url(baseUrl + path)
            .post(RequestBody.create(JSON, json.toString()))
            .build()

    // 发送命令并解析回复；相机以 state=error 回复错误
    private fun execute(path: String, json: JsonObject): JsonObject {
        client.newCall(post(path, json)).execute().use { response ->
            val body = response.body()?.string() ?: ""
            // The body is parsed before the status check so that an HTTP error reply still yields
            // the camera's error.message.
            val result = JsonParser.parseString(body).asJsonObject
            if (!response.isSuccessful || result.get("state")?.asString == "error") {
                throw IOException(errorMessage(result, response.code()))
            }
            return result
        }
    }

    private fun readError(response: Response): String {
        return try {
            // Any failure to read or parse the body falls back to plain HTTP plus the status code.
            errorMessage(JsonParser.parseString(response.body()?.string() ?: "").asJsonObject, response.code())
        } catch (e: Exception) {
            "HTTP " + response.code()
        }
    }

    private fun errorMessage(result: JsonObject, code: Int): String =
        result.getAsJsonObject("error")?.get("message")?.asString ?: "HTTP $code"

    // 请求体按 RrequestBean 的结构生成，未填的字段（空串、0、空对象）不发给相机
    private fun toJson(request: RrequestBean): JsonObject {
        val json = gson.toJsonTree(request).asJsonObject
        prune(json)
        return json
    }

    private fun prune(json: JsonObject) {
        // Keys are copied to a list first because entries are removed during the loop.
        for (key in json.keySet().toList()) {
            val value: JsonElement = json.get(key)
            if (value.isJsonObject) {
                // Children are pruned first, so {parameters: {sessionId: ""}} empties parameters,
                // which is then removed as well. Booleans, arrays and JSON nulls are kept.
                prune(value.asJsonObject)
                if (value.asJsonObject.size() == 0) json.remove(key)
            } else if (value.isJsonPrimitive) {
                val primitive = value.asJsonPrimitive
                if ((primitive.isString && primitive.asString.isEmpty()) || (primitive.isNumber && primitive.asInt == 0)) {
                    json.remove(key)
                }
            }
        }
    }
}
