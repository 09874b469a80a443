/*
 * Binds call-record rows, drawing one row's playback state from the shared fields status, progress
 * and position, which the owner sets before it notifies the adapter. A notify with a payload takes
 * a short path: it updates only the seek bar, the play/pause icon and the remaining seconds,
 * re-attaches the drag listener, and returns. A full bind also fills the names, date, content,
 * callee lines, no-audio hint and review area, and registers the child click ids. Seek bar drags
 * reach the owner only through the CustomSeekBarTouchLisenter passed to
 * setCustomSeekBarTouchLisenter.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BasePayLoadAdapter
import com.quatalio.agentport.base.bean.ExtendBaseViewHolder
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerCallRecordResultBean
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.CustomSeekBar

/**
 * callModule2 is compared with the House call module to decide whether the review area is toggled
 * off for rows that have no review entry.
 */
class CustomerCallRecordAdapter(private val callModule2: Int) :
    BasePayLoadAdapter<CustomerCallRecordResultBean, ExtendBaseViewHolder>(R.layout.call_record_item) {


    var status: Boolean = false   //播放状态
    var progress: Int = 0       //进度条当前进度
    var position: Int = -1      //播放的position
    var isHouse: Boolean = false //只有详情隐藏被叫方
    var showBottom: Boolean = false //是否显示评论区

    override fun convert(helper: ExtendBaseViewHolder?, item: CustomerCallRecordResultBean?) {
        val seekBar = helper?.getView<CustomSeekBar>(R.id.customSeekBar)
        //单独刷新进度条
        if (helper?.payloads != null && helper.payloads.isNotEmpty()) {
            LogUtils.d("播放暂停录音")
            seekBar?.progress = progress
            // Only the row at the playing position gets a clickable seek bar; every other row is
            // reset to the play icon and its full duration.
            if (helper.layoutPosition == position) {
                seekBar?.isClick = true
                if (status) {
                    //正在播放
                    helper.setImageResource(R.id.imageStatus, R.mipmap.icon_belt_wacth_pause)
                    // Remaining seconds is (100 - progress) * duration / 100, truncated. For
                    // example, progress 25 with duration "60" gives 75 * 60 / 100 = 45, shown as
                    // "45″".
                    helper.setText(R.id.durationTime, "${(((100.toDouble()-progress) * item?.duration?.toDouble()!!) / 100).toInt()}″")

                } else {
                    //暂停
                    helper.setImageResource(R.id.imageStatus, R.mipmap.icon_belt_wacth_playing)
                    helper.setText(R.id.durationTime, "${(((100.toDouble()-progress) * item?.duration?.toDouble()!!) / 100).toInt()}″")
                }
            } else {
                seekBar?.isClick = false //未播放，不需要才做
                helper.setImageResource(R.id.imageStatus, R.mipmap.icon_belt_wacth_playing)
                helper.setText(R.id.durationTime, "${item?.duration}″")
            }
            //进度条发生改变
            seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    customSeekBarTouchLisenter?.backClickPoint()
                    LogUtils.dTag("录音播放", "--------开始拖动")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Reports the progress where the drag ended, together with this row's layout
                    // position, so the owner can seek and update the shared fields.
                    customSeekBarTouchLisenter?.backProgress(seekBar!!.progress, helper.layoutPosition)
                    LogUtils.dTag("录音播放", "--------停止拖动")
                }
            })

            // Returning here leaves the text, visibility and click setup as the last full bind
            // left them.
            return
        }

        //完整刷新时按播放位置设置时长和进度
        if (helper?.layoutPosition == position) {
            helper.setText(R.id.durationTime, "${(((100.toDouble() - progress) * item?.duration?.toDouble()!!) / 100).toInt()}″")
            seekBar?.setProgress(progress,true)
        } else {
            helper?.setText(R.id.durationTime, "${item?.duration}″")
            seekBar?.setProgress(0,true)
        }
        //初始化默认状态
        helper?.setTextColor(R.id.durationTime,mContext.resources.getColor(R.color.voice_text_color))
        helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_belt_wacth_playing)

        helper?.setText(R.id.tv_emp_name, "${item?.departName}-${item?.name}")
        helper?.setText(R.id.tv_date, item?.startTimeA)
        helper?.setText(R.id.tv_content, item?.content)
        // The callee name and number visibility both follow isHouse.
        helper?.setGone(R.id.tvCalled, isHouse)
        helper?.setText(R.id.tvCalled, buildString {
            append("被叫方：")
            append(item?.calledEmpName)
            // Any calledIsDel other than 0, including null, appends the deleted marker.
            if (item?.calledIsDel != 0) {
                append("(已删除)")
            }
        })
        helper?.setGone(R.id.tvCalledNum, isHouse)
        helper?.setText(R.id.tvCalledNum, item?.calledNum)
        helper?.setText(R.id.textContentTips, "[${item?.evaluateDepartName}-${item?.evaluateName}]点评内容展示")
        //电话呼叫对应的时长豪无
        if (item?.duration == "0" || StringUtils.isEmpty(item?.duration) || StringUtils.isEmpty(item?.url)) {
            helper?.setGone(R.id.textNoVoice, true)
        } else {
            helper?.setGone(R.id.textNoVoice, false)
        }

        // call is true only when isReview is exactly 1; null counts as false.
        val call = item?.isReview == 1

        if (showBottom) {
            // With callEvaluateCode 0, layoutBottom and layoutEdit are toggled together by the
            // permission flag combined with isReview. Any other code passes false for layoutEdit
            // and handles the collapsible review content instead.
            if (item?.callEvaluateCode == 0) {
                helper?.setGone(R.id.groupTips, false)
                if (PermissionConsts.isFlag("fy-pro-recordvaluate") && call) {
                    //不需要隐藏内容数据了
                    helper?.setGone(R.id.layoutBottom, true)
                    helper?.setGone(R.id.layoutEdit, true)
                } else {
                    //不显示点评区域
                    helper?.setGone(R.id.layoutBottom, false)
                    helper?.setGone(R.id.layoutEdit, false)
                }
            } else {
                helper?.setGone(R.id.layoutEdit, false)
                val textContent = helper?.getView<TextView>(R.id.tv_content)
                val textTips = helper?.getView<TextView>(R.id.textContentTips)
                // The House module without isReview passes false for the bottom area and the tips.
                // Every other case passes true and then shows or hides tv_content according to
                // item.showContent.
                when {
                    (callModule2 == ConfigConsts.CallModule.House.callModule && !call) -> {
                        //隐藏只有没有入口才隐藏，不然都是显示的
                        helper?.setGone(R.id.layoutBottom, false)
                        helper?.setGone(R.id.groupTips, false)
                    }
                    else -> {
                        helper?.setGone(R.id.layoutBottom, true)
                        helper?.setGone(R.id.groupTips, true)
                        if (item?.showContent!!) {
                            textContent?.visibility = View.VISIBLE
                            helper?.setImageResource(R.id.imageArrow, R.mipmap.arrow_up)
                        } else {
                            textContent?.visibility = View.GONE
                            helper?.setImageResource(R.id.imageArrow, R.mipmap.arrow_down)
                        }
                    }
                }
                // Tapping the tips flips showContent and rebinds the row without a payload, so the
                // branch above redraws both the arrow and the content.
                textTips?.setOnClickListener {
                    if (item != null) {
                        item.showContent = !item.showContent!!
                    }
                    notifyItemChanged(helper?.layoutPosition!!)
                }
            }
        } else {
            helper?.setGone(R.id.layoutBottom, false)
        }

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                customSeekBarTouchLisenter?.backClickPoint()
                LogUtils.dTag("录音播放", "--------开始拖动")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                customSeekBarTouchLisenter?.backProgress(seekBar!!.progress, helper?.layoutPosition!!)
                LogUtils.dTag("录音播放", "--------停止拖动")
            }
        })

        //录音播放点击事件
        helper?.addOnClickListener(R.id.imageStatus)
        //电话呼出
        helper?.addOnClickListener(R.id.imageCallPhone)
        //点评
        helper?.addOnClickListener(R.id.layoutEdit)

    }


    /**
     * The listener stays null until it is set; until then, drags only log.
     */
    private var customSeekBarTouchLisenter: CustomSeekBarTouchLisenter? = null

    public interface CustomSeekBarTouchLisenter {
        public fun backClickPoint()

        public fun backProgress(progresss: Int, position: Int)
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public fun setCustomSeekBarTouchLisenter(customSeekBarTouchLisenter: CustomSeekBarTouchLisenter): CustomerCallRecordAdapter {
        this.customSeekBarTouchLisenter = customSeekBarTouchLisenter
        return this
    }

}
