package com.quatalio.agentport.base.oss

/**
 * 文件上传进度接口
 */
interface UIProgressCallBack {
    /**
     *
     * 页面动态上传进度信息
     *
     * @param bytesRead 当前上传的字节数
     *
     * @param contentLength  总字节数
     *
     * @param done 是否完成
     *
     */

    fun progress(bytesRead: Long, contentLength: Long, done: Boolean)
}
