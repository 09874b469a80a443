/*
 * Holds a search object code and paging values, and turns each Int into its decimal string in
 * HttpParams.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

data class SearchCallRecordListRequestBean(
    /**
     * 搜索对象编码
     */
    val ObjCode: Int,
    /**
     * 页码
     */
    val PageIndex: Int,
    /**
     * 每页条数
     */
    val PageSize: Int = 10
) {

    /**
     * 将VO变成HttpParams
     */
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("ObjCode", ObjCode.toString())
        httpParams.put("PageIndex", PageIndex.toString())
        // PageSize defaults to 10 when omitted, so the key is always present.
        httpParams.put("PageSize", PageSize.toString())
        return httpParams
    }
}
