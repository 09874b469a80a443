/*
 * Runs as a no-argument function and loads the department employee list for the house being
 * edited. The request is built from the activity's housesBean IDs, trade and unitCode, with 0 in
 * the fifth slot. Results go to UpdateDeptEmpListFunction, and the presenter's second callback
 * sets activity.flag to false.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.presenter.GetDeptEmployeeListPresenter
import com.quatalio.agentport.network.spersonnel.requestbean.EditShangQuanDeptEmpListRequestBean

//加载部门人员
class DeptEmpListLoader constructor(
    private val activity: AddHouseActivity
) : () -> Unit {
    override fun invoke() {
        loadDeptEmpList()
    }

    private fun loadDeptEmpList() {
        val bean = EditShangQuanDeptEmpListRequestBean(
            activity.housesBean.areaID,
            activity.housesBean.shangQuanID,
            activity.housesBean.buildingID,
            activity.trade, 0,
            activity.unitCode
        )
        // The returned disposable is stored on the activity and replaces any earlier one held
        // there.
        activity.baseDisposable =
            GetDeptEmployeeListPresenter().httpGetEditShangQuanDeptEmpList(
                activity,
                bean.toHttpParams(),
                UpdateDeptEmpListFunction(activity),
                { activity.flag = false }
            )
    }
}
