package com.quatalio.agentport.fangkan.bean

import com.zhouyou.http.model.HttpParams

class OrderPropertyExplorationListRequestBean(
    var KeyWord: String="",
    /** 订单类型 */
    var OrderType: Int=0,
    /** 订单状态 */
    var OrderStatus: Int=0,
    /** 页码，默认1 */
    var PageIndex: Int=1,
    /** 每页条数，默认10 */
    var PageSize: Int=10,
    /** 时间类型，默认-1 */
    var TimeType: Int=-1,
    /** 开始日期 */
    var StartDate: String="",
    /** 结束日期 */
    var EndDate: String=""
){
    /**
     * Every field is sent, empty strings included. Numbers go as decimal text, so the defaults
     * send PageIndex "1", PageSize "10" and TimeType "-1".
     */
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("KeyWord", KeyWord)
        params.put("OrderType", OrderType.toString())
        params.put("OrderStatus", OrderStatus.toString())
        params.put("PageIndex", PageIndex.toString())
        params.put("PageSize", PageSize.toString())
        params.put("TimeType", TimeType.toString())
        params.put("StartDate", StartDate)
        params.put("EndDate", EndDate)
        return params
    }
}
