/*
 * Boolean callback that passes the activity, its propertyDetailBean.data (read at call time) and
 * JumpDataCode to newHouseToDataAppealInstance.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity

//资料异常申诉
internal class HouseDetailDataAppealLambda(private val activity: HouseDetailActivity) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        newHouseToDataAppealInstance(
            activity as Activity,
            activity.propertyDetailBean.data,
            activity.JumpDataCode
        )
    }

}
