/*
 * Callback that opens jumpExamineHouseActivity with the received count bean, which may be null,
 * and the current detail data.
 */
package com.quatalio.agentport.house.activity

import android.widget.ImageView
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean

//申请查看
internal class HouseDetailExamineLambda(private val activity: HouseDetailActivity) :
    (EmpCircleHouseCountResultBean?) -> Unit {
    override fun invoke(it: EmpCircleHouseCountResultBean?) {
        // baseAndActivity!! throws if it is null. The last argument is true only when the address
        // ImageView's tag equals the Int 1, so a null or String tag gives false.
        jumpExamineHouseActivity(
            activity.baseAndActivity!!,
            it,
            activity.propertyDetailBean.data,
            0,
            activity.JumpExamineCode,
            false,
            activity.headerAddress.findViewById<ImageView>(R.id.imageAddress).tag == 1
        )
    }

}
