/*
 * Plays a recorded video in the SuperPlayer view by its file id and shows the recording's time,
 * address and device type below it. A caller starts it through jumpTakeLookVideoActivity, which
 * packs fileId, videoUrl and a VideoBean into the intent. initVariables reads those extras and
 * registers the activity as the player callback. It then starts playback, which also posts a
 * report of the file id, and lays out the windowed view. The full-screen callbacks switch between
 * that windowed layout and a full-screen one, and the lifecycle methods forward resume, pause and
 * reset to the player.
 */
package com.quatalio.agentport.customer.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import io.dcloud.uniplugin.fkcamera.bean.VideoDataInfo
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.network.HttpManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.take_look_video_activity.*
import android.app.Activity
import android.content.Intent

/**
 * 带看视频播放
 */
class TakeLookVideoActivity : BaseAndActivity(), SuperPlayerView.OnSuperPlayerViewCallback {


    var videoUrl: String = "" //视频地址

    var fileId: String = ""

    var videoBean: VideoBean = VideoBean()


    override fun getLayoutId(): Int {
        return R.layout.take_look_video_activity
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        fileId = intent.getStringExtra("fileId").toStr()
        videoUrl = intent.getStringExtra("videoUrl").toStr()
        // The cast throws if the "videoBean" extra is missing or of another type;
        // jumpTakeLookVideoActivity always puts one, falling back to an empty VideoBean.
        videoBean = intent.getSerializableExtra("videoBean") as VideoBean

        superPlayerView.setPlayerViewCallback(this)

        textBar!!.text = "带看视频播放"

        // Playback is started before initView runs; with an empty fileId it only shows a toast,
        // and the detail layout below is still filled in.
        playVideo(fileId)

        initView()

    }

    /**
     * Builds the windowed layout: full-screen flag cleared, player height fixed at 260dp, title
     * bar and details visible. onStopFullScreenPlay calls it again so it undoes the changes made
     * in onStartFullScreenPlay.
     */
    private fun initView() {

        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        lookDetailVideo.visibility = View.VISIBLE
        superPlayerView.layoutParams.height = SizeUtils.dp2px(260F)
        bar.visibility = View.VISIBLE

        // A zero timestamp, which is the VideoBean default, shows "-" instead of a formatted date.
        time.text = if (videoBean.videoTimestamp != 0L) TimeUtils.millis2String(videoBean.videoTimestamp, "yyyy/MM/dd HH:mm") else "-"

        // Both an empty string and the literal text "null" show "-"; the device type below follows
        // the same rule.
        address.text = if (videoBean.videoAddress == "null" || videoBean.videoAddress.isEmpty()) "-" else videoBean.videoAddress

        unit_type.text = if (videoBean.deviceType == "null" || videoBean.deviceType.isEmpty()) "-" else videoBean.deviceType
        superPlayerView.setDownBtnIsGone(View.GONE)
    }


    private fun playVideo(videoId: String) {

        if (videoId.isEmpty()) {
            ToastUtils.showShort("视频文件id空")
            return
        }

        val playerModel = SuperPlayerModel()
        playerModel.appId = "1234567890".toInt()// 配置 AppId
        playerModel.videoId = SuperPlayerVideoId()
        playerModel.videoId.fileId = videoId  // 配置 FileId

        superPlayerView.playWithModel(playerModel)

        // The report sends the same file id, serialized to JSON by Gson, as the Data parameter
        // next to a fixed DataType parameter.
        val videoDataInfo = VideoDataInfo()

        videoDataInfo.infoType = 1

        videoDataInfo.infoID = videoId

        videoDataInfo.infoContent = "U+Android"

        // 接口上报
        HttpManager.post("http://collector.example/api/Shunt/Index").params("DataType", "18").params("Data", GsonUtils.toJson(videoDataInfo))
            .execute(object : BaseCallBack<String>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(result: String) {
                }
            })

    }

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
        // resetPlayer runs after the activity's own teardown so the player's state is released
        // once the screen is gone.
        superPlayerView.resetPlayer()
    }

    override fun onBackPressed() {
        // Back first leaves full screen by switching the player to windowed mode; only outside
        // full screen does it close the activity.
        if (superPlayerView.playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onClickFloatCloseBtn() {

    }


    override fun onClickSmallReturnBtn() {
        // 返回按钮被击中
        finish()

    }

    override fun onDownloadVideo() {
        // 下载被击中
    }

    override fun onStartFullScreenPlay() {
        //全屏播放
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // MATCH_PARENT replaces the fixed 260dp height that initView sets for windowed mode.
        superPlayerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bar.visibility = View.GONE
        lookDetailVideo.visibility = View.GONE

    }

    override fun onStopFullScreenPlay() {
        //停止全屏播放
        initView()
    }

}

/**
 * 跳转带看视频
 */
fun jumpTakeLookVideoActivity(
    activity: Activity, fileId: String = "", videoUrl: String = "",
    videoBean: VideoBean = VideoBean()
) {

    // All three extras are always put, so the parameter defaults reach the activity whenever the
    // caller leaves them out.
    val intent = Intent(activity, TakeLookVideoActivity::class.java)
    intent.putExtra("videoBean", videoBean)
    intent.putExtra("fileId", fileId)
    intent.putExtra("videoUrl", videoUrl)
    activity.startActivity(intent)

}
