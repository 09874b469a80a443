/*
 * Click handler for the image carousel. It resets selectType to 0, scrolls the DiscreteScrollView
 * back to the adapter's initial position, and refreshes the media status with the VR, video and
 * image counts captured at construction.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.R
import io.dcloud.uniplugin.fk.DiscreteScrollView

/**
 * 楼盘详情页图片轮播点击处理：回到初始位置并刷新图片状态
 * 从 HouseDetailActivity.setData() 抽取
 */
class HouseDetailScrollAction(
    private val activity: HouseDetailActivity,
    private val VRSize: Int,
    private val VideoSize: Int,
    private val imageSize: Int
) : (View?) -> Unit {
    override fun invoke(v: View?) {
        activity.selectType = 0
        activity.findViewById<DiscreteScrollView>(R.id.recycleViewImage).scrollToPosition(activity.infiniteScrollAdapter.initialPosition)
        activity.setImageStatus(VRSize, VideoSize, imageSize)
    }
}
