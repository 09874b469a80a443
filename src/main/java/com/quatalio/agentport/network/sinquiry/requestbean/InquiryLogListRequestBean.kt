/*
 * Packs an inquiry code, log subtype and page position into HttpParams, each under a key matching
 * its property name.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

data class InquiryLogListRequestBean(
    val InquiryCode: String,
    val LogSubType: String,
    val PageIndex: Int,
    val PageSize: Int
) {
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("InquiryCode", InquiryCode)
        httpParams.put("LogSubType", LogSubType)
        // Only the Int paging values need toString; the two codes go in unchanged.
        httpParams.put("PageIndex", PageIndex.toString())
        httpParams.put("PageSize", PageSize.toString())
        return httpParams
    }
}
