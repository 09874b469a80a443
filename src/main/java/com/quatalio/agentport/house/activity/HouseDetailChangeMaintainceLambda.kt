/*
 * Function object taking a Boolean that, when invoked, hands the activity, its current
 * propertyDetailBean.data and JumpChangeCode to newHouseChangeMaintainceInstance.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity

// 变更维护人/共享人
internal class HouseDetailChangeMaintainceLambda(private val activity: HouseDetailActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        newHouseChangeMaintainceInstance(
            activity as Activity,
            activity.propertyDetailBean.data,
            activity.JumpChangeCode
        )
    }

}
