/*
 * Carries the search filters and a page index for a follow-up list query, and maps the String
 * filters into HttpParams.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

data class GetFollowListRequestBean(
    val StartDate: String,
    val Creator: String,
    val Trade: String,
    val WHEmpCode: String,
    val FollowType: String,
    val FollowPurpose: String,
    val KeyWord: String,
    val EndDate: String,
    val WHDepCode: String,
    val FollowDepCode: String,
    val InquiryCode: String,
    val PageIndex: Int
) {
    /**
     * Each call returns a new HttpParams holding the String filters under literal keys, which must
     * be kept in step by hand when a property is added or renamed.
     */
    fun toHttpParams(): HttpParams = HttpParams().apply {
        put("StartDate", StartDate)
        put("Creator", Creator)
        put("Trade", Trade)
        put("WHEmpCode", WHEmpCode)
        put("FollowType", FollowType)
        put("FollowPurpose", FollowPurpose)
        put("KeyWord", KeyWord)
        put("EndDate", EndDate)
        put("WHDepCode", WHDepCode)
        put("FollowDepCode", FollowDepCode)
        put("InquiryCode", InquiryCode)
    }
}
