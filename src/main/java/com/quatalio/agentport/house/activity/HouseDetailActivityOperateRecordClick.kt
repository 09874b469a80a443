/*
 * Opens the operate-records screen for the current property code with the fixed value 1.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.customer.activity.newCustomerOperateRecordsInstance

class HouseDetailActivityOperateRecordClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // Clicks are ignored while reading propertyDetailBean throws.
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            newCustomerOperateRecordsInstance(activity.mContext, activity.propertyDetailBean.data.propertyCode, 1)
        }
    }
}
