/*
 * Records a video with the camera view in video mode, using one button to start and stop, and adds
 * each finished clip to the stored video list. startRecord names a timestamped file, starts the
 * capture with the five-minute cap and starts a CountDownTimer that updates the button's progress
 * and the elapsed-time label every 200 ms. When the camera reports that recording has ended,
 * stopTimer resets the controls. When it delivers the file, onVideoSaved builds a VideoBean from
 * startTime, the address and the device model, saves it and refreshes the thumbnail. startTime and
 * timer carry state from the start of a recording to these callbacks.
 */
package com.caojing.cameralibrary.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.loadVideoImage
import com.caojing.cameralibrary.util.saveVideoInfo
import com.caojing.cameralibrary.util.showGraToast
import com.caojing.cameralibrary.util.videoInfoList
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import uni.dcloud.io.uniplugin_module.databinding.CameraLayotBinding
import java.io.File
import java.util.Locale

/**
 * 录像页：点按开始录制，再点停止（最长 MaxDuration），录好的视频连同拍摄时间、地点、机型存入视频库。
 * 子类在 initLocation 中定位并写入 videoAddressAction（拍摄地点）。
 */
open class QuataLioCameraActivity : AppCompatActivity() {

    protected lateinit var binding: CameraLayotBinding

    /** 拍摄地点，由子类定位后写入；未定位时取上次保存的地点 */
    protected var videoAddressAction: String? = null

    private var timer: CountDownTimer? = null
    private var startTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraLayotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tying the camera view to this activity's lifecycle lets the library open and release the
        // camera along with the screen.
        binding.cameraKitView.setLifecycleOwner(this)
        binding.cameraKitView.mode = Mode.VIDEO
        binding.cameraKitView.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                onVideoSaved(result.file)
            }

            // The controls are reset here, separately from onVideoTaken, which only handles the
            // saved file.
            override fun onVideoRecordingEnd() {
                stopTimer()
            }
        })
        binding.btnVideo.setOnClickListener {
            // The camera's own recording flag decides whether a tap stops the running capture or
            // starts a new one.
            if (binding.cameraKitView.isTakingVideo) binding.cameraKitView.stopVideo() else startRecord()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivTopBack.setOnClickListener { finish() }
        binding.ivVideo.setOnClickListener {
            startActivity(Intent(this, VideosActivity::class.java))
        }
        showLastVideo()
        // The base initLocation does nothing, so videoAddressAction stays null unless a subclass
        // fills it.
        initLocation()
    }

    /** 定位拍摄地点，子类实现 */
    open fun initLocation() {
    }

    private fun startRecord() {
        // Falls back to internal storage when the external files directory is unavailable, and
        // creates the folder if it is missing.
        val dir = getExternalFilesDir("video") ?: filesDir
        if (!dir.exists()) dir.mkdirs()
        // The name is VID_ plus the millisecond clock, so recordings started in different
        // milliseconds get different files.
        val file = File(dir, "VID_" + System.currentTimeMillis() + ".mp4")
        // onVideoSaved saves this start time as the clip's timestamp, not the time the file
        // arrived.
        startTime = System.currentTimeMillis()
        // 300000 ms fits in an Int, so the conversion loses nothing.
        binding.cameraKitView.takeVideo(file, MaxDuration.toInt())
        binding.btnVideo.setRecording(true)
        // The library thumbnail stays hidden while recording, and stopTimer shows it again.
        binding.ivVideo.visibility = View.GONE
        timer = object : CountDownTimer(MaxDuration, 200) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is the cap minus the time left. For example, with 150000 ms left,
                // used is 150000, progress is 50 and the label reads 02:30.
                val used = MaxDuration - millisUntilFinished
                binding.btnVideo.setProgress(used * 100f / MaxDuration)
                binding.tvTime.text = formatTime(used)
            }

            override fun onFinish() {
                // CountDownTimer makes no final tick at zero, so the arc is set to full here.
                binding.btnVideo.setProgress(100f)
            }
        }.start()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
        // setRecording(false) also sets the button's progress back to 0.
        binding.btnVideo.setRecording(false)
        binding.tvTime.text = ""
        binding.ivVideo.visibility = View.VISIBLE
    }

    private fun onVideoSaved(file: File) {
        val bean = VideoBean()
        bean.videoPath = file.absolutePath
        bean.videoTimestamp = startTime
        // takeIf turns a blank address into null, so the last address stored under
        // VideoAddressAction is used instead.
        bean.videoAddress = videoAddressAction?.takeIf { it.isNotBlank() }
            ?: SPUtils.getInstance().getString("VideoAddressAction")
        bean.deviceType = Build.MODEL
        // saveVideoInfo puts the clip first, so the showLastVideo call that follows shows it as
        // the newest.
        saveVideoInfo(bean)
        showLastVideo()
        showGraToast(this, "视频已保存到视频库")
    }

    private fun showLastVideo() {
        // The list is newest first and leaves out clips whose file is gone. An empty list hides
        // the thumbnail.
        val last = videoInfoList.firstOrNull()
        if (last != null) {
            binding.ivVideo.visibility = View.VISIBLE
            binding.ivVideo.loadVideoImage(last.videoPath)
        } else {
            binding.ivVideo.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops ticks from reaching views after the activity is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** 最长录制 5 分钟 */
        const val MaxDuration = 5 * 60 * 1000L

        /**
         * Minutes are not capped at 59. For example, 125000 ms is 125 s and gives 02:05, and
         * 3600000 ms gives 60:00. Locale.ROOT keeps the digits ASCII.
         */
        fun formatTime(millis: Long): String {
            val seconds = millis / 1000
            return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
