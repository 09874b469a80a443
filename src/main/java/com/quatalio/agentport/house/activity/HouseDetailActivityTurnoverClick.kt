/*
 * Opens the turnover history using the trade and buildingCode of the current property detail.
 */
package com.quatalio.agentport.house.activity

import android.view.View

class HouseDetailActivityTurnoverClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        startHistoryTurnoverActivity(activity.propertyDetailBean.data.trade, activity.propertyDetailBean.data.buildingCode)
    }
}
