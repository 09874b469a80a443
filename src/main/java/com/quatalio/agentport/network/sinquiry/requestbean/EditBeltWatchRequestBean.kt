/*
 * Carries a belt-watch edit request and turns it into HttpParams for the HTTP call.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

data class EditBeltWatchRequestBean(
    val BeltWatchCode: String,
    val CheckStatus: String,
    val CheckRemark: String,
    val StartDate: String
) {
    fun toHttpParams(): HttpParams {
        // Each value goes under a string key spelled like its property, so renaming a property
        // leaves the sent key unchanged.
        return HttpParams().apply {
            put("BeltWatchCode", BeltWatchCode)
            put("CheckStatus", CheckStatus)
            put("CheckRemark", CheckRemark)
            put("StartDate", StartDate)
        }
    }
}
