/*
 * Private function object that passes each EditShangQuanDeptEmpListResultBean.Data it receives to
 * the activity's updateShangQuanDeptEmpList, adding no logic of its own.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.spersonnel.resultbean.EditShangQuanDeptEmpListResultBean

private class ShangQuanDeptEmpUpdateLambda(private val activity: AddHouseActivity) :
    (EditShangQuanDeptEmpListResultBean.Data) -> Unit {

    override fun invoke(it: EditShangQuanDeptEmpListResultBean.Data) {
        activity.updateShangQuanDeptEmpList(it)
    }
}
