/*
 * Callback taking an ApplyPrivateOptionsResultBean.Data that calls newHousePrivateApplyInstance
 * with the activity, its current propertyDetailBean.data and JumpPrivateCode.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.quatalio.agentport.network.sproperty.resultbean.ApplyPrivateOptionsResultBean

//申请私盘
internal class HouseDetailPrivateApplyLambda(private val activity: HouseDetailActivity) :
    (ApplyPrivateOptionsResultBean.Data) -> Unit {
    override fun invoke(it: ApplyPrivateOptionsResultBean.Data) {
        newHousePrivateApplyInstance(
            activity as Activity,
            activity.propertyDetailBean.data,
            activity.JumpPrivateCode
        )
    }

}
