/*
 * Plays a video by file id in a player view, shows its check result, and lets the user download
 * the video with its progress shown in a notification. onCreate reads the launch extras into
 * fields, starts playback (which also posts a play report) and fills in the check panel. The
 * player view then calls back into this activity for full screen, return and download. A download
 * first asks HttpSComm for a playable URL, then asks for storage permission, and only then streams
 * the file. JumpTXPlayVideoActivity builds the launch intent with the same extra keys.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.DownloadProgressCallBack
import com.zhouyou.http.exception.ApiException
import io.dcloud.uniplugin.Constans
import io.dcloud.uniplugin.MainWebViewActivity
import io.dcloud.uniplugin.applyForPermission
import io.dcloud.uniplugin.fkcamera.bean.VideoDataInfo
import io.dcloud.uniplugin.http.BaseCallBack
import io.dcloud.uniplugin.http.HttpManager
import io.dcloud.uniplugin.http.HttpSComm
import io.dcloud.uniplugin.toStr
import java.io.File
import uni.dcloud.io.uniplugin_module.R
import uni.dcloud.io.uniplugin_module.databinding.ActivityPlayVideoBinding

class TXPlayVideoActivity : AppCompatActivity(), SuperPlayerView.OnSuperPlayerViewCallback {

    private lateinit var binding: ActivityPlayVideoBinding
    /**
     * Both this and builder are assigned only in initNotification, so the download callbacks that
     * use them rely on onStart having run first.
     */
    lateinit var notificationManager: NotificationManager
    lateinit var notification: Notification
    lateinit var builder: NotificationCompat.Builder
    //视频上传的id
    var fileId = ""
    //视频的url
    var videoUrl = ""
    //检查状态 0未检查 1合规 2不合规
    var checkStatus = 0
    //检查备注
    var checkRemark = ""
    //视频标记
    var videoSign = ""
    //取证批量编码
    var propertyCode = 0
    //是否从web跳转来的
    var isWeb = false
    //进入全屏前详情视图的可见性
    private var lookDetailVisibility = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //绑定
        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //赋值
        fileId = intent.getStringExtra("fileId").toStr()
        videoUrl = intent.getStringExtra("videoUrl").toStr()
        // This is -1 when the extra is absent, and checkStatus() then leaves the panel's
        // visibility untouched.
        checkStatus = intent.getIntExtra("checkStatus", -1)
        checkRemark = intent.getStringExtra("checkRemark").toStr()
        videoSign = intent.getStringExtra("videoSign").toStr()
        propertyCode = intent.getIntExtra("propertyCode", 0)
        isWeb = intent.getBooleanExtra("isWeb", false)
        // The callback is registered before playback so that full-screen, return and download
        // events reach this activity.
        binding.superPlayerView.setPlayerViewCallback(this)
        //播放
        playVideo(fileId = fileId)
        //检查状态
        checkStatus()
    }

    /**
     * 检查状态
     */
    fun checkStatus() {
        // Without a file id there is nothing for onDownloadVideo to query, so the download button
        // is hidden.
        if (fileId.isEmpty()) {
            binding.superPlayerView.setDownBtnIsGone(View.GONE)
        }
        //设置检查状态
        if (checkStatus > -1) {
            binding.qmuiLinLayout.visibility = View.VISIBLE
        }
        // Values other than 0, 1 and 2 leave the result text as the layout set it.
        when (checkStatus) {
            //未检查
            0 -> {
                binding.checkResult.text = "未检查"
            }
            //合规
            1 -> {
                binding.checkResult.text = "合规"
            }
            //不合规
            2 -> {
                binding.checkResult.text = "不合规"
            }
        }
        //检查备注
        binding.checkRemarkInfo.text = checkRemark
    }

    private fun playVideo(fileId: String) {
        // An empty id shows a toast and skips both playback and the report below.
        if (fileId.isEmpty()) {
            ToastUtils.showShort("视频文件id空")
            return
        }
        // 1. 把视频ID转换为超级播放器的数据结构
        val model = SuperPlayerModel()
        // appId 赋值
        model.appId = 0
        // 设置视频ID
        model.videoId = SuperPlayerVideoId()
        // Playback is resolved from the file id alone, and videoUrl is not used here.
        model.videoId.fileId = fileId
        // 2. 开始播放视频
        binding.superPlayerView.playWithModel(model)

        //上报播放数据
        val info = VideoDataInfo()
        // The report is sent on every call that reaches playback, and the empty callbacks ignore
        // its outcome.
        info.infoType = 1
        info.infoID = fileId
        info.infoContent = "U+Android"
        HttpManager.post("http://stats.example/api/Shunt/Index")
            .params(
                "DataType", "18"
            )
            .params(
                "Data", GsonUtils.toJson(info)
            )
            .execute(object : BaseCallBack<String>() {
                override fun onSuccess(t: String) {

                }

                override fun onError(e: ApiException) {

                }
            })
    }


    override fun onResume() {
        super.onResume()
        binding.superPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.superPlayerView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出时重置播放器
        binding.superPlayerView.resetPlayer()
    }

    override fun onBackPressed() {
        // In full screen, back returns to window mode instead of leaving the activity.
        if (binding.superPlayerView.playerMode === SuperPlayerDef.PlayerMode.FULLSCREEN) {
            binding.superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        } else {
            // When the activity was opened from the web page, that page's activity is started
            // again before this one finishes.
            if (isWeb) {
                ActivityUtils.startActivity(MainWebViewActivity::class.java)
            }
            super.onBackPressed()
        }
    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onClickSmallReturnBtn() {
        if (isWeb) {
            ActivityUtils.startActivity(MainWebViewActivity::class.java)
        }
        finish()
    }

    override fun onClickFloatCloseBtn() {

    }

    override fun onStartFullScreenPlay() {
        binding.qmuiLinLayout.visibility = View.GONE
        // The visibility is saved before hiding the view, so that onStopFullScreenPlay restores
        // whatever it was rather than forcing it visible.
        lookDetailVisibility = binding.lookDetailVideo.visibility
        binding.lookDetailVideo.visibility = View.GONE
    }

    override fun onStopFullScreenPlay() {
        binding.lookDetailVideo.visibility = lookDetailVisibility
        // Re-running checkStatus shows the panel again only when checkStatus is above -1. With -1
        // the panel stays hidden after leaving full screen.
        checkStatus()
    }

    override fun onDownloadVideo() {
        HttpSComm.httGetCloudConvertVodMediaInfos(fileId, {
            // A null or blank reply keeps the URL that was passed in the intent.
            if (!it.isNullOrBlank()) {
                videoUrl = it
            }
            applyForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                //有权限的情况
                if (it) {
                    httpDownLoadVideo()
                } else {
                    //无权限的情况提示开启权限
                    ToastUtils.showShort("请在权限管理中开启存储权限")
                }
            }
        })
    }

    /**
     * 下载视频
     */
    internal fun httpDownLoadVideo() {
        // The saved name is the current time in milliseconds plus the URL's extension. For
        // example, 123456.mp4 for a URL ending in .mp4.
        EasyHttp.downLoad(videoUrl)
            .saveName("${TimeUtils.getNowMills()}.${FileUtils.getFileExtension(videoUrl)}")
            .savePath(Constans.File.videoPath)
            .execute(object : DownloadProgressCallBack<String>() {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                    // Multiplying in Long before dividing keeps whole percents. For example, 512
                    // of 2048 bytes gives 51200 / 2048 = 25, and an unknown or zero length shows
                    // 0.
                    val progress = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0
                    builder.setProgress(100, progress, false).setContentText("下载进度:$progress%")
                    notification = builder.build()
                    // Id 1 is reused in every notify call here, so each update replaces the same
                    // notification instead of stacking new ones.
                    notificationManager.notify(1, notification)
                    LogUtils.d("下载进度:$progress%")
                }

                override fun onComplete(path: String) {
                    builder.setContentTitle("视频下载完成").setContentText("点击播放").setAutoCancel(true)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The file is exposed through a content URI under an authority built from the
                    // package name, and the read grant below lets the chosen player open it.
                    intent.setDataAndType(FileProvider.getUriForFile(Utils.getApp(), "$packageName.fileprovider", File(path)), "video/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val pi = PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
                    notification = builder.setContentIntent(pi).build()
                    notificationManager.notify(1, notification)
                    ToastUtils.showShort("视频下载完成")
                    //通知媒体库扫描新文件
                    val uri = Uri.fromFile(File(path))
                    val intentb = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    // This asks the media scanner to index the new file so that it appears in
                    // gallery apps.
                    sendBroadcast(intentb)
                    //记录下载日志
                    HttpSComm.httpDownloadLog(propertyCode.toString(), "2")
                }

                override fun onError(e: ApiException) {
                    ToastUtils.showShort("视频下载失败")
                }

                override fun onStart() {
                    ToastUtils.showShort("开始下载视频，下载进度可在通知栏查看")
                    // This has to run before the first update call, because update and onComplete
                    // use the fields it sets.
                    initNotification()
                }
            })
    }

    /**
     * 消息通知
     */
    private fun initNotification() {
        notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is the package name, which matches the channel created below on API 26
        // and later.
        builder = NotificationCompat.Builder(Utils.getApp(), packageName)
        builder.setContentTitle("正在下载...")
            .setSmallIcon(R.drawable.app_icon_small)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    Utils.getApp().resources,
                    R.drawable.app_icon_small
                )
            )
            .setTicker("视频下载中...")
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentText("下载进度:0%")
            .setProgress(100, 0, false)
        // Notification channels exist only from API 26, so older versions post without one.
        if (Build.VERSION.SDK_INT >= 26) {
            val channelId = packageName
            val channelName: CharSequence = "视频下载"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        notification = builder.build()
        notificationManager.notify(1, notification)
    }

}

/**
 * The keys and defaults mirror what onCreate reads, so omitted arguments arrive as an empty id,
 * checkStatus -1 and propertyCode 0.
 */
fun JumpTXPlayVideoActivity(context: Context, fileId: String = "", videoUrl: String = "",
                            checkStatus: Int = -1, checkRemark: String = "", videoSign: String = "", propertyCode: Int = 0,
                            isWeb:Boolean = false) {
    val intent = Intent(context, TXPlayVideoActivity::class.java)
    intent.putExtra("fileId", fileId)
    intent.putExtra("videoUrl", videoUrl)
    intent.putExtra("checkStatus", checkStatus)
    intent.putExtra("checkRemark", checkRemark)
    intent.putExtra("videoSign", videoSign)
    intent.putExtra("propertyCode", propertyCode)
    intent.putExtra("isWeb", isWeb)
    context.startActivity(intent)
}
