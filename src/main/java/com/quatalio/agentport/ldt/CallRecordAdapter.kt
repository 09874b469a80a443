/*
 * Binds each Record into an item_call_record row. It shows the creation time and a coloured status
 * label, and it switches between the recording player and the no-audio text. Like the call-log
 * adapter, it drives the player from the shared position, audioPlayState and progress fields, and
 * it sends ll_play taps to the adapter's child-click listener.
 */
package com.quatalio.agentport.ldt

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.ldt.bean.Record
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class CallRecordAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_call_record) {

    /**
     * Layout position of the row currently playing; -1 matches no row.
     */
    var position: Int = -1
    var audioPlayState: Boolean = false
    /**
     * Percentage progress, turned into seconds as progress * callSeconds / 100.
     */
    var progress: Int = 0

    override fun convert(helper: BaseViewHolder, item: Record) {
        helper.setText(R.id.tvTime, item.createDateStr)
        val purposeLabel = helper.getView<QMUIRoundButton>(R.id.purposeLabel)
        // The cast requires the label's background to be a QMUIRoundButtonDrawable, whose fill is
        // recoloured below.
        val background = purposeLabel.background as QMUIRoundButtonDrawable
        // callStatus 1 shows the status name in the main colour. Otherwise callType 2 shows a
        // fixed red label, and any other case hides the label.
        if (item.callStatus == 1){
            purposeLabel.text = item.callStatusName
            purposeLabel.visibility = View.VISIBLE
            background.setBgData(ColorStateList.valueOf(mContext.resources.getColor(R.color.color_main)))
        }else{
            if (item.callType == 2) {
                purposeLabel.text = "漏接"
                purposeLabel.visibility = View.VISIBLE
                background.setBgData(ColorStateList.valueOf(mContext.resources.getColor(R.color.red)))
            }else{
                // INVISIBLE keeps the label's space, so the row layout does not shift between
                // records.
                purposeLabel.visibility = View.INVISIBLE
            }
        }
        val tvNoAudio = helper.getView<TextView>(R.id.tvNoAudio)
        val playRecordDetailsView = helper.getView<PlayRecordView>(R.id.playRecordDetailsView)
        // A blank URL shows the no-audio text in place of the player.
        if (item.callUrl.isBlank()){
            tvNoAudio.visibility = View.VISIBLE
            playRecordDetailsView.visibility = View.GONE
        }else{
            tvNoAudio.visibility = View.GONE
            playRecordDetailsView.visibility = View.VISIBLE
        }
        // Only the row at position shows scaled progress and the play or pause icon.
        if (helper.layoutPosition == position){
            playRecordDetailsView.setAudioTime(progress * item.callSeconds / 100,item.callSeconds)
            playRecordDetailsView?.setSeekBarProgress(progress * item.callSeconds / 100,item.callSeconds)
            if (audioPlayState){
                playRecordDetailsView?.playImage()
            }else{
                playRecordDetailsView?.pauseImage()
            }
        }else{
            // Every other row is forced back to paused at zero, because recycled holders keep
            // their previous state.
            playRecordDetailsView?.pauseImage()
            playRecordDetailsView.setAudioTime(0,item.callSeconds)
            playRecordDetailsView?.setSeekBarProgress(0,item.callSeconds)
        }
        helper.addOnClickListener(R.id.ll_play)
    }
}
