/*
 * Carries a request with a text Comment, a numeric Code and audit and next-step fields, and turns
 * it into HttpParams where every value is sent as a string. The nested Property and CommentBean
 * types are not used by toHttpParams.
 */
package com.quatalio.agentport.house.bean

import com.zhouyou.http.model.HttpParams

data class ChangeMaintainceBean(
    val Comment: String="",
    val Code: Int=0,

    var SetAuditEmpCode: Int=0,
    var SetAuditEmpName: String="",
    var NextStepID: Int = 0
){
    data class Property(
        val ApplyEmpName: String="",
        val BuildingName: String="",
        val ApplyEmpCode: String="",
        val DefaultHandleEmpCode: String="",
        val DefaultHandleEmpName: String=""
    )
    data class CommentBean(
        val PropertyInfo: MutableList<Property> = mutableListOf(),
        val WHEmpCode: String="",
        val WHEmpName: String="",
        val WHDepartCode: String="",
        val WHDepartName: String="",
        val Remark: String=""
    )

    /**
     * Int fields pass through toString, so a default of 0 is still sent as "0" rather than left
     * out; for example, NextStepID 0 becomes the parameter NextStepID=0.
     */
    fun toHttpParams():HttpParams{
        val result = HttpParams()
        result.put("Comment",Comment)
        result.put("Code",Code.toString())
        result.put("SetAuditEmpCode",SetAuditEmpCode.toString())
        result.put("SetAuditEmpName",SetAuditEmpName)
        result.put("NextStepID",NextStepID.toString())
        return result
    }
}
