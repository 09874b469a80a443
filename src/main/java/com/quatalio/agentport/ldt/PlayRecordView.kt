/*
 * A LinearLayout that inflates a player layout and plays a recording through the shared
 * MediaPlayerManager. It reports progress to the caller through callbacks. playSound starts
 * playback once the media is ready and starts a one-second timer that sends the current second to
 * updateUI. When playback completes, it cancels the timer, calls playCompletion and stops the
 * manager. The pause and resume methods toggle the manager's shared playing flag, which also
 * decides whether a progress report is sent. The top-level helpers format second counts as mm:ss.
 */
package com.quatalio.agentport.ldt

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.quatalio.agentport.R
import com.quatalio.baselibrary.audio.MediaPlayerManager
import kotlinx.android.synthetic.main.view_play_record.view.*
import java.util.Timer
import java.util.TimerTask

/**
 * 播放录音的view
 */
open class PlayRecordView @JvmOverloads constructor(context: Context, attrs:AttributeSet) : LinearLayout(context,attrs) {
    init {
        // layoutId is read during construction, so an override must be a getter that needs no
        // subclass state.
        addView(View.inflate(context,layoutId,null))

        // Returning true consumes every touch, so the user cannot drag the seek bar; it only moves
        // by code.
        seekBarAd.setOnTouchListener { v, event -> true }

    }

    open val layoutId: Int
        get() = R.layout.view_play_record

    private var progressTimer: Timer? = null

    fun getPlayState() = MediaPlayerManager.isIsPlaying()

    private fun updateProgress(mediaPlayer: MediaPlayer,updateUI: (i: Int) -> Unit) {
        val duration = mediaPlayer.duration
        // MediaPlayer reports the duration in milliseconds.
        seekBarAd.max = duration
        // Cancelling any earlier timer keeps a single ticker per view when playSound is called
        // again.
        progressTimer?.cancel()
        val timer = Timer()
        progressTimer = timer
        // 每秒更新播放进度
        timer.schedule(object : TimerTask() {
            override fun run() {
                // If there is no top activity, that tick is skipped.
                ActivityUtils.getTopActivity()?.runOnUiThread {
                    // Integer division gives whole seconds, for example 65400 ms becomes 65.
                    val currentPosition: Int = mediaPlayer.currentPosition / 1000 //获取进度

                    // While paused the timer keeps running, but no progress is reported.
                    if (MediaPlayerManager.isIsPlaying()){
                        updateUI(currentPosition)
                    }
                }
            }
        }, 0, 1000)
    }

    fun playImage() {
        ivPlay.setImageResource(R.mipmap.icon_playing)
    }

    fun pauseImage() {
        ivPlay.setImageResource(R.mipmap.icon_pause)
    }

    //播放录音
    fun playSound(
        audioUrl: String,
        startPlay: () -> Unit,
        updateUI: (i: Int) -> Unit,
        playCompletion: () -> Unit
    ) {
        MediaPlayerManager.playSoundPre(audioUrl, {
            it.start()
            updateProgress(it,updateUI)
            MediaPlayerManager.setIsPlaying(true)
            startPlay()
        }, {
            // The timer is stopped before the completion callback, so no late tick reaches the UI
            // after the caller resets it.
            progressTimer?.cancel()
            playCompletion()
            MediaPlayerManager.stop()
        })
    }

    fun pauseSound() {
        MediaPlayerManager.pause()
        MediaPlayerManager.setIsPlaying(false)
    }

    fun resumeSound() {
        MediaPlayerManager.resumePre()
        MediaPlayerManager.setIsPlaying(true)
    }

    fun stopSound() {
        progressTimer?.cancel()
        MediaPlayerManager.stop()
        MediaPlayerManager.setIsPlaying(false)
    }

    fun setSeekBarProgress(progress:Int,max:Int){
        seekBarAd.progress = progress
        seekBarAd.max = max
    }

    fun setAudioTime(playingTime:Int,durationTime: Int){
        // Both values are in seconds and are widened to Long for the formatter.
        tvAdTime.text = setAudioTimeStr(playingTime * 1L,durationTime* 1L)
    }
}

fun setAudioTimeStr(playingTime:Long,durationTime:Long):String{

    return millis2Minute(playingTime) + "/" + millis2Minute(durationTime) //显示当前播放进度/总时长
}

// 参数按秒计算
fun millis2Minute(millis:Long):String{
    // The input is in seconds, for example 125 gives minute 2, rest 5 and the string "02:05".
    val minute = millis / 60
    val restTime = millis % 60
    return "${minute.toTime()}:${restTime.toTime()}"
}

fun Long.toTime():String{
    // Only values below 10 are zero-padded, so 100 minutes prints as "100".
    return if (this<10) "0$this" else "$this"
}
