/*
 * Holds one past deal record read from JSON, with each property bound to a capitalized key through
 * Gson's SerializedName. The derived houseInfo property joins the room counts, area, decoration
 * and orientation into one display line. Nothing else reads or changes the record's state.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor and the defaults
 * stand for any key absent from the JSON.
 */
data class HistoryTurnover(
    @SerializedName("BuildingCode")
    val buildingCode: Int = 0,
    @SerializedName("BuildingName")
    val buildingName: String = "",
    @SerializedName("CityID")
    val cityID: Int = 0,
    @SerializedName("CountF")
    val countF: Int = 0,
    @SerializedName("CountT")
    val countT: Int = 0,
    @SerializedName("CountW")
    val countW: String = "",
    @SerializedName("CountY")
    val countY: String = "",
    @SerializedName("CreateDate")
    val createDate: String = "",
    @SerializedName("DealDate")
    val dealDate: String = "",
    @SerializedName("DealDepCode")
    val dealDepCode: Int = 0,
    @SerializedName("DealDepName")
    val dealDepName: String = "",
    @SerializedName("DealEmpCode")
    val dealEmpCode: Int = 0,
    @SerializedName("DealEmpName")
    val dealEmpName: String = "",
    @SerializedName("DealMoney")
    val dealMoney: String = "",
    @SerializedName("DealMoneyUnitName")
    val dealMoneyUnitName: String = "",
    @SerializedName("DecorateName")
    val decorateName: String = "",
    @SerializedName("Floor")
    val floor: Int = 0,
    @SerializedName("MJ")
    val mJ: Int = 0,
    @SerializedName("OrientationName")
    val orientationName: String = "",
    @SerializedName("Price")
    val price: String = "",
    @SerializedName("PropertyCode")
    val propertyCode: Int = 0,
    @SerializedName("PropertyID")
    val propertyID: String = "",
    @SerializedName("RentEndTime")
    val rentEndTime: String = "",
    @SerializedName("SystemTag")
    val systemTag: Int = 0,
    @SerializedName("TitleImgUrl")
    val titleImgUrl: String = "",
    @SerializedName("TotalFloor")
    val totalFloor: String = "",
    @SerializedName("Trade")
    val trade: Int = 0
) {
    // Rebuilt on every read from the current fields, not cached. For example, countF 3, countT 2,
    // countW "1", mJ 89 and both names blank give "3室2厅1卫·89m²".
    val houseInfo: String get() {
        val sb = StringBuilder()
        sb.append("$countF" + "室")
        sb.append("$countT" + "厅")
        sb.append("$countW" + "卫")
        sb.append("·")
        sb.append("${mJ}m²")
        // isNotBlank skips empty or whitespace-only names, so no stray separator is added.
        if (decorateName.isNotBlank()) {
            sb.append("·")
            sb.append(decorateName)
        }
        if (orientationName.isNotBlank()) {
            sb.append("·")
            sb.append(orientationName)
        }
        return sb.toString()
    }
}
