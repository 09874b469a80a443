/*
 * Opens the camera's MJPEG live preview off the main thread and passes the stream to a
 * LivePreViewCallBack. Opening is retried, and the result is delivered or reported with a toast on
 * the main thread.
 */
package com.quatalio.agentport.vrcamera.ansytask

import android.os.AsyncTask

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.vrcamera.v2.model.PanoramaCameraSession
import com.quatalio.agentport.vrcamera.v2.network.HttpConnector
import com.quatalio.agentport.vrcamera.v2.network.LivePreViewCallBack
import com.quatalio.agentport.vrcamera.v2.view.MJpegInputStream

class ShowLiveViewTask : AsyncTask<String?, Int?, MJpegInputStream?>(){

    /**
     * Must be set before execute, because a stream that opens while this is null is dropped.
     */
    var livePreView:LivePreViewCallBack? = null

    override fun doInBackground(vararg params: String?): MJpegInputStream? {
        var mJpegInputStream: MJpegInputStream? = null

        // Try to open the live preview up to five times, waiting between attempts
        for (i in 0 until 5) {
            try {
                mJpegInputStream = MJpegInputStream(HttpConnector(PanoramaCameraSession.getBaseUrl()).livePreview)
                break
            } catch (e: Exception) {
                // Any failure waits 500 ms, so five failures take about 2.5 s before null is
                // returned.
                Thread.sleep(500)
            }
        }

        return mJpegInputStream
    }

    override fun onPostExecute(result: MJpegInputStream?) {
        if (result != null){
            livePreView?.livePreviewInputStream(result)
        }else {
            ToastUtils.showShort("预览失败")
        }
    }
}
