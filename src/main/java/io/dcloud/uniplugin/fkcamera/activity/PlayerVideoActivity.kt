/*
 * Plays one video passed in as a VideoBean and shows its capture time, location and device model.
 * A tap on the update button checks for an existing local copy, asks for storage permission, then
 * downloads the file through EasyHttp. Progress appears in a notification that onStart creates and
 * that update and onComplete reuse. When the download finishes, the notification opens the file in
 * a player, the media scanner is told about it, and a log is sent with propertyCode.
 */
package io.dcloud.uniplugin.fkcamera.activity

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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException

import io.dcloud.uniplugin.Constans
import io.dcloud.uniplugin.applyForPermission
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.loadVideoImage
import com.caojing.cameralibrary.view.QuataLioStandardGSYVideoPlayer
import io.dcloud.uniplugin.http.HttpSComm

import java.io.File

import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityGsyVideoPlayerBinding

class PlayerVideoActivity : GSYBaseActivityDetail<QuataLioStandardGSYVideoPlayer>() {


    /**
     * Created in initNotification when a download starts; update and onComplete expect it to be
     * set already.
     */
    lateinit var notificationManager: NotificationManager

    lateinit var builder: NotificationCompat.Builder

    lateinit var notification: android.app.Notification

    var videoBean: VideoBean = VideoBean()

    /**
     * Sent with the download log after a successful download; it is 0 when the extra is absent.
     */
    var propertyCode =  0

    private lateinit var binding: ActivityGsyVideoPlayerBinding

    override fun getGSYVideoPlayer(): QuataLioStandardGSYVideoPlayer {
        return findViewById<QuataLioStandardGSYVideoPlayer>(R.id.videoView)
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // This ImageView serves as the thumbnail and is loaded from the same path the player
        // streams.
        val builder = ImageView(this)
        val header = HashMap<String, String>()
        header["Referer"] = "media.example"
        builder.loadVideoImage(videoBean.videoPath)
        // The Wi-Fi tip, the full-screen animation and automatic view rotation are turned off,
        // while touch gestures and the full-screen lock stay on.
        return GSYVideoOptionBuilder()
            .setThumbImageView(builder)
            .setMapHeadData(header)
            .setUrl(videoBean.videoPath)
            .setCacheWithPlay(true)
            .setVideoTitle(" ")
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setNeedShowWifiTip(false)
            .setSeekRatio(1F)
    }


    override fun clickForFullScreen() {
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        binding = ActivityGsyVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoBean = intent.getSerializableExtra("videoBean") as VideoBean
        propertyCode = intent.getIntExtra("propertyCode",0)
        // This must run after videoBean is read, because the option builder takes its URL and
        // thumbnail from it.
        initVideoBuilderMode()
        binding.videoView.backButton?.visibility =View.GONE
        val tvTime = findViewById<TextView>(R.id.tvTime)
        // A timestamp of 0 counts as unknown and hides the row, although the text is still
        // formatted.
        if (videoBean.videoTimestamp == 0L){
            tvTime.visibility = View.GONE
        }
        tvTime.text = "拍摄时间："+TimeUtils.millis2String(videoBean.videoTimestamp,"yyyy/MM/dd HH:mm")

        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        val videoAddress = videoBean.videoAddress
        // An address that is empty or is the literal string "null" hides the location row.
        if (videoAddress.isEmpty() || videoAddress == "null" ){
            tvAddress.visibility = View.GONE
        }
        tvAddress.text = "拍摄位置："+videoAddress

        val tvDevType = findViewById<TextView>(R.id.tvDevType)
        val deviceType = videoBean.deviceType
        if (deviceType == "null" || deviceType.isEmpty()){
            tvDevType.visibility = View.GONE
        }
        tvDevType.text = "设备型号："+deviceType

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<QMUIRoundButton>(R.id.btnUpdate).setOnClickListener {
            downLoadVideo(videoBean.videoPath)
        }
    }

