/*
 * Binds each CallRecord into an item_call_log row. It fills the labelled text fields, then shows
 * exactly one of three things: the playback view, the missed-call button or the no-audio text. The
 * playback view follows the shared position, audioPlayState and progress fields: the caller sets
 * them and rebinds, and every other row is reset to zero and paused. Taps on ll_play go to the
 * adapter's child-click listener, and the view button opens a customer detail screen.
 */
package com.quatalio.agentport.ldt

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.ldt.bean.CallRecord
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CallLogListAdapter : BaseQuickAdapter<CallRecord, BaseViewHolder>(R.layout.item_call_log) {

    /**
     * Layout position of the row whose player shows live progress; -1 matches no row, so every row
     * shows the reset state.
     */
    var position: Int = -1
    var audioPlayState: Boolean = false
    /**
     * Playback progress as a percentage, scaled in convert by the call length with integer
     * division.
     */
    var progress: Int = 0

    override fun convert(helper: BaseViewHolder, item: CallRecord) {
        val tvOrientation: TextView? = helper.getView(R.id.tvOrientation)
        val tvStatus: TextView? = helper.getView(R.id.tvStatus)
        val tvLaiyuan: TextView? = helper.getView(R.id.tvLaiyuan)
        val tvType: TextView? = helper.getView(R.id.tvType)
        val tvCalledAgent: TextView? = helper.getView(R.id.tvCalledAgent)
        val tvCalled: TextView? = helper.getView(R.id.tvCalled)
        val tvTime: TextView? = helper.getView(R.id.tvTime)
        val tvNoAudio = helper.getView<TextView>(R.id.tvNoAudio)

        val playRecordView = helper.getView<PlayRecordView>(R.id.playRecordView)
        val btnMissCall = helper.getView<QMUIRoundButton>(R.id.btnMissedCall)
        val qmBtn = helper.getView<QMUIRoundButton>(R.id.btnLook) // 跳转查看客户明细的按钮

        if (tvOrientation != null) tvOrientation.setSpannableText("方向", item.callTypeName)
        if (tvStatus != null) tvStatus.setSpannableText("状态", item.callStatusName)
        if (tvLaiyuan != null) tvLaiyuan.setSpannableText("来源", item.callPlatName)
        if (tvType != null) tvType.setSpannableText("业务类型", item.businessName)
        if (tvCalledAgent != null) tvCalledAgent.setSpannableText("来电经纪人", item.callAgent)
        tvCalled?.text =item.called
        tvTime?.apply {
            val time = item.startTimeStr + "-" + item.endTimeStr
            text = time
        }
        // A non-blank recording URL shows the player and hides both alternatives.
        if ( !item.callUrl.toString().isBlank()){
            playRecordView.visibility = View.VISIBLE
            tvNoAudio.visibility = View.GONE
            btnMissCall.visibility = View.GONE
        }else{
            // 无录音时隐藏播放控件
            playRecordView.visibility = View.GONE
            // With no recording, callType 2 together with callStatus 2 shows the missed-call
            // button instead of the no-audio text.
            if (item.callType == 2 && item.callStatus == 2) {
                btnMissCall.visibility = View.VISIBLE
                tvNoAudio.visibility = View.GONE
            }else {
                btnMissCall.visibility = View.GONE
                tvNoAudio.visibility = View.VISIBLE
            }
        }
        if (helper.layoutPosition == position){
            // Example: progress 40 on a 90-second call gives 40 * 90 / 100 = 36 seconds elapsed.
            playRecordView.setAudioTime(progress * item.callSeconds / 100,item.callSeconds)
            playRecordView?.setSeekBarProgress(progress * item.callSeconds / 100,item.callSeconds)
            if (audioPlayState){
                playRecordView?.playImage()
            }else{
                playRecordView?.pauseImage()
            }
        }else{
            // Rows are recycled, so every other row must reset its icon and time, or it would keep
            // another row's playback state.
            playRecordView?.pauseImage()
            playRecordView.setAudioTime(0,item.callSeconds)
            playRecordView?.setSeekBarProgress(0,item.callSeconds)
        }
        // Registers ll_play as a child view, so its clicks reach the adapter's item-child-click
        // listener rather than being handled here.
        helper.addOnClickListener(R.id.ll_play)
        // The detail button appears only for imported entries (isEntry 1) or records with a
        // nonzero relationID.
        if (item.isEntry == 1 || item.relationID != 0){
            qmBtn.visibility = View.VISIBLE
        }else{
            qmBtn.visibility = View.GONE
        }
        // The listener is set again on each bind, so it always captures the item currently shown
        // in this recycled row.
        qmBtn.setOnClickListener {
            // Imported entries open by justCode; all others open by relationID.
            if (item.isEntry == 1){
                //导入
                newCustomerDetailActivity(item.justCode)
            }else {
                //非导入
                startCallCustomerDetailsActivity(item.relationID)
            }
        }
    }
}
