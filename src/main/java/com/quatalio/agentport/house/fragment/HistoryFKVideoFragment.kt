/*
 * Shows the video part of a history record, taken from the hosting HistoryFangKanActivity: either
 * a first-frame preview with a check-status label, or an empty state, and opens a player when the
 * preview is tapped. Both the display and the click use only videoList[0].classifyList[0].
 */
package com.quatalio.agentport.house.fragment

import android.os.Bundle
import android.view.View
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.activity.HistoryFangKanActivity
import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.utils.getStateName
import com.quatalio.agentport.utils.getVideoFirstFrame
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_history_fk_video.*

class HistoryFKVideoFragment() : BaseFragment() {
    // Stored as an Int in the arguments Bundle, unlike the image tab's String, so it survives
    // recreation through the no-argument constructor.
    constructor(propertyCode: Int) : this() {
        arguments = Bundle().apply { putInt("PropertyCode", propertyCode) }
    }
    // getInt returns 0 when the key is absent.
    val propertyCode: Int get() = requireArguments().getInt("PropertyCode")

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_fk_video
    }

    var videoList: List<HistoryFangKanBean.Data.HistoryView.Video> = mutableListOf()

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        val mData = lifecycleActivity as HistoryFangKanActivity
        videoList = mData.historyFangKanBean.data.historyView.videoList
        // Only the first entry's first classify item is previewed, labelled and played; an entry
        // without one shows the empty state.
        if (videoList.isEmpty() || videoList[0].classifyList.isEmpty()) {
            layoutEmpty.visibility = View.VISIBLE
            textVideo.visibility = View.GONE
            text.text = "暂无数据"
        } else {
            layoutEmpty.visibility = View.GONE
            imgHistoryVideo.getVideoFirstFrame(
                videoList[0].classifyList[0].imageUrl
            )
            tvHistoryState.text =
                "检查状态：" + videoList[0].classifyList[0].checkStatus.getStateName()
        }

        // Repeats the emptiness check because the listener is attached in both the empty and the
        // filled case.
        imgHistoryVideo.setOnClickListener {
            if (videoList.isEmpty() || videoList[0].classifyList.isEmpty()){
                return@setOnClickListener
            }
            val mData = this.lifecycleActivity as HistoryFangKanActivity
            // The player gets the first item's name, URL and videoSign plus the Int property code
            // from arguments; 0 and an empty string are passed as they stand.
            JumpTXPlayVideoActivity(
                mData,
                videoList[0].classifyList[0].imageName,
                videoList[0].classifyList[0].imageUrl,
                0,
                "",
                videoList[0].classifyList[0].videoSign,
                propertyCode
            )
        }
    }
}
