/*
 * Default download callback that only logs each stage under the tag "download": the start, the
 * bytes read against the content length, the completed file path and the error message.
 */
package com.quatalio.agentport.network.utils

import com.blankj.utilcode.util.LogUtils
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException

/**
 * @Description 功能描述 下载返回基类，子类按需重写开始、进度、完成和失败
 */
open class BaseDownloadCallBack<T> : DownloadProgressCallBack<T>() {

    override fun onStart() {
        LogUtils.d("download", "start")
    }

    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
        LogUtils.d("download", "$bytesRead/$contentLength done=$done")
    }

    override fun onComplete(path: String?) {
        LogUtils.d("download", "complete $path")
    }

    /**
     * e may be null; the safe call then logs a null message instead of throwing.
     */
    override fun onError(e: ApiException?) {
        LogUtils.e("download", e?.message)
    }
}
