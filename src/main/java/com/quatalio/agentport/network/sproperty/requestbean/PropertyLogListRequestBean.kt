/*
 * Turns the log list query fields into HttpParams. Unlike the follow-up query, it sends no
 * IsQueryAll flag.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 获取房源进场日志接口请求
 */
data class PropertyLogListRequestBean(
    val PropertyCode: String,
    val LogType: String,
    val PageIndex: Int,
    val PageSize: Int
) {
    fun toHttpParams(): HttpParams = HttpParams().apply {
        put("PropertyCode", PropertyCode)
        put("LogType", LogType)
        // The paging values are sent as decimal strings, so a PageIndex of 2 goes out as "2".
        put("PageIndex", PageIndex.toString())
        put("PageSize", PageSize.toString())
    }
}
