/*
 * Grabs the frame at time 0 with MediaMetadataRetriever; returns null if opening or decoding
 * throws, and the retriever is released in every case.
 */
package com.quatalio.agentport.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import java.util.HashMap

suspend fun getVideoFirstFrame(videoUrl: String): Bitmap? {
    var bitmap: Bitmap? = null
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(videoUrl, HashMap())
        bitmap = retriever.getFrameAtTime(0L)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        retriever.release()
    }
    return bitmap
}
