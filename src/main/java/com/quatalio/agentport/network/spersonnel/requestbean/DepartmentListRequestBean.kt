/*
 * Carries the filter values for a department drop-down list and converts them into form
 * parameters. The three values are copied unchanged under keys that match the property names.
 */
package com.quatalio.agentport.network.spersonnel.requestbean

import com.zhouyou.http.model.HttpParams

// 组织机构下拉列表
data class DepartmentListRequestBean(
    // 系统标识码
    val SystemTag: String,

    // 政务系统标识码
    val PoliceSystemTag: String,

    // 检索文本
    val KeyWord: String

) {

    /**
     * Returns a new parameter set on each call, so callers can change it without affecting the
     * bean.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("SystemTag", SystemTag)
        params.put("PoliceSystemTag", PoliceSystemTag)
        params.put("KeyWord", KeyWord)
        return params
    }

}
