/*
 * Carries the old and new employee and department for one property role. toHttpParams turns them
 * into form fields for an edit request.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class EditPropertyRolePersonRequestBean(
    val PropertyRoleType: String,
    val OldEmpCode: Int,
    val OldDepartCode: Int,
    val OldEmpName: String,
    val OldDepartName: String,
    val EmpCode: String,
    val DepartCode: String,
    val EmpName: String,
    val DepartName: String,
    val PropertyCode: Int
) {

    /**
     * Builds a new HttpParams on each call. Int codes are sent as decimal text, so a PropertyCode
     * of 12 becomes "12".
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("PropertyRoleType", PropertyRoleType)//房源角色类型
        params.put("OldEmpCode", OldEmpCode.toString())//旧角色工号
        params.put("OldDepartCode", OldDepartCode.toString())//旧角色门店编号
        params.put("OldEmpName", OldEmpName)//旧角色姓名
        params.put("OldDepartName", OldDepartName)//旧角色门店名称
        params.put("EmpCode", EmpCode)//新角色工号
        params.put("DepartCode", DepartCode)//新角色门店编号
        params.put("EmpName", EmpName)//新角色姓名
        params.put("DepartName", DepartName)//新角色部门名称
        params.put("PropertyCode", PropertyCode.toString())//房源编号
        return params
    }
}
