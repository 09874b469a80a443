/*
 * Carries the inputs for a room-borrow request and builds the same five form keys as the room-grab
 * request, filled in the same way. Its nested Property adds an application reason to the listing
 * and selected-staff details.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 借房请求入参
 * 接口名：ApplyTaoRoom
 */
class ApplyTaoRoomRequestBean(
    val Comment: String = "", //评价
    val Code: Int = 0, //房源id
    var SetAuditEmpCode: Int = 0, //合规员id
    var SetAuditEmpName: String = "", //合规员姓名
    var NextStepID: Int = 0, //是否跳过锦囊（1 是 0 否）
) {
    /**
     * Fields are sent in a fixed order with string values, so a NextStepID of 1 (skip) goes out as
     * "1". A Code left at its default 0 is still sent.
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("Comment", Comment)
        httpParams.put("Code", Code.toString())
        httpParams.put("SetAuditEmpCode", SetAuditEmpCode.toString())
        httpParams.put("SetAuditEmpName", SetAuditEmpName)
        httpParams.put("NextStepID", NextStepID.toString())
        return httpParams
    }

    /**
     * ApplyReason defaults to empty text, like every other field here, and toHttpParams never
     * reads it.
     */
    data class Property(
        val ApplyEmpCode: String = "", // 选择的房源的经理
        val ApplyEmpName: String = "", // 选择的房源的姓名
        val BuildingName: String = "", // 选择的房源的楼盘名称
        val WHEmpCode: String = "", // 目前用户选择的经理工号（和上面的有区别，选择的房源有默认值）
        val WHDepartCode: String = "", // 目前用户选择的部门
        val WHEmpName: String = "", // 目前用户选择的姓名
        val WHDepartName: String = "", // 目前用户选择的部门名称
        val ApplyReason: String = ""
    )
}
