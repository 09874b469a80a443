/*
 * Opens a video by URL with MediaMetadataRetriever and returns the frame at time 0, or null after
 * printing any exception. The retriever is always released.
 */
package io.dcloud.uniplugin

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

fun retrieveFirstFrame(videoUrl: String): Bitmap? {
    val mmr = MediaMetadataRetriever()
    try {
        // 根据 url 获取 缩略图
        mmr.setDataSource(videoUrl, HashMap<String, String>())
        // 获得第一帧图片
        return mmr.getFrameAtTime(0)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        mmr.release()
    }
    return null
}
