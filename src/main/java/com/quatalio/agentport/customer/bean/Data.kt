/*
 * Carries a customer's browsing and trade statistics, read from JSON whose capitalized keys the
 * Gson annotations map to camel-case properties.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave empty strings, zero counts or an empty
 * region list.
 */
data class Data(
    // 业务建议相关
    @SerializedName("BrowseAvgArea")
    val browseAvgArea: String = "",
    @SerializedName("BrowseAvgPrice")
    val browseAvgPrice: String = "",//百平成交均价
    @SerializedName("BrowseCount")
    val browseCount: Int = 0,//浏览房源次数
    @SerializedName("CalDays")
    val calDays: Int = 0,//计算天数
    @SerializedName("BrowseMostHouseType")
    val browseMostHouseType: String = "", //该客户最偏好的房屋类型
    @SerializedName("MostInterestRegions")
    val mostInterestRegions: List<MostInterestRegion> = ArrayList(), // 意向区域
    @SerializedName("TradeInt")
    val tradeInt: Int = 0, // 交易次数
)
