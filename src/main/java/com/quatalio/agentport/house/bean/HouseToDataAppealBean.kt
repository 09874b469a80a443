/*
 * Holds the fields of an appeal request and flattens them into form parameters for the HTTP
 * client, with nested shapes for a property record and its attached files.
 */
package com.quatalio.agentport.house.bean

import com.zhouyou.http.model.HttpParams

data class HouseToDataAppealBean(
    val Comment: String="",
    val Code: Int=0,
    var SetAuditEmpCode: Int=0,
    var SetAuditEmpName: String="",
    var NextStepID: Int =0
){
    /**
     * Each value goes in under a key spelled like its property, and numbers go through toString,
     * so an unset default of 0 is sent as "0" rather than left out.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("Comment",Comment)
        params.put("Code",Code.toString())
        params.put("SetAuditEmpCode",SetAuditEmpCode.toString())
        params.put("SetAuditEmpName",SetAuditEmpName)
        params.put("NextStepID",NextStepID.toString())
        return params
    }

    data class Property(
        val ApplyEmpName: String="",
        val BuildingName: String="",
        val ApplyEmpCode: String="",
        val DefaultHandleEmpCode: String="",
        val DefaultHandleEmpName: String="",
        val Remark: String="",
        val FileInfo: List<FileInfoBean> = emptyList()
    )

    data class FileInfoBean(
        val AccessoryName: String="",
        val AccessoryUrl: String=""
    )
}
