/*
 * Next step after the fy-follow check: opens the follow-records screen for the current property
 * code, passing the fixed value 1.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.activity.newCustomerFollowRecordsInstance

class HouseDetailActivityFollowPermission(private val activity: HouseDetailActivity) : Function0<Unit> {

    override fun invoke() {
        newCustomerFollowRecordsInstance(activity.mContext, activity.propertyDetailBean.data.propertyCode, 1)
    }
}
