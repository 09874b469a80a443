/*
 * Opens the call-records screen for the property shown in HouseDetailActivity, passing its
 * property code, the house call module and the detail data.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.customer.activity.newCustomerCallRecordsInstance
import com.quatalio.agentport.utils.constants.ConfigConsts

class HouseDetailActivityCallRecordClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // If reading propertyDetailBean throws, the click is silently ignored.
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            newCustomerCallRecordsInstance(
                    activity.mContext,
                    activity.propertyDetailBean.data.propertyCode,
                    ConfigConsts.CallModule.House.callModule,
                    activity.propertyDetailBean.data
            )
        }
    }
}
