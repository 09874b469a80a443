/*
 * Holds an audit submission, made of a comment, a code, the chosen auditor and the next step, and
 * flattens it into HttpParams for a request. The nested beans model the comment content as
 * property rows that carry default adjudicator details.
 */
package com.quatalio.agentport.house.bean

import com.zhouyou.http.model.HttpParams

data class HouseToDataBean(
    val Comment: String = "",
    val Code: Int = 0,
    var SetAuditEmpCode: Int = 0,//审裁人jobid
    var SetAuditEmpName:String = "",
    var NextStepID: Int = 0
){
    /**
     * Each field is sent as a string. Int fields go through toString, so zero values are sent as
     * "0" rather than left out.
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("Comment",Comment)
        httpParams.put("Code",Code.toString())
        httpParams.put("SetAuditEmpCode",SetAuditEmpCode.toString())
        httpParams.put("SetAuditEmpName",SetAuditEmpName)
        httpParams.put("NextStepID",NextStepID.toString())
        return httpParams
    }

    /**
     * Only PropertyInfo and RentEndTime have defaults, so callers must supply the other fields.
     */
    data class CommentBean(
        val PropertyInfo: List<Property> = mutableListOf(),
        val ApplyDate: String,//申请日期
        val PropertyStatus: String,//性质
        val PropertyStatusName: String,//性质名称
        val AgencyStore: String,//门店
        val AgencyStoreName: String,//门店名称
        val Remark: String,//备注
        var RentEndTime:String = ""//出租截止日期
    )

    data class Property(
        val DepartCode: Int = 0,
        val ApplyEmpName: String="",
        val BuildingName: String="",
        val ApplyEmpCode: String="",
        val DefaultHandleEmpCode: String="",//默认裁决人工号
        val DefaultHandleEmpName: String="",//默认裁决人名称
    )

}
