/*
 * Plays one video described by a VideoBean taken from the launching intent, shows its capture
 * time, place and device, and offers to download it. onCreate reads the extras, then
 * initVideoBuilderMode configures the player from getGSYVideoOptionBuilder, which reads videoBean.
 * The download button goes through downLoadVideo's checks (flag, empty URL, existing file, storage
 * permission) and then httpDownLoadVideo. Its callback drives a single notification with id 1
 * through the builder, notificationManager and notification fields, which initNotification fills
 * in onStart. On completion the notification opens the file through FileProvider, the gallery is
 * asked to scan it, and a download log is sent.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.loadVideoImage
import com.caojing.cameralibrary.view.QuataLioStandardGSYVideoPlayer
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.utils.Constans
import com.quatalio.agentport.utils.applyForPermission
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastBottom
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException
import java.io.File

/**
 * 视频播放
 */
class PlayerVideoActivity : GSYBaseActivityDetail<QuataLioStandardGSYVideoPlayer>() {

    /**
     * This placeholder is replaced in onCreate before the player is configured, and the option
     * builder reads videoPath from whatever value it holds then.
     */
    var videoBean: VideoBean = VideoBean()
    /**
     * Sent as a string, with "2", to the download log once a download completes.
     */
    var propertyCode:Int = 0
    override fun getGSYVideoPlayer(): QuataLioStandardGSYVideoPlayer {
        return findViewById<QuataLioStandardGSYVideoPlayer>(R.id.videoView)
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {

        val imageView = ImageView(this)
        val header: MutableMap<String, String> = java.util.HashMap()
        // This fixed Referer header goes out with the video request, together with the URL set
        // below.
        header["Referer"] = "video.example"
        imageView.loadVideoImage(videoBean.videoPath)
        return GSYVideoOptionBuilder()
                .setThumbImageView(imageView)  //设置预览图
                .setMapHeadData(header) //设置请求头
                .setUrl(videoBean.videoPath) //设置视频地址
                .setCacheWithPlay(true) //使用播放缓存
                .setVideoTitle(" ") //设置标题
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(false)
                .setSeekRatio(1f)
    }

    override fun clickForFullScreen() {}

    // 使用sensor的旋转
    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //使全屏生效
        QMUIStatusBarHelper.translucent(this) //沉浸

        setContentView(R.layout.activity_gsy_video_player)

        // The caller must put a VideoBean under "videoBean". The non-null cast throws if it is
        // missing, and the assignment must come before initVideoBuilderMode so that the builder
        // sees this bean.
        videoBean = intent.getSerializableExtra("videoBean") as VideoBean
        propertyCode = intent.getIntExtra("propertyCode", 0)

        initVideoBuilderMode()

        findViewById<QuataLioStandardGSYVideoPlayer>(R.id.videoView).backButton.visibility = View.GONE
        //拍摄时间及位置
        val tvTime = findViewById<TextView>(R.id.tvTime)
        // A zero timestamp counts as "no time": the row is hidden, but its text is still filled in
        // below.
        if (videoBean.videoTimestamp == 0L) tvTime.visibility = View.GONE
        val capturedTime = TimeUtils.millis2String(videoBean.videoTimestamp, "yyyy/MM/dd HH:mm")
        tvTime.text = "拍摄时间：$capturedTime"

        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        val capturedAddress = videoBean.videoAddress
        // An address that is empty, or that is the literal text "null", counts as absent. The
        // device type below follows the same rule.
        if (capturedAddress.isEmpty() || capturedAddress == "null") tvAddress.visibility = View.GONE
        tvAddress.text = "拍摄位置：$capturedAddress"

        val tvDevType = findViewById<TextView>(R.id.tvDevType)
        val capturedDevLogo = videoBean.deviceType
        if (capturedDevLogo == "null" || capturedDevLogo.isEmpty()) tvDevType.visibility = View.GONE
        tvDevType.text = "设备型号：$capturedDevLogo"
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        findViewById<QMUIRoundButton>(R.id.btnUpdate).setOnClickListener {
            //去下载该视频
            downLoadVideo(videoBean.videoPath)

        }

    }

