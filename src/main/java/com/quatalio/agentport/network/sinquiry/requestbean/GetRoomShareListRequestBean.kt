/*
 * Carries the filters and paging for a room-share list query and turns them into HttpParams, one
 * string entry per property under a key spelled exactly like that property.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.zhouyou.http.model.HttpParams

data class GetRoomShareListRequestBean(
    val Trade: Int,
    val HPurpose: Int,
    val HAreaID: Int,
    val HShangQuanID: Int,
    val HBuildingCode: Int,
    val HCountF: Int,
    val HPrice: String,
    val HMJ: String,
    val PageIndex: Int,
    val PageSize: Int = 10
) {
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("Trade", Trade.toString())
        httpParams.put("HPurpose", HPurpose.toString())
        httpParams.put("HAreaID", HAreaID.toString())
        httpParams.put("HShangQuanID", HShangQuanID.toString())
        httpParams.put("HBuildingCode", HBuildingCode.toString())
        httpParams.put("HCountF", HCountF.toString())
        httpParams.put("HPrice", HPrice.toString())
        httpParams.put("HMJ", HMJ.toString())
        httpParams.put("PageIndex", PageIndex.toString())
        // PageSize is sent even when left at its default, so a caller that omits it requests pages
        // of 10.
        httpParams.put("PageSize", PageSize.toString())
        return httpParams
    }
}
