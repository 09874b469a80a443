package com.quatalio.agentport.house.activity

import android.view.View

/**
 * @description: HouseDetailActivity.initListener() -> quick modify click close
 */
class HouseDetailQuickModifyCountClick(private val activity: HouseDetailActivity) : (View?) -> Unit {
    /**
     * Clicks before the detail loads are ignored silently, with no message or retry.
     */
    override fun invoke(view: View?) {
        // propertyDetailBean is lateinit; do nothing until the detail has loaded
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            activity.showQuickModifyDialog()
        }
    }
}
