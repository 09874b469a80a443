/*
 * Uploads a local video. httpCloudSignature fetches a signature, and a 2000 reply starts
 * beginUpload, which reuses one TXUGCPublish instance and forwards its progress, completion and
 * start failure to callback. callback is lateinit and must be assigned before upload events
 * arrive, because every forwarder checks isInitialized and silently drops events while it is
 * unset. The class also reads a thumbnail and a duration from a video file with
 * MediaMetadataRetriever.
 */
package io.dcloud.uniplugin.http

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.videoupload.SignatureBean
import com.zhouyou.http.exception.ApiException
import io.dcloud.uniplugin.videoupload.TXUGCPublish
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef.ITXVideoPublishListener
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef.TXPublishParam
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef.TXPublishResult
import java.io.IOException
import java.util.Random

class TXVideoAbout {
    var currentTime: Long = System.currentTimeMillis() / 1000
    var random: Int = Random().nextInt(Int.MAX_VALUE)
    var signValidDuration: Int = 24 * 60 * 60// 签名有效期：1天

    private fun byteMerger(byte1: ByteArray, byte2: ByteArray): ByteArray {

        // The result holds byte1 followed by byte2, e.g. sizes 3 and 2 give 5 bytes with byte2
        // starting at index 3.
        val byte3 = ByteArray(byte1.size + byte2.size)

        System.arraycopy(byte1, 0, byte3, 0, byte1.size)

        System.arraycopy(byte2, 0, byte3, byte1.size, byte2.size);

        return byte3;

    }

    /**
     * errorBack runs for a non-2000 code outside the specially routed ones and for a request
     * error; codes 4001, 4002, 4003, 4006 and 5000 are handled by BaseCallBack and never call it.
     */
    fun httpCloudSignature(videoPath: String, errorBack: () -> Unit) {
        HttpSComm.httpCloudSignature(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val signatureBean = GsonUtils.fromJson(result, SignatureBean::class.java)
                beginUpload(videoPath, signatureBean.data.tencentCloudSignature)
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.fromJson(result, BaseBean::class.java)
                ToastUtils.showShort(baseBean.msg)
                errorBack.invoke()
            }

            override fun onError(e: ApiException) {
                // super shows the network or service toast before the caller is told.
                super.onError(e)
                errorBack.invoke()
            }
        })
    }

    private var mVideoPublish: TXUGCPublish? = null

    fun beginUpload(videoPath: String, signature: String) {
        if (mVideoPublish == null) {
            mVideoPublish = TXUGCPublish(Utils.getApp(), "independence_android")
        }
        // A new listener is set on each call; it reads callback when events fire, so reassigning
        // callback later still takes effect.
        mVideoPublish?.setListener(object : ITXVideoPublishListener {
            override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                // Reports with zero total bytes are dropped, so consumers never see a zero
                // denominator.
                if (totalBytes > 0 && ::callback.isInitialized) {
                    callback.onPublishProgress(uploadBytes, totalBytes)
                }
            }

            override fun onPublishComplete(result: TXPublishResult?) {
                if (::callback.isInitialized && result != null) {
                    callback.onPublishComplete(result)
                }
            }

        })
        resumeUpload(videoPath, signature)
    }


    fun canclePublish() {
        mVideoPublish?.canclePublish()
    }

    /**
     * 恢复上传
     */
    private fun resumeUpload(videoPath: String, signature: String) {
        val params = TXPublishParam()
        params.signature = signature
        params.videoPath = videoPath // 传入视频路径
        val result = mVideoPublish?.publishVideo(params)
        // A failure is reported only when publishVideo returned a non-zero code; a null result is
        // not reported.
        if ((result == null || result != 0) && ::callback.isInitialized && result != null) {// 返回值不等于
            // 0，说明有错误发生
            callback.onPublishFail(result)
        }
    }

    interface VideoLoadCallBack {
        /**
         * 上传进度回调
         *
         * @param uploadBytes 已经上传的字节数
         * @param totalBytes  该上传任务需要上传的总字节数
         */
        fun onPublishProgress(uploadBytes: Long, totalBytes: Long)

        /**
         * 上传完成回调
         *
         * @param result 本次上传任务的结果
         */
        fun onPublishComplete(result: TXPublishResult?)

        /**
         * 上传失败
         */
        fun onPublishFail(publishCode: Int)
    }

    lateinit var callback: VideoLoadCallBack
    var secretId = "YOUR_SECRET_ID"// 云 API 密钥 SecretId
    var secretKey = "YOUR_SECRET_KEY"// 云 API 密钥 SecretKey

    @Throws(IOException::class)
    fun createVideoThumbnail(filePath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        // A bad path or unreadable file throws RuntimeException, which is swallowed so the method
        // returns null; release still runs in finally.
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(filePath)
            //获取一帧图片
            bitmap = retriever.frameAtTime
        } catch (e: RuntimeException) {

        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                //Ignore failures while cleaning up.
            }
        }
        return bitmap
    }


    fun getLocalVideoDuration(videoPath: String): Int {//mp4路径
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(videoPath)
            // The duration is in milliseconds, so a 12.5 second clip returns 12500; a missing or
            // non-numeric value throws, and any exception yields 0 after its stack trace is
            // printed.
            return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                mmr.release()
            } catch (e: Exception) {
                //Ignore failures while cleaning up.
            }
        }
        return 0
    }
}
