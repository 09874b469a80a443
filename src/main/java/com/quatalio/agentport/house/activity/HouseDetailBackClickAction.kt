/*
 * Click handler for the detail screen's back button; it only delegates to the activity's
 * onBackPressed.
 */
package com.quatalio.agentport.house.activity

import android.view.View

/** 楼盘详情页返回按钮点击处理。从 HouseDetailActivity.initVariables() 抽取 */
class HouseDetailBackClickAction(private val activity: HouseDetailActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        activity.onBackPressed()
    }
}
