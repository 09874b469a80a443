/*
 * Holds filter and paging values for a belt-watch list query and converts its String filters into
 * HttpParams for a request.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

data class GetBeltWatchList(
    val PageIndex: Int,
    val PageSize: Int,
    val Trade: String,
    val KeyWord: String,
    val WHEmpCode: String,
    val WithTheFeedBack: String,
    val StartDate: String,
    val EndDate: String,
    val Creator: String,
    val CheckStatus: String,
    val WHDepCode: String,
    val BeltWatchDepCode: String,
    val WithTheEvalute: String,
) {
    /**
     * Each call builds a new HttpParams; keys are literal strings matching the property names, so
     * renaming a property leaves the sent key unchanged.
     */
    fun toHttpParams(): HttpParams = HttpParams().apply {
        put("Trade", Trade)
        put("KeyWord", KeyWord)
        put("WHEmpCode", WHEmpCode)
        put("WithTheFeedBack", WithTheFeedBack)
        put("StartDate", StartDate)
        put("EndDate", EndDate)
        put("Creator", Creator)
        put("CheckStatus", CheckStatus)
        put("WHDepCode", WHDepCode)
        put("BeltWatchDepCode", BeltWatchDepCode)
        put("WithTheEvalute", WithTheEvalute)
    }
}
