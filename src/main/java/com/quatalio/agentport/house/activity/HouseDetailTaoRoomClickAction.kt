/*
 * Handles the Tao-room button. Once the detail is loaded and the taoRoom privilege value is 1, it
 * opens the Tao-room screen with the detail data and JumpTaoCode; otherwise it shows the server's
 * text. Clicks made before loading are ignored.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils

/**
 * 楼盘详情页「跳转Tao房」按钮点击处理
 * 从 HouseDetailActivity.initListener() 抽取
 */
class HouseDetailTaoRoomClickAction(private val activity: HouseDetailActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        // propertyDetailBean 为 lateinit，详情未加载时不处理
        val isDetailLoaded = try {
            // Reading the unset field throws, and the catch maps that to false.
            activity.propertyDetailBean
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (isDetailLoaded) {
            if (activity.propertyDetailBean.data.privilege.taoRoom.value == 1) {
                newHouseTaoRoomInstance(
                    activity,
                    activity.propertyDetailBean.data,
                    activity.JumpTaoCode
                )
            } else {
                ToastUtils.showShort(activity.propertyDetailBean.data.privilege.taoRoom.text)
            }
        }
    }
}
