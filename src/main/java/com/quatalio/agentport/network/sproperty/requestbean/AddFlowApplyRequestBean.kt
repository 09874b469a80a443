/*
 * Carries a flow application (comment, code and applicant) and turns it into HttpParams, using
 * each property name as its key.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * Description: 申请对应流水
 */
data class AddFlowApplyRequestBean(
    val Comment: String,
    val Code: String,
    /** 申请人code */
    val ApplyEmpCode: String,
    /** 申请人名称 */
    val ApplyEmpName: String,
) {
    /**
     * The fields have no defaults, so the caller must give all four, and each one is always sent.
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("Comment", Comment)
        httpParams.put("Code", Code)
        httpParams.put("ApplyEmpCode", ApplyEmpCode)
        httpParams.put("ApplyEmpName", ApplyEmpName)
        return httpParams
    }
}
