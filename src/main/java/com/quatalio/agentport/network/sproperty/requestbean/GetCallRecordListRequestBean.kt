/*
 * Carries a paged call-record query and turns it into string form parameters through toHttpParams;
 * PageSize is 10 when the caller omits it.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class GetCallRecordListRequestBean(
    val PropertyCode: Int,
    val SystemTag: String,
    val WHEmpCode: Int,
    val WHDepartCode: Int,
    val PageIndex: Int,
    val PageSize: Int = 10,
) {
    /**
     * Each key matches its property name, and every value goes through toString, so the ints are
     * sent as decimal text, e.g. PageIndex 2 becomes "2".
     */
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("PropertyCode", PropertyCode.toString())
            put("SystemTag", SystemTag.toString())
            put("WHEmpCode", WHEmpCode.toString())
            put("WHDepartCode", WHDepartCode.toString())
            put("PageIndex", PageIndex.toString())
            put("PageSize", PageSize.toString())
        }
    }
}
