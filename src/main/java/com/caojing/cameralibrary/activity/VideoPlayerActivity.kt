/*
 * Plays one VideoBean received as a Serializable extra through the GSY detail base class and fills
 * in its time, address and device labels. The base class calls getGSYVideoPlayer and
 * getGSYVideoOptionBuilder during initVideoBuilderMode, so that call must come after binding and
 * videoBean are set, because the builder reads videoBean.videoPath. The use button returns the
 * bean as JSON under "videoBean" with RESULT_OK.
 */
package com.caojing.cameralibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.loadVideoImage
import com.caojing.cameralibrary.view.QuataLioStandardGSYVideoPlayer
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import uni.dcloud.io.uniplugin_module.databinding.ActivityVideoPlayerBinding

/**
 * 播放一条视频（extra "videoBean"），显示拍摄时间、地点、机型；非只播放时可按“使用”把它作为选择结果返回
 */
class VideoPlayerActivity : GSYBaseActivityDetail<QuataLioStandardGSYVideoPlayer>() {
    private lateinit var binding: ActivityVideoPlayerBinding
    private var videoBean = VideoBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra or one of the wrong type gives an empty bean, so each label falls back
        // to "未知".
        videoBean = intent.getSerializableExtra("videoBean") as? VideoBean ?: VideoBean()

        // A timestamp of 0 means it was never set.
        binding.tvTime.text = "拍摄时间：" +
            if (videoBean.videoTimestamp == 0L) "未知" else TimeUtils.millis2String(videoBean.videoTimestamp, "yyyy/MM/dd HH:mm")
        binding.tvAddress.text = "拍摄地点：" + videoBean.videoAddress.ifBlank { "未知" }
        binding.tvDevType.text = "拍摄设备：" + videoBean.deviceType.ifBlank { "未知" }
        binding.ivBack.setOnClickListener { finish() }
        // A play-only bean hides the bottom bar, which holds the use button.
        binding.llPlayerBottom.visibility = if (videoBean.isOnlyPlay) View.GONE else View.VISIBLE
        binding.btnUpdate.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("videoBean", Gson().toJson(videoBean)))
            finish()
        }
        initVideoBuilderMode()
        // The ?. skips this when the player has no back button.
        binding.videoView.backButton?.visibility = View.GONE
    }

    override fun getGSYVideoPlayer(): QuataLioStandardGSYVideoPlayer = binding.videoView

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val thumb = ImageView(this)
        // Glide grabs the cover frame from the same local path the player will open.
        thumb.loadVideoImage(videoBean.videoPath)
        return GSYVideoOptionBuilder()
            .setThumbImageView(thumb)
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

    /**
     * Left empty, so a full-screen click adds no action here.
     */
    override fun clickForFullScreen() {
    }

    override fun getDetailOrientationRotateAuto(): Boolean = true
}
