/*
 * Shows call records in a RecyclerView and plays each row's recording through the shared
 * MediaPlayerManager. A child click on a row's play area goes to clickPlay, which either toggles
 * pause and resume on the current row or switches rows and starts the new recording. Playback
 * state is kept in the adapter's position, progress and audioPlayState fields, and updateUI
 * changes them and refreshes the affected row. While audio plays, a runnable on handlerAudio polls
 * progress every 500 ms.
 */
package com.quatalio.agentport.ldt.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.CallRecordAdapter
import com.quatalio.agentport.ldt.bean.Record
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.audio.MediaPlayerManager
import kotlinx.android.synthetic.main.view_call_record.view.*

class CallRecordView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    // Its position field marks the row whose recording is loaded; -1 means none.
    internal val callRecordAdapter = CallRecordAdapter()
    lateinit var handlerAudio: Handler
    lateinit var runnable: Runnable

    init {
        LayoutInflater.from(context).inflate(R.layout.view_call_record, this, true)
        rvCallRecord.layoutManager = LinearLayoutManager(context)
        rvCallRecord.adapter = callRecordAdapter

        // Rows whose isCanRecord is zero or below show a tip dialog and stop, and only the ll_play
        // child starts playback.
        callRecordAdapter.setOnItemChildClickListener { _, view, i ->
            PermissionConsts.isFlagNextToast("ky-market-sound") {
                if ((callRecordAdapter.data[i] as Record).isCanRecord <= 0) {
                    showTipDialog("无权限操作")
                    return@isFlagNextToast
                }
                val record = callRecordAdapter.data[i] as Record
                //播放录音
                if (view.id == R.id.ll_play) {
                    clickPlay(i, record.callUrl)
                }
            }
        }

        // Handler() uses the looper of the thread building the view, so the progress runnable runs
        // on that thread.
        handlerAudio = Handler()
        runnable = object : Runnable {
            override fun run() {
                updateUI(3)
                //循环更新进程进度
                if (MediaPlayerManager.isIsPlaying())
                    // The runnable re-posts itself only while audio is playing, so the loop ends
                    // by itself once playback stops or pauses.
                    handlerAudio.postDelayed(this, 500)
            }
        }
    }

    fun setData(list: List<Record>) {
        // An empty list only shows the tip text; the adapter keeps whatever rows it already had.
        if (list.size > 0) {
            callRecordAdapter.setNewData(list)
            tvNoDataTips.visibility = GONE
        } else {
            tvNoDataTips.visibility = VISIBLE
        }

    }


    /**
     * 点击播放
     */
    internal fun clickPlay(position: Int, audioUrl: String) {
        // Clicking the row that is already loaded toggles between pause and resume instead of
        // restarting it.
        if (callRecordAdapter.position == position) {
            if (callRecordAdapter.audioPlayState)
                pauseAudio()
            else
                resumeAudio()
        } else {
            // The previous row is refreshed before position moves, so its play state and progress
            // are redrawn from the adapter's updated fields.
            callRecordAdapter.notifyItemChanged(
                callRecordAdapter.position,
                "更新进度"
            )
            callRecordAdapter.position = position
            playAudio(audioUrl)
        }
    }

    /**
     * 播放录音
     */
    private fun playAudio(audioUrl: String) {
        //更新UI
        MediaPlayerManager.playSoundPre(audioUrl, {
            // This callback starts the player, marks the row as playing and restarts polling.
            it.start()
            updateUI(1)
            // Removing pending callbacks first keeps two polling loops from running at once.
            handlerAudio.removeCallbacks(runnable)
            handlerAudio.postDelayed(runnable, 500)
        }, {
            // The second callback clears the playing flag and resets the row through status 0.
            MediaPlayerManager.setIsPlaying(false)
            updateUI(0)
        })
    }

    /**
     * 继续播放
     */
    private fun resumeAudio() {
        //继续播放音频
        MediaPlayerManager.resume(true)
        //修改UI
        updateUI(1)
        // Cleared before re-posting so a resume never stacks a second polling loop.
        handlerAudio.removeCallbacks(runnable)
        //更新进度条
        handlerAudio.postDelayed(runnable, 500)
    }

    /**
     * 暂停播放
     */
    private fun pauseAudio() {
        handlerAudio.removeCallbacks(runnable)
        MediaPlayerManager.pause()
        updateUI(2)
    }

    /**
     * 修改ui
     */
    fun updateUI(status: Int) {
        // Status codes: 0 resets after playback ends, 1 marks playing, 2 marks paused, 3 is a
        // progress tick from the runnable. Each case refreshes a row with the same payload string.
        when (status) {
            0 -> {
                LogUtils.d("结束")
                // The old position is saved before being set to -1, so the row that was playing is
                // the one refreshed.
                val oldPosition = callRecordAdapter.position
                callRecordAdapter.position = -1
                callRecordAdapter.progress = 0
                callRecordAdapter.audioPlayState = false
                MediaPlayerManager.pause()
                handlerAudio.removeCallbacks(runnable)
                callRecordAdapter.notifyItemChanged(oldPosition, "更新进度")
            }
            1 -> {
                LogUtils.d("播放")
                callRecordAdapter.audioPlayState = true
                callRecordAdapter.progress =  MediaPlayerManager.getProgress()
                callRecordAdapter.notifyItemChanged(callRecordAdapter.position, "更新进度")
            }
            2 -> {
                LogUtils.d("暂停")
                callRecordAdapter.audioPlayState = false
                callRecordAdapter.notifyItemChanged(callRecordAdapter.position, "更新进度")
            }
            3 -> {
                LogUtils.d("进度====${MediaPlayerManager.getProgress()}")
                callRecordAdapter.progress = MediaPlayerManager.getProgress()
                callRecordAdapter.notifyItemChanged(callRecordAdapter.position, "更新进度")
            }
        }

    }
}
