/*
 * Holds the query for the department directory view and turns it into form parameters. All three
 * values are already strings and are put unchanged under keys that match their property names.
 */
package com.quatalio.agentport.network.spersonnel.requestbean

import com.zhouyou.http.model.HttpParams

// 组织机构目录
data class DepartmentViewRequestBean(

    // 系统标识码
    val SystemTag: String,

    // 部门状态
    val DepartStatus: String,

    // 城市ID
    val CityID: String

) {

    /**
     * Builds a new HttpParams for each call, with keys spelled exactly as the properties.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("SystemTag", SystemTag)
        params.put("DepartStatus", DepartStatus)
        params.put("CityID", CityID)
        return params
    }

}