    /**
     * 下载该视频

     */
    private fun downLoadVideo(downFileUrl: String) {
        // Returns silently when the flag check fails; nothing below runs.
        if (!PermissionConsts.isFlagToast("fy-explor-mutilload")) return
        if (downFileUrl.isEmpty()) {
            "视频下载地址不存在".toastBottom()
            return
        }
        // The duplicate check uses the same folder and file name that httpDownLoadVideo saves to.
        // For example, a URL ending in clip.mp4 is looked up as Constans.File.videoPath +
        // "clip.mp4", so a finished download blocks a second one.
        if(FileUtils.isFileExists(Constans.File.videoPath + "${FileUtils.getFileName(downFileUrl)}")){
            ToastUtils.showShort("视频已经下载过，请不要重复下载")
            return
        }
        // The callback receives whether storage permission was granted; only a grant starts the
        // network download.
        applyForPermission(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (it) httpDownLoadVideo(downFileUrl)
            else showTipDialog("请在权限管理中开启存储权限")
        }

    }

    private fun httpDownLoadVideo(downFileUrl: String) {
        EasyHttp.downLoad(downFileUrl)
                .saveName(FileUtils.getFileName(downFileUrl))
                .savePath(Constans.File.videoPath)
                .execute(object :  DownloadProgressCallBack<String>() {
                    // initNotification must run here because update and onComplete use the
                    // lateinit builder and notificationManager, which are only assigned by that
                    // call.
                    override fun onStart() {
                        ToastUtils.showShort("开始下载视频，下载进度可在通知栏查看")
                        //初始化基础通知
                        initNotification()
                    }

                    override fun update(
                        bytesRead: Long,
                        contentLength: Long,
                        done: Boolean
                    ) {
                        // Long arithmetic keeps bytesRead * 100 from overflowing. For example,
                        // 2,500,000 of 10,000,000 bytes gives 25. A zero or negative contentLength
                        // (unknown size) shows 0 instead of dividing.
                        val pro = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0//获取当前下载百分比
                        builder.setProgress(100, pro, false).setContentText("下载进度:$pro%")
                        notification = builder.build()
                        // Every notify in this class uses id 1, so each call replaces the same
                        // notification instead of adding one.
                        notificationManager.notify(1, notification)
                        LogUtils.d("下载进度:$pro%")
                    }

                    override fun onComplete(path: String) {
                        builder
                            .setContentTitle("视频下载完成")
                            .setContentText("点击播放")
                            .setAutoCancel(true)
                        //设置 通知的意图
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The authority must match a FileProvider declared for this package, and
                        // the path must lie under its configured paths; otherwise getUriForFile
                        // throws.
                        intent.setDataAndType(FileProvider.getUriForFile(this@PlayerVideoActivity, "$packageName.fileprovider", File(path)), "video/*")
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The flags from the intent (new task and read grant) travel inside the
                        // immutable PendingIntent, so the viewer that opens it can read the
                        // content URI.
                        val pendingIntent = PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        notification = builder.setContentIntent(pendingIntent).build()
                        notificationManager.notify(1, notification)
                        ToastUtils.showShort("视频下载完成")
                        val file = File(path)
                        val uri = Uri.fromFile(file)
                        // 通知图库更新
                        val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        this@PlayerVideoActivity.sendBroadcast(scannerIntent)



                        //下载请求日志
                        HttpSComm.httpDownloadLog(propertyCode.toString(),"2")


                    }

                    // Only a toast is shown; the notification keeps its last progress state.
                    override fun onError(e: ApiException?) {
                        ToastUtils.showShort("视频下载失败")
                    }
                })
    }
    /**
     * @describe 通知下载视频,先声明变量
     */
    lateinit var builder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManager
    lateinit var notification: Notification
    /**
     * Builds the first notification at 0% and posts it under id 1. Later callbacks reuse the
     * builder and change only the progress and text.
     */
    private fun initNotification() {

        notificationManager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel id is the package name. It must equal the id of the channel created below on
        // Android 8.0 and later.
        builder = NotificationCompat.Builder(
            Utils.getApp(),
            packageName
        )
        builder.setContentTitle("正在下载...")
            .setSmallIcon(R.drawable.app_icon_small)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    Utils.getApp().resources,
                    R.mipmap.main_launcher
                )
            )
            .setTicker("视频下载中...")
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentText("下载进度:0%")
            .setProgress(100, 0, false)



        //android 8.0以后需要加上这个
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                packageName,
                "视频下载",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Creating a channel whose id already exists leaves that channel in place, so this can
            // run on every download.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notification = builder.build()
        notificationManager.notify(1, notification)
    }
}