    private fun downLoadVideo(videoUrl: String){
        if (videoUrl.isEmpty()){
            ToastUtils.showShort("视频下载地址不存在")
            return
        }

        // The local target is the video directory plus the URL's file name, the same name
        // httpDownLoadVideo saves under, so an earlier download is detected by name alone.
        val fileName = Constans.File.videoPath + FileUtils.getFileName(videoUrl)
        if (FileUtils.isFileExists(fileName)){
            ToastUtils.showShort("视频已经下载过，请不要重复下载")
            return
        }

        // The download starts only if write-storage permission is granted; a refusal ends with a
        // toast.
        applyForPermission(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) { permissionsGranted: Boolean ->
            if (permissionsGranted) {
                httpDownLoadVideo(videoUrl)
            } else {
                ToastUtils.showShort("请在权限管理中开启存储权限")
            }
        }
    }


    private fun httpDownLoadVideo(videoUrl: String){
        EasyHttp.downLoad(videoUrl)
            .saveName(FileUtils.getFileName(videoUrl))
            .savePath(Constans.File.videoPath)

            .execute(object : DownloadProgressCallBack<String>() {

                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                    // Turns the bytes read into a whole percentage and guards against an unknown
                    // or zero length; for example, 2,500,000 of 10,000,000 bytes gives 25.
                    val bytesRea = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0
                    builder.setProgress(100, bytesRea,false)
                        .setContentText("下载进度:$bytesRea" + "%")
                    notification = builder.build()
                    // Every notify call reuses id 1, so each progress step replaces the same
                    // notification instead of adding a new one.
                    notificationManager.notify(1, notification)
                    LogUtils.d("下载进度:$bytesRea" + "%")
                }

                override fun onStart() {
                    ToastUtils.showShort("开始下载视频，下载进度可在通知栏查看")
                    // The notification objects are built here, before any update call that uses
                    // them.
                    initNotification()
                }

                override fun onComplete(path: String) {

                    builder.setContentTitle("视频下载完成")
                        .setContentText("点击播放")
                        .setAutoCancel(true)

                    val intentVideo = Intent(Intent.ACTION_VIEW)
                    intentVideo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Shares the file through the FileProvider authority made of packageName plus
                    // ".fileprovider", and grants the receiving player read permission.
                    intentVideo.setDataAndType(FileProvider.getUriForFile(this@PlayerVideoActivity, "$packageName.fileprovider", File(path)), "video/*")
                    intentVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Android 12 and later require a mutability flag; immutable suits an intent
                    // that does not change after it is created.
                    val pendingIntentVideo = PendingIntent.getActivity(Utils.getApp(), 0, intentVideo, PendingIntent.FLAG_IMMUTABLE)
                    notification = builder.setContentIntent(pendingIntentVideo).build()
                    notificationManager.notify(1, notification)

                    ToastUtils.showShort("视频下载完成")
                    val localFile = File(path)
                    val uri = Uri.fromFile(localFile)
                    // Asks the media scanner to index the new file so it appears in gallery apps.
                    val albumScanningIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    this@PlayerVideoActivity.sendBroadcast(albumScanningIntent)

                    // Logs the download against propertyCode, with the literal "2" as the second
                    // argument.
                    HttpSComm.httpDownloadLog(propertyCode.toString(),"2")

                }

                override fun onError(e: ApiException) {
                    ToastUtils.showShort("视频下载失败")
                }
            })

    }


    private fun initNotification(){
        notificationManager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is the package name, which matches the channel created below on Android 8
        // and later.
        builder = NotificationCompat.Builder(Utils.getApp(), packageName)
            .setContentTitle("正在下载...")
            .setSmallIcon(R.drawable.app_icon_small)
            .setLargeIcon(BitmapFactory.decodeResource(Utils.getApp().resources, R.drawable.app_icon_small))
            .setTicker("视频下载中...")
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentText("下载进度:0%")
            .setProgress(100, 0, false)


        // Notification channels exist only from Android 8 (API 26); on earlier versions the
        // channel id given to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =  NotificationChannel(packageName,"视频下载",NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notification = builder.build()
        notificationManager.notify(1, notification)
    }

}
