package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.utils.AndUtils

/**
 * @param BuildingName 小区名称
 * @param CountW 卫
 * @param CountT 客厅
 * @param CountF 卧
 * @param PropertyCode 物业code
 * @param ClickNum 点击
 * @param Price 价格
 * @param ProducingArea 建筑面积
 * @param HouseSysCode 房源code
 */
data class MarketDataHouseBean(
    @SerializedName("BuildingName") val buildingName: String = "",
    @SerializedName("ClickNum") val clickNum: Int = 0,
    @SerializedName("CountF") val countF: Int = 0,
    @SerializedName("CountT") val countT: Int = 0,
    @SerializedName("CountW") val countW: Int = 0,
    @SerializedName("HouseImage") val houseImage: String = "",
    @SerializedName("HouseSysCode") val houseSysCode: String = "",
    @SerializedName("HouseType") val houseType: Int = 0,
    @SerializedName("Price") val price: Double = 0.0,
    @SerializedName("ProducingArea") val producingArea: Double = 0.0,
    @SerializedName("PropertyCode") val propertyCode: Int = 0,
) {
    //获取建面，户型
    val houseBaseInfo: String get() {
        // For example, countF 3, countT 2 and countW 1 give "3室2厅1卫/", then the area from
        // AndUtils.getDoubleStr, then "m²".
        return "${countF}室${countT}厅${countW}卫/${AndUtils.getDoubleStr(producingArea)}m²"
    }

    //获取价格
    val priceStr: String get() {
        return StringBuilder().apply {
            append(AndUtils.getDoubleStr(price))
            // Only houseType 2 gets the 万 suffix; every other value, including the default 0, is
            // shown as monthly rent in 元/月.
            if (houseType == 2) {
                append("万")
            } else {
                append("元/月")
            }
        }.toString()
    }

    //获取访问次数
    val visitNumStr: String get() {
        return "${clickNum}次访问"
    }
}
