package com.quatalio.agentport.customer.bean

/**
 * Every field has a default, giving a no-argument constructor with empty values.
 */
data class Data(
    // 业务建议相关
    val BrowseAvgArea: String = "",
    val BrowseAvgPrice: String = "",//百平成交均价
    val BrowseCount: Int = 0,//浏览房源次数
    val CalDays: Int = 0,//计算天数
    val BrowseMostHouseType: String = "", //该客户最偏好的房屋类型
    val MostInterestRegions: List<MostInterestRegion> = ArrayList(), // 意向区域
    val TradeInt: Int = 0, // 交易次数
)
