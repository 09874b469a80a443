/*
 * Passes the department employee data from DeptEmpListLoader's request to the activity, acting as
 * a one-argument function.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.spersonnel.resultbean.EditShangQuanDeptEmpListResultBean

//更新部门人员信息
class UpdateDeptEmpListFunction constructor(
    private val activity: AddHouseActivity
) : (EditShangQuanDeptEmpListResultBean.Data) -> Unit {
    override fun invoke(it: EditShangQuanDeptEmpListResultBean.Data) {
        activity.updateShangQuanDeptEmpList(it)
    }

}
