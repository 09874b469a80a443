/*
 * Holds the filter and paging values for an about-to-see list query, and toHttpParams builds
 * HttpParams from the ten filter fields alone.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

data class GetAboutToSeeListRequestBean(
    val PageIndex: Int,
    val PageSize: Int,
    val Trade: String,
    val StartDate: String,
    val EndDate: String,
    val Creator: String,
    val WHEmpCode: String,
    val Status: String,
    val KeyWord: String,
    val WHDepCode: String,
    val AboutToSeeDepCode: String,
    val AuditStatus: String
) {
    // Paging values are not part of the params
    fun toHttpParams(): HttpParams {
        // Keys are string literals matching the property names, so a renamed property still sends
        // its old key, and put is called for empty strings too.
        return HttpParams().apply {
            put("Trade", Trade)
            put("StartDate", StartDate)
            put("EndDate", EndDate)
            put("Creator", Creator)
            put("WHEmpCode", WHEmpCode)
            put("Status", Status)
            put("KeyWord", KeyWord)
            put("WHDepCode", WHDepCode)
            put("AboutToSeeDepCode", AboutToSeeDepCode)
            put("AuditStatus", AuditStatus)
        }
    }
}
