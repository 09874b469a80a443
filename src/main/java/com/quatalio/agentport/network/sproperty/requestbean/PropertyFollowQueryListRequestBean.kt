/*
 * Turns the follow-up list query fields into HttpParams for a request, and sends the integer
 * paging values as strings.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 获取房源跟进列表接口请求
 */
data class PropertyFollowQueryListRequestBean(
    val PropertyCode: String,
    val FollowType: String,
    val FollowPurpose: String,
    val PageIndex: Int,
    val PageSize: Int
) {
    fun toHttpParams(): HttpParams = HttpParams().apply {
        put("PropertyCode", PropertyCode)
        put("FollowType", FollowType)
        put("FollowPurpose", FollowPurpose)
        put("PageIndex", PageIndex.toString())
        put("PageSize", PageSize.toString())
        // IsQueryAll is always sent as 1, and no field of the bean controls it.
        put("IsQueryAll", "1") //查询全部
    }
}
