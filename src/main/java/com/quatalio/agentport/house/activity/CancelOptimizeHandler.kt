/*
 * Handles the raw JSON reply of a cancel-optimize request from HouseDetailActivity. It parses the
 * reply as BaseBean, and the code field picks the outcome: a tip followed by a detail reload, a
 * flow-department selection, or an error tip.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

class CancelOptimizeHandler(private val activity: HouseDetailActivity):(String) -> Unit{

    override fun invoke(it: String) {

        val result = GsonUtils.toBean(it, BaseBean::class.java)

        // If the reply cannot be parsed into a bean, nothing is shown.
        if (result != null){
            if (result.code == 2000){

                AndTipDialogUtils.showTipDialogHandler(activity,result.msg,2,false,2000)

                activity.getDetail()
            }else if (result.code == 3001){

                // For code 3001 the same JSON is parsed again as AddFlowApplyResultBean so its
                // extra fields reach the department selection.
                val result = GsonUtils.toBean(it, AddFlowApplyResultBean::class.java)

                newHouseSearchFlowDeptInstance(activity,result,activity.JumpCancelOptimizeCode)

            }else{

                AndTipDialogUtils.showTipDialogHandler(activity,result.msg,3,false,2000)
            }
        }

    }
}
