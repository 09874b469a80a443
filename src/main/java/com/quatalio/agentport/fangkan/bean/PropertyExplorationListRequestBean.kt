/*
 * Holds the filter and paging values for a property exploration list query and flattens them into
 * HttpParams for a request. Callers set the mutable properties, then call toHttpParams, which
 * reads their values at that moment.
 */
package com.quatalio.agentport.fangkan.bean

import com.zhouyou.http.model.HttpParams

class PropertyExplorationListRequestBean(
    var keyWord: String = "", //关键词
    var timeType: Int = -1, //时间查询模式
    var startDate: String = "", //开始日期
    var endDate: String = "", //结束日期
    var explorationStatus: Int = -1, //勘察状态
    var checkEmpCode: Int = -1, //审核人编码
    var creator: Int = -1, //创建人编码
    var creatorDepartCode: Int = -1, //创建人部门编码
    var propertyStatus: Int = -1, //房源状态
    var floorPlan: Int = -1, //户型
    var trade: Int = -1, //板块
    var isDel: Int = -1,
    var pageIndex: Int = 0, //分页页码
    var pageSize: Int = 10, //每页展示数量
    var explorationCheckStatus: Int = -1, //勘察审批状态
    var explorationType: Int = -1, //勘察类型
    var explorationTypeName: String = "", //勘察类型名称
) {
    /**
     * Builds a new HttpParams on each call and puts all seventeen fields without checking for
     * default values, so every key is always sent.
     */
    fun toHttpParams(): HttpParams {
        // 创建HttpParams对象
        val httpParams = HttpParams()
        // Keys are literal strings, so renaming a property does not change the key that is sent.
        httpParams.put("KeyWord", keyWord)
        // Integer fields are sent as decimal text, so the default -1 goes out as "-1".
        httpParams.put("TimeType", timeType.toString())
        // The date strings are passed through as given, with no parsing or format check here.
        httpParams.put("StartDate", startDate)
        httpParams.put("EndDate", endDate)
        httpParams.put("ExplorationStatus", explorationStatus.toString())
        httpParams.put("CheckEmpCode", checkEmpCode.toString())
        httpParams.put("Creator", creator.toString())
        httpParams.put("CreatorDepartCode", creatorDepartCode.toString())
        httpParams.put("PropertyStatus", propertyStatus.toString())
        httpParams.put("FloorPlan", floorPlan.toString())
        httpParams.put("Trade", trade.toString())
        httpParams.put("IsDel", isDel.toString())
        // With the defaults, paging sends PageIndex "0" and PageSize "10".
        httpParams.put("PageIndex", pageIndex.toString())
        httpParams.put("PageSize", pageSize.toString())
        httpParams.put("ExplorationCheckStatus", explorationCheckStatus.toString())
        httpParams.put("ExplorationType", explorationType.toString())
        httpParams.put("ExplorationTypeName", explorationTypeName.toString())
        return httpParams
    }
}
