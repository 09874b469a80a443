/*
 * Adapts the update library's HTTP service interface to EasyHttp. GET and POST requests send their
 * parameters as strings and hand the raw response body back to the library's callback. Downloads
 * report start, progress, failure and the finished file. Each request builds its own callback
 * object, so the class holds no state between calls.
 */
package io.dcloud.uniplugin.http

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.callback.DownloadProgressCallBack
import java.util.TreeMap

class OKHttpUpdateHttpService : IUpdateHttpService {
    override fun asyncGet(
        url: String,
        params: MutableMap<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
        EasyHttp.get(url)
            .params(transform(params))
            .execute<String>(object: BaseCallBack<String>() {
                override fun onSuccess(result: String) {
                    callBack.onSuccess(result)
                }

                override fun onError(e: ApiException) {
                    callBack.onError(e)
                }
            })

    }

    override fun asyncPost(
        url: String,
        params: MutableMap<String, Any>,
        callBack: IUpdateHttpService.Callback
    ) {
        EasyHttp.post(url)
            .params(transform(params))
            .execute<String>(object: BaseCallBack<String>() {
                override fun onSuccess(result: String) {
                   callBack.onSuccess(result)
                }
                override fun onError(e: ApiException) {
                    callBack.onError(e);
                }
            })
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        EasyHttp.downLoad(url)
            .saveName(fileName)
            .savePath(path)
            .execute<String>(object : DownloadProgressCallBack<String>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onError(e: ApiException?) {
                    callback.onError(e)
                }

                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                    LogUtils.e("bytesRead:$bytesRead   contentLength:$contentLength")
                    // Progress is the fraction read, e.g. 512 of 2048 bytes gives 0.25, passed
                    // along with the total length.
                    callback.onProgress(bytesRead.toFloat() / contentLength, contentLength);
                }

                override fun onComplete(path: String?) {
                    // The library receives a File built from the saved path rather than the path
                    // string.
                    callback.onSuccess(FileUtils.getFileByPath(path))
                }
            })
    }

    override fun cancelDownload(url: String) {
    }

    private fun transform(params: Map<String, Any>): Map<String, String> {
        // A TreeMap keeps the converted parameters in key order; each value becomes its
        // toString(), so an Int 3 is sent as "3".
        val map: MutableMap<String, String> = TreeMap()
        for ((key, value) in params) {
            map[key] = value.toString()
        }
        return map
    }
}
