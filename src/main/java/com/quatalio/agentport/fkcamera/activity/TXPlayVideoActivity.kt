/*
 * Plays one video in a SuperPlayerView, shows its review result, and can download the video with a
 * progress notification. A caller builds the launch Intent with the top-level helper. onCreate
 * copies the extras into fields, starts playback by file id, and then fills the review-status
 * panel from those fields. Player callbacks drive the rest: leaving full screen rebuilds the
 * status panel, and the download callback runs a chain of checks before saving the file to a fixed
 * folder. Progress is shown by re-posting notification id 1 through lateinit notification fields,
 * which are filled when the download starts.
 */
package com.quatalio.agentport.fkcamera.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.bean.VideoDataInfo
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.applyForPermission
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastBottom
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.baselibrary.network.HttpManager
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.activity_play_video.*

import java.io.File

/**
 * 启动帮助类
 */
fun JumpTXPlayVideoActivity(context: Context,
                            fileId: String = "",
                            videoUrl:String = "",
                            checkStatus : Int = -1,// -1表示不显示，0待审查，1 合规 2 不合规
                            checkRemark : String = "",
                            videoSign : String = "",
                            propertyCode : Int = 0
) {
    // Every extra is put even when left at its default, so the activity always finds all six keys;
    // a checkStatus of -1 keeps the review panel hidden.
    val intent = Intent(context, TXPlayVideoActivity::class.java)
    intent.putExtra("fileId",fileId)
    intent.putExtra("videoUrl",videoUrl)
    intent.putExtra("checkStatus",checkStatus)
    intent.putExtra("checkRemark",checkRemark)
    intent.putExtra("videoSign",videoSign)
    intent.putExtra("propertyCode",propertyCode)
    context.startActivity(intent)
}

