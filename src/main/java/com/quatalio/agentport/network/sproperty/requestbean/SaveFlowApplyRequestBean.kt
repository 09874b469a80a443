/*
 * Carries a flow-apply submission and converts it into HttpParams, turning the two Int fields into
 * decimal strings so that every value sent is text.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class SaveFlowApplyRequestBean(
    val Comment: String,
    val SetAuditEmpCode: String,
    val SetAuditEmpName: String,
    val NextStepID: Int,
    val Code: Int
) {
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("Comment", Comment)
        params.put("SetAuditEmpCode", SetAuditEmpCode)
        params.put("SetAuditEmpName", SetAuditEmpName)
        // For example, a NextStepID of 3 is sent as "3".
        params.put("NextStepID", NextStepID.toString())
        params.put("Code", Code.toString())
        return params
    }
}
