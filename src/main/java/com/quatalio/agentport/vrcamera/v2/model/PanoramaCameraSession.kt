package com.quatalio.agentport.vrcamera.v2.model

/**
 * 全景相机的共用数据：相机地址与当前会话 id（AppRepository 开启会话后写入，预览、拍照都要带上）。
 */
class PanoramaCameraSession {
    companion object {
        // 相机开热点时自身的地址，手机连上相机 WIFI 后经它访问 /osc 接口
        private const val BASE_URL = "http://192.168.1.1"

        // 空串表示还没有会话
        @Volatile
        var sessionId: String = ""

        fun getBaseUrl(): String = BASE_URL
    }
}
