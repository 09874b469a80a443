/*
 * Lets the user pick a video, uploads it with a cloud signature and then plays the uploaded result
 * in an embedded player. onCreate configures the player, registers this activity as the upload and
 * player callback, and requests the signature asynchronously. The button opens a system picker,
 * and onActivityResult stores the file path and starts the upload. Upload callbacks then drive the
 * UI: progress text, then on success the result JSON, a thumbnail built from the stored path and
 * playback by the returned videoId, or on failure the progress group is hidden.
 */
package com.quatalio.agentport.videoupload

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack
import io.dcloud.uniplugin.http.TXVideoAbout
import io.dcloud.uniplugin.videoupload.TXUGCPublishTypeDef
import com.quatalio.baselibrary.utils.GsonUtils
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import kotlinx.android.synthetic.main.activity_vide_upload.*
import me.jessyan.autosize.internal.CancelAdapt
import android.content.Context
import java.io.File

class VideoUploadActivity : AppCompatActivity(), TXVideoAbout.VideoLoadCallBack,
    SuperPlayerView.OnSuperPlayerViewCallback, CancelAdapt {

    /**
     * Filled by httpCloudSignature's success callback and read when a picked file is uploaded, so
     * it holds whatever the request has returned by that moment.
     */
    var signature = ""
    /**
     * Absolute path of the last picked file, reused for the thumbnail and the external viewer.
     */
    var path = ""
    private val txVideoAbout = TXVideoAbout()
    var REQUESTCODE = 101

    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
        // Multiplying before dividing keeps Long integer precision: 512 of 2048 bytes gives 51200
        // / 2048 = 25%, while dividing first would give 0 until the end.
        tvText.text = "正在上传...." + 100 * uploadBytes / totalBytes + "%"
    }

    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
        tvText.text = GsonUtils.toJson(result)
        ivVideo.setImageBitmap(txVideoAbout.createVideoThumbnail(path))
        LogUtils.d("视频上传成功返回数据：${GsonUtils.toJson(result)}")
        result?.videoId?.let { playVideo(it) }
    }

    override fun onPublishFail(publishCode: Int) {
        groupView.visibility = View.GONE
        ToastUtils.showShort("视频上传失败，错误码:$publishCode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vide_upload)
        initSuperVodGlobalSetting()
        txVideoAbout.callback = this
        superPlayerView.setPlayerViewCallback(this)
        httpCloudSignature()
        buttonUpLoad.setOnClickListener {
            chooseFile()
        }
        ivVideo.setOnClickListener {
            // Nothing to open until a file has been picked.
            if (path.isEmpty()) return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = UriUtils.file2Uri(File(path))
            intent.setDataAndType(uri, "video/*")
            // The viewer app needs this grant to read the file Uri built from the path.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(fileId: String) {
        val mPlayerModel = SuperPlayerModel().apply {
            // Tencent Cloud VOD app id
            appId = 0
            videoId = SuperPlayerVideoId().apply {
                this.fileId = fileId
            }
        }
        superPlayerView.playWithModel(mPlayerModel)
    }

    private fun initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig.getInstance().apply {
            //是否允许窗口播放模式
            enableFloatWindow = false
            //是否开启硬件加速
            enableHWAcceleration = true
        }
    }

    /**
     * 选择文件
     */
    private fun chooseFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // The chooser's result comes back through onActivityResult, matched by REQUESTCODE.
        startActivityForResult(Intent.createChooser(intent, null), REQUESTCODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            // A cancelled or empty result carries no Uri and leaves all state unchanged.
            val uri = data?.data ?: return
            // The content Uri is turned into a file so the upload and thumbnail can work from a
            // path; a failed conversion falls back to an empty path.
            val realPath = UriUtils.uri2File(uri)?.absolutePath ?: ""
            path = realPath
            txVideoAbout.beginUpload(realPath, signature)
            groupView.visibility = View.VISIBLE
        }
    }

    private fun httpCloudSignature() {
        HttpSComm.httpCloudSignature(object :
            BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                // Only the tencentCloudSignature field of the parsed response is kept.
                val base = GsonUtils.toBean(result, SignatureBean::class.java)
                signature = base.data.tencentCloudSignature
            }
        })
    }
    /**
     * 点击用户点击全屏按钮回调
     */
    override fun onStartFullScreenPlay() {

    }

    /**
     * 点击用户点击关闭外层播放器回调
     */
    override fun onStopFullScreenPlay() {

    }

    /**
     * 用户点击返回按钮回调
     */
    override fun onClickSmallReturnBtn() {

    }

    /**
     * 用户点击悬浮窗关闭按钮回调
     */
    override fun onClickFloatCloseBtn() {

    }

    /**
     * 用户点击悬浮窗播放按钮回调
     */
    override fun onStartFloatWindowPlay() {

    }

    /**
     * 用户点击下载视频按钮回调
     */
    override fun onDownloadVideo() {

    }

    override fun onResume() {
        super.onResume()
        // Player lifecycle follows the activity so playback pauses and resumes with the screen.
        superPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        superPlayerView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //重置播放器
        superPlayerView.resetPlayer()
    }
}

fun JumpVideoUploadActivity(context: Context) {
    context.startActivity(Intent(context, VideoUploadActivity::class.java))
}
