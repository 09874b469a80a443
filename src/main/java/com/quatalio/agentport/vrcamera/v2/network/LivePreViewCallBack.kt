/*
 * Receives the opened MJPEG preview stream so the screen can start reading frames from it.
 */
package com.quatalio.agentport.vrcamera.v2.network

import com.quatalio.agentport.vrcamera.v2.view.MJpegInputStream

/**
 * 实时预览流打开后交给界面（ShowLiveViewTask 在主线程回调）。
 */
interface LivePreViewCallBack {
    fun livePreviewInputStream(inputStream: MJpegInputStream)
}
