/*
 * Carries a private-client application request and flattens its five properties into HttpParams
 * entries keyed by the property names, with numbers sent as decimal strings. The nested
 * CommentBean holds a separate field set.
 */
package com.quatalio.agentport.house.bean

import com.zhouyou.http.model.HttpParams

/**
 * 私客申请 请求Bean
 */
data class PrivateApplyBean(
    var Comment: String = "",
    var Code: Int = 0,
    var SetAuditEmpCode: Int = 0,
    var SetAuditEmpName: String = "",
    var NextStepID: Int = 0
) {
    data class CommentBean(
        var PropertyCode: String = "",
        var Private: String = "",
        var Trade: Int = 0,
        var StartDate: String = "",
        var EndDate: String = "",
        var Reason: String = "",
        var ApplyPrivateList: String = ""
    )

    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("Comment", Comment)
            // An Int such as Code 12 is sent as the text "12".
            put("Code", Code.toString())
            put("SetAuditEmpCode", SetAuditEmpCode.toString())
            put("SetAuditEmpName", SetAuditEmpName)
            put("NextStepID", NextStepID.toString())
        }
    }
}
