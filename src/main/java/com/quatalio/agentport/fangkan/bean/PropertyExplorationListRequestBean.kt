package com.quatalio.agentport.fangkan.bean

import com.zhouyou.http.model.HttpParams

class PropertyExplorationListRequestBean(
    var KeyWord: String = "", //关键词
    var TimeType: Int = -1, //时间查询模式
    var StartDate: String = "", //开始日期
    var EndDate: String = "", //结束日期
    var ExplorationStatus: Int = -1, //勘察状态
    var CheckEmpCode: Int = -1, //审核人编码
    var Creator: Int = -1, //创建人编码
    var CreatorDepartCode: Int = -1, //创建人部门编码
    var PropertyStatus: Int = -1, //房源状态
    var FloorPlan: Int = -1, //户型
    var Trade: Int = -1, //板块
    var IsDel: Int = -1,
    var PageIndex: Int = 0, //分页页码
    var PageSize: Int = 10, //每页展示数量
    var ExplorationCheckStatus: Int = -1, //勘察审批状态
    var ExplorationType: Int = -1, //勘察类型
    var ExplorationTypeName: String = "", //勘察类型名称
) {
    fun toHttpParams(): HttpParams {
        // 创建HttpParams对象
        val httpParams = HttpParams()
        // Keys are literal strings that happen to match the property names, so renaming a property
        // does not change the key that is sent.
        httpParams.put("KeyWord", KeyWord)
        // Numeric fields go out as strings, and an unset one is still sent as "-1" rather than
        // left out, so every key is always present.
        httpParams.put("TimeType", TimeType.toString())
        httpParams.put("StartDate", StartDate)
        httpParams.put("EndDate", EndDate)
        httpParams.put("ExplorationStatus", ExplorationStatus.toString())
        httpParams.put("CheckEmpCode", CheckEmpCode.toString())
        httpParams.put("Creator", Creator.toString())
        httpParams.put("CreatorDepartCode", CreatorDepartCode.toString())
        httpParams.put("PropertyStatus", PropertyStatus.toString())
        httpParams.put("FloorPlan", FloorPlan.toString())
        httpParams.put("Trade", Trade.toString())
        httpParams.put("IsDel", IsDel.toString())
        // With the defaults, the request asks for page 0 with 10 rows.
        httpParams.put("PageIndex", PageIndex.toString())
        httpParams.put("PageSize", PageSize.toString())
        httpParams.put("ExplorationCheckStatus", ExplorationCheckStatus.toString())
        httpParams.put("ExplorationType", ExplorationType.toString())
        httpParams.put("ExplorationTypeName", ExplorationTypeName.toString())
        return httpParams
    }
}
