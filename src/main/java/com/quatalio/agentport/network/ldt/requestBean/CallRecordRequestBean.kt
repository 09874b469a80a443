/*
 * Holds call-record query filters and paging, defaulting to page 1 with 20 rows per page, and
 * turns them into HttpParams.
 */
package com.quatalio.agentport.network.ldt.requestBean

import com.zhouyou.http.model.HttpParams

data class CallRecordRequestBean(
    var CallPlat: Int = 0,
    var BusinessID: Int = 0,
    var CallType: Int = 0,
    var CallStatus: Int = 0,
    var PageIndex:Int = 1,
    var PageSize:Int = 20
){
    /**
     * Each Int becomes a decimal string keyed by the property's exact name.
     */
    fun toHttpParams():HttpParams{
        val params = HttpParams()
        params.put("CallPlat",CallPlat.toString())
        params.put("BusinessID",BusinessID.toString())
        params.put("CallType",CallType.toString())
        params.put("CallStatus",CallStatus.toString())
        params.put("PageIndex",PageIndex.toString())
        params.put("PageSize",PageSize.toString())
        return params
    }
}