class TXPlayVideoActivity  : AppCompatActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * These fields hold the launch extras for the activity's lifetime, and onCreate overwrites
     * each one before any other method reads them.
     */
    var fileId: String = ""
    var videoUrl: String = "";
    /**
     * This initializer value never survives onCreate, because a missing extra is read back as -1.
     */
    var checkStatus: Int = 0;// -1表示不显示，0待审查，1 合规 2 不合规
    var checkRemark: String = "";
    var videoSign : String = "";
    var propertyCode: Int = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video)

        // Each nullable string extra passes through toStr before it is stored in a non-null String
        // field.
        fileId = intent.getStringExtra("fileId").toStr()
        videoUrl = intent.getStringExtra("videoUrl").toStr()
        checkStatus = intent.getIntExtra("checkStatus",-1)
        checkRemark = intent.getStringExtra("checkRemark").toStr()
        videoSign = intent.getStringExtra("videoSign").toStr()
        propertyCode = intent.getIntExtra("propertyCode",0)
        // The callback is registered before playback, so full-screen, download and return-button
        // events reach this activity.
        superPlayerView.setPlayerViewCallback(this)
        playVideo(fileId)

        // This runs after playVideo, and again from onStopFullScreenPlay, because full-screen mode
        // hides the panel and this call shows it again.
        checkStatus()
    }

    /**
     * The panel is rebuilt from the fields alone, so repeated calls give the same result. It only
     * ever makes the panel visible, and with no URL it also hides the player's download button.
     */
    fun checkStatus(){
        if(videoUrl.length == 0){
            superPlayerView.setDownBtnIsGone(View.GONE)
        }

        if(this.checkStatus > -1){
            qmuiLinLayout.visibility = View.VISIBLE
        }

        // Any value other than 0, 1 or 2 leaves checkResult's text unchanged; for example, 3 shows
        // the panel but sets no result text.
        when(this.checkStatus){
            0 -> checkResult.text = "未检查"
            1 -> checkResult.text = "合规"
            2 -> checkResult.text = "不合规"
        }
        checkRemarkInfo.text = checkRemark
    }

    /**
     * An empty id only shows a toast and returns, so neither playback nor the tracking post
     * happens. Otherwise the model carries both the file id and the direct URL.
     */
    private fun playVideo(fileId: String) {
        if(fileId.length == 0){
            ToastUtils.showShort("视频文件id空")
            return
        }

        val model = SuperPlayerModel()
        model.appId = "0000000000".toInt() // 配置 AppId
        model.videoId = SuperPlayerVideoId()
        model.videoId.fileId = fileId
        model.url = videoUrl

        //开始播放
        superPlayerView.playWithModel(model)

        //添加埋点

        var info = VideoDataInfo()
        // The tracking record is posted after playback starts, and its handlers are empty, so a
        // failed post has no effect on the player.
        info.infoType = 1
        info.infoID = fileId
        info.infoContent = "U+Android"
        HttpManager.post("http://flume.example/api/Shunt/Index")
            .params("DataType", "18")
            .params("Data", GsonUtils.toJson(info))
            .execute(object : BaseCallBack<String>() {
                override fun onSuccess(result: String) {

                }

                override fun onError(e: ApiException) {
                }
            })
    }

    /**
     * The resume, pause and destroy overrides pass each lifecycle event on to the player view, so
     * its state follows the activity.
     */
    override fun onResume() {
        super.onResume()
        superPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        superPlayerView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        superPlayerView.resetPlayer()
    }

    /**
     * In full screen, back only switches the player to window mode and consumes the press; a
     * second press then finishes the activity.
     */
    override fun onBackPressed() {
        //全屏播放处理
        if (superPlayerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            return
        }

        super.onBackPressed()
    }

    override fun onClickSmallReturnBtn() {
        finish()
    }

    /**
     * Hides the review panel and lookDetailVideo; checkStatus later restores only the panel, so
     * lookDetailVideo stays gone.
     */
    override fun onStartFullScreenPlay() {
        qmuiLinLayout.visibility = View.GONE
        lookDetailVideo.visibility = View.GONE
    }

    override fun onStopFullScreenPlay() {
        checkStatus()
    }

    override fun onClickFloatCloseBtn() {

    }

    override fun onStartFloatWindowPlay() {

    }

    /**
     * 下载视屏
     */
    override fun onDownloadVideo() {
        // The checks run in order: flag, URL, existing file, then storage permission. The first
        // one that fails ends the call.
        if (!PermissionConsts.isFlagToast("fy-explor-mutilload")) {
            return;
        }

        if (videoUrl.length == 0) {
            "视频下载地址不存在".toastBottom()
            return
        }
        // This looks in the same folder and under the same name that httpDownLoadVideo saves to; a
        // URL ending in clip.mp4 is checked as videoPath plus clip.mp4.
        if (FileUtils.isFileExists(Constans.File.videoPath + FileUtils.getFileName(videoUrl))) {
            ToastUtils.showShort("视频已经下载过，请不要重复下载")
            return
        }
        (applyForPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { isGranted ->
            if (isGranted) {
                httpDownLoadVideo()
            } else {
                showTipDialog("请在权限管理中开启存储权限")
            }
        })
    }

    /**
     * 视频下载
     */
    private fun httpDownLoadVideo() {
        // The file at videoUrl is saved into Constans.File.videoPath under the URL's file name,
        // and the callbacks below update the notification created in onStart.
        EasyHttp.downLoad(videoUrl)
            .saveName(FileUtils.getFileName(videoUrl))
            .savePath(Constans.File.videoPath)
            .execute(object : DownloadProgressCallBack<String>() {
                override fun update(
                    bytesRead: Long,
                    contentLength: Long,
                    done: Boolean
                ) {
                    // Integer math gives a whole percentage; 3,500,000 of 10,000,000 bytes gives
                    // 35. A content length of zero or less gives 0 instead of dividing by it.
                    val progres = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0
                    builder.setProgress(100, progres, false)
                        .setContentText("下载进度:${progres}%")
                    notification = builder.build()
                    // Posting again under id 1 replaces the existing notification instead of
                    // adding a new one for each update.
                    notificationManager.notify(1, notification)
                    LogUtils.d("下载进度:${progres}%")
                }

                override fun onComplete(path: String) {
                    // The same builder is reused, so the finished notification keeps its icons and
                    // channel but shows the play prompt and clears itself when tapped.
                    builder.setContentTitle("视频下载完成").setContentText("点击播放").setAutoCancel(true)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The file is exposed through a FileProvider content URI with authority
                    // packageName.fileprovider, and the read-grant flag lets the chosen player
                    // open it.
                    intent.setDataAndType(FileProvider.getUriForFile(Utils.getApp(), "$packageName.fileprovider", File(path)), "video/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val pIntent =
                        PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    notification = builder.setContentIntent(pIntent).build()
                    notificationManager.notify(1, notification)
                    ToastUtils.showShort("视频下载完成")
                    val file: File = File(path) //指定文件

                    // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the saved
                    // file, so it shows up in media apps.
                    val uri: Uri = Uri.fromFile(file)
                    val scanFileIntent =
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scanFileIntent)
                    // Reports the finished download, passing propertyCode as text.
                    HttpSComm.httpDownloadLog(propertyCode.toString(), "2")
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showShort("视频下载失败")
                }

                // initNotification runs here so that update and onComplete find their lateinit
                // fields set.
                override fun onStart() {
                    ToastUtils.showShort("开始下载视频，下载进度可在通知栏查看")
                    initNotification()
                }
            })
    }

    /**
     * All three are assigned in initNotification and shared by the download callbacks; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder
    lateinit var notification: Notification
    private fun initNotification() {
        notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The package name serves as the channel id, which matches the channel created below on
        // API 26 and later.
        builder = NotificationCompat.Builder(Utils.getApp(), packageName)
        builder.setContentTitle("正在下载...")
            .setSmallIcon(R.drawable.app_icon_small)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    Utils.getApp().resources,
                    R.mipmap.main_launcher
                )
            )
            .setTicker("视频下载中...")
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentText("下载进度:0%")
            .setProgress(100, 0, false)

        // From API 26, a notification whose channel was never created is not shown. Creating a
        // channel with an existing id again does not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel =
                NotificationChannel(packageName, "视频下载", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        notification = builder.build()
        // Posts the 0% state under id 1, the same id the progress and completion callbacks reuse.
        notificationManager.notify(1, notification)
    }
}
