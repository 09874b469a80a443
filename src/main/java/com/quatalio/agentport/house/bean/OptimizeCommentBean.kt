/*
 * Carries an approval comment with the next reviewer's work number, name and step ID, and flattens
 * them into HttpParams for a request. CommentBean is a separate nested record of application
 * details with no defaults, so every field must be supplied when it is built.
 */
package com.quatalio.agentport.house.bean

import com.zhouyou.http.model.HttpParams

data class OptimizeCommentBean(
    val Comment: String = "",//提交或保存审批意见**
    val Code: Int = 0,
    var SetAuditEmpCode: Int = 0,//下一审核人工号**
    var SetAuditEmpName: String = "",//下一审核人姓名**
    var NextStepID: Int = 0//下一步骤ID**
) {

    /**
     * Every value goes out as a string, so the Int fields are sent as decimal text, e.g.
     * NextStepID 0 becomes "0".
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("Comment", Comment)
        params.put("Code", Code.toString())
        params.put("SetAuditEmpCode", SetAuditEmpCode.toString())
        params.put("SetAuditEmpName", SetAuditEmpName)
        params.put("NextStepID", NextStepID.toString())
        return params
    }

    data class CommentBean(
        val ApplyEmpName: String,
        val ApplyEmpCode: String,
        val IsBambooShoot: Int,
        val Trade: Int,
        val BuildingName: String,
        val TrustDate: String,
        val Remark: String,
        val CityID: String,
        val CreateEmpCode: String,
        val DepartCode: String,
        val DefaultHandleEmpName: String,
        val SystemTag: String,
        val DefaultHandleEmpCode: String
    )
}
