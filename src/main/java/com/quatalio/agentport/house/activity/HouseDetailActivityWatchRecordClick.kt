/*
 * Opens the watch records for the current property code through the activity, skipping the click
 * when propertyDetailBean cannot be read.
 */
package com.quatalio.agentport.house.activity

import android.view.View

class HouseDetailActivityWatchRecordClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            jumpWatchRecordActivity(activity, activity.propertyDetailBean.data.propertyCode)
        }
    }
}
