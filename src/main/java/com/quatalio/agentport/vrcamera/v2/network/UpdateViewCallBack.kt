/*
 * Lets the screen receive status text and the local path of a downloaded picture.
 */
package com.quatalio.agentport.vrcamera.v2.network

/**
 * AppRepository 回到主线程后通知界面：状态文字（含“连接成功”/“连接失败”），以及拍好并下载到本地的图片路径。
 */
interface UpdateViewCallBack {
    fun updateText(text: String)

    fun imageFile(imageFilePath: String)
}
