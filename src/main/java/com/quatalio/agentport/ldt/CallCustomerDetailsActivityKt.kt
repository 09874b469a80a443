@file:JvmName("CallCustomerDetailsActivityKt")

package com.quatalio.agentport.ldt

import com.quatalio.agentport.onlinestore.activity.startMarketCustomerDetailsActivity

/**
 * Broadcasts must use exactly this action for the details screen to react.
 */
const val AddCustomerSuccessAction = "新增客户成功"
const val RelationID = "relationID"
const val CustomerCode = "CustomerCode"

fun startCallCustomerDetailsActivity(id :Int) {
    startMarketCustomerDetailsActivity(id)
}
