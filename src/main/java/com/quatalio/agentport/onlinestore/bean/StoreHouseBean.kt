/*
 * Gson fills each property from the listing JSON key named in its @SerializedName, and because
 * every constructor parameter has a default, absent keys keep those defaults. Computed getters
 * then turn raw values into display text: houseBaseInfo starts from the room-count string and
 * appends acreage, fitment and orientation, while visitNumStr and attentionNumStr put a label
 * before each of the two counters. isCheck is the only mutable property.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.utils.toFormatStr

data class StoreHouseBean (
    @SerializedName("HouseType")
    val houseType: Int = 2,
    @SerializedName("HouseSysCode")
    val houseSysCode: String = "",
    @SerializedName("PropertyCode")
    val propertyCode: Int = 0,

    @SerializedName("CityID")
    val cityID: String = "",
    @SerializedName("TitleImgUrl")
    val imageUrl: String = "",

    @SerializedName("BuildingName")
    val houseName: String = "",
    @SerializedName("CountF")
    val countF: Int = 0,
    @SerializedName("CountT")
    val countT: Int = 0,
    @SerializedName("CountW")
    val countW: Int = 0,
    @SerializedName("MJ")
    val acreage: String = "",
    @SerializedName("DecorateName")
    val fitment: String = "",
    @SerializedName("OrientationName")
    val orientation: String = "",

    @SerializedName("Price")
    val price: String = "",
    @SerializedName("PriceName")
    val priceUnit: String = "",
    @SerializedName("UnitPrice")
    val unitPrice: String? = "",

    @SerializedName("UnitPriceName")
    val unitPriceUnit: String = "",

    @SerializedName("LookNum")
    val visitNum: Int = 0,
    @SerializedName("FollowsNum")
    val attentionNum: Int = 0,
    @SerializedName("IsShow")
    val houseState: Int = 0,
    var isCheck: Boolean = false
){
    /**
     * Joins the three counts with fixed unit characters, e.g. countF=3, countT=2, countW=1 gives
     * "3室2厅1卫"; zero counts are still printed.
     */
    private fun houseTypeStr():String{
        return "${countF}室${countT}厅${countW}卫"
    }

    /**
     * Each "/" depends on the next field being non-blank; acreage and its "m²" are appended only
     * when acreage is non-blank, the other field text in every case.
     */
    val houseBaseInfo: String get() {
        val builder = StringBuilder()
        builder.append(houseTypeStr())
        if (!acreage.isBlank()) {
            builder.append("/")
            builder.append(acreage.toFormatStr())
            builder.append("m²")
        }
        // With acreage blank, fitment "精装" and orientation "南", the result is "3室2厅1卫/精装/南".
        if (!fitment.isBlank()) builder.append("/")
            builder.append(fitment)
        if (!orientation.isBlank()) builder.append("/")
            builder.append(orientation)
        return builder.toString()
    }

    /**
     * Label, two spaces, then the count, e.g. visitNum=5 gives "访问  5"; attentionNumStr follows
     * the same pattern.
     */
    val visitNumStr: String get() {
        return "访问  $visitNum"
    }

    val attentionNumStr: String get() {
        return "关注  $attentionNum"
    }
}
