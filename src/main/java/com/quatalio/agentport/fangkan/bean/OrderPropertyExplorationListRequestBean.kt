/*
 * Mutable filters and paging for an order list query, flattened into HttpParams.
 */
package com.quatalio.agentport.fangkan.bean

import com.zhouyou.http.model.HttpParams

class OrderPropertyExplorationListRequestBean(
    var keyWord: String="",
    /** 订单类型 */
    var orderType: Int=0,
    /** 订单状态 */
    var orderStatus: Int=0,
    /** 页码，默认1 */
    var pageIndex: Int=1,
    /** 每页条数，默认10 */
    var pageSize: Int=10,
    /** 时间类型，默认-1 */
    var timeType: Int=-1,
    /** 开始日期 */
    var startDate: String="",
    /** 结束日期 */
    var endDate: String=""
){
    /**
     * Every field is put under its own key, even when empty, with numbers as decimal strings. With
     * all defaults this yields OrderType "0", OrderStatus "0", PageIndex "1", PageSize "10",
     * TimeType "-1" and empty KeyWord, StartDate and EndDate.
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("KeyWord", keyWord)
        params.put("OrderType", orderType.toString())
        params.put("OrderStatus", orderStatus.toString())
        params.put("PageIndex", pageIndex.toString())
        params.put("PageSize", pageSize.toString())
        params.put("TimeType", timeType.toString())
        params.put("StartDate", startDate)
        params.put("EndDate", endDate)
        return params
    }
}
