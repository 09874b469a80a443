/*
 * Singleton that runs panorama-camera commands one at a time on a single background thread and
 * posts status text and results to the main thread through the current UpdateViewCallBack.
 * requestStartSession opens a session only when PanoramaCameraSession holds none. takePicture
 * needs that session id, then takes the shot, downloads the file and reports its local path. A
 * failed picture clears the session id, so the next requestStartSession opens a new session.
 */
package com.quatalio.agentport.vrcamera.v2.network

import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.vrcamera.v2.model.PanoramaCameraSession
import java.io.File
import java.util.concurrent.Executors

/**
 * 全景相机的会话与拍照。命令在单个子线程里依次执行，结果回到主线程交给 UpdateViewCallBack。
 */
class AppRepository private constructor() {

    companion object {
        @Volatile
        private var instance: AppRepository? = null

        /**
         * Double-checked locking on the volatile instance, so concurrent first calls still share
         * one repository.
         */
        @JvmStatic
        fun getInstance(): AppRepository =
            instance ?: synchronized(this) {
                instance ?: AppRepository().also { instance = it }
            }
    }

    /**
     * One worker thread runs commands in submission order, so a takePicture queued after
     * requestStartSession sees the session that call opened.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read only when a main-thread post runs, so results go to whichever callback is set at that
     * moment; null drops them.
     */
    private var updateViewCallBack: UpdateViewCallBack? = null

    fun setUpdateViewCallBack(callBack: UpdateViewCallBack?) {
        updateViewCallBack = callBack
    }

    fun getSessionId(): String = PanoramaCameraSession.sessionId

    /**
     * 开启会话：成功回“全景相机连接成功”，失败（多半没连相机 WIFI）回“全景相机连接失败”。
     */
    fun requestStartSession() {
        executor.execute {
            // 排在前面的请求已开好会话就不再开
            if (PanoramaCameraSession.sessionId.isNotEmpty()) return@execute
            try {
                PanoramaCameraSession.sessionId = HttpConnector(PanoramaCameraSession.getBaseUrl()).startSession()
                postText("全景相机连接成功")
            } catch (e: Exception) {
                // The exception detail is dropped here and sessionId stays empty.
                postText("全景相机连接失败")
            }
        }
    }

    /**
     * 拍照并把原图下载到本地，完成后回调 imageFile(本地路径)。
     */
    fun takePicture() {
        executor.execute {
            val sessionId = PanoramaCameraSession.sessionId
            if (sessionId.isEmpty()) {
                postText("全景相机未连接")
                return@execute
            }
            postText("正在拍照")
            try {
                val connector = HttpConnector(PanoramaCameraSession.getBaseUrl())
                val fileUri = connector.takePicture(sessionId)
                val app = Utils.getApp()
                // App-specific external pictures folder, or internal app storage when external
                // storage is unavailable and null is returned.
                val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir
                val file = File(dir, fileUri.substringAfterLast('/'))
                connector.getImage(fileUri, file)
                mainHandler.post { updateViewCallBack?.imageFile(file.absolutePath) }
            } catch (e: Exception) {
                // 会话可能已失效（超时或相机重启），清掉后下次请求会重新开会话
                PanoramaCameraSession.sessionId = ""
                // e.message can be null, and the text then ends in "null".
                postText("拍照失败：" + e.message)
            }
        }
    }

    private fun postText(text: String) {
        mainHandler.post { updateViewCallBack?.updateText(text) }
    }
}
