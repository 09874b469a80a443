/*
 * Callback taking a DataPropertyForApplyResultBean that calls newHouseToDataPropertyInstance with
 * the activity, its current detail data and JumpDataCode, the same code
 * HouseDetailDataAppealLambda passes.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.quatalio.agentport.network.sproperty.resultbean.DataPropertyForApplyResultBean

//资料异常纠错
internal class HouseDetailDataPropertyLambda(private val activity: HouseDetailActivity) :
    (DataPropertyForApplyResultBean) -> Unit {
    override fun invoke(it: DataPropertyForApplyResultBean) {
        newHouseToDataPropertyInstance(
            activity as Activity,
            activity.propertyDetailBean.data,
            activity.JumpDataCode
        )
    }
}
