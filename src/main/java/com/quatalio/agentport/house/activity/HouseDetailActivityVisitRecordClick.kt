/*
 * Opens the visit records for the current property code, doing nothing when reading
 * propertyDetailBean throws.
 */
package com.quatalio.agentport.house.activity

import android.view.View

class HouseDetailActivityVisitRecordClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            startVisitRecordActivity(activity.propertyDetailBean.data.propertyCode)
        }
    }
}
