/*
 * Holds one house listing that Gson maps from the JSON keys named in @SerializedName, plus two
 * mutable flags (isCheck, isOnLine) that have no such annotation. houseBaseInfo builds a one-line
 * summary by calling houseTypeStr first and then appending acreage, fitment and orientation in
 * that fixed order.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.utils.toFormatStr

data class SelectHouseBean(
    @SerializedName("Trade")
    val houseType: Int = 2,
    @SerializedName("PropertyCode")
    val propertyCode: Int = 0,
    @SerializedName("PropertyID")
    val houseSysCode: String = "",
    @SerializedName("CityID")
    val cityID: String = "",
    @SerializedName("TitleImgUrl")
    val imageUrl: String = "",
    @SerializedName("ListLabel")
    val listLabel: MutableList<String> = mutableListOf(),
    @SerializedName("BuildingName")
    val buildingName: String = "",
    @SerializedName("CountF")
    val countF: Int = 0,
    //厅
    @SerializedName("CountT")
    val countT: Int = 0,
    //卫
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
    @SerializedName("PriceUnit")
    val priceUnit: String = "",//总价单位
    @SerializedName("UnitPrice")
    val unitPrice: String? = "",//单价
    @SerializedName("UnitPriceName")
    val unitPriceUnit: String = "元/m²",
    @SerializedName("HouseHighlights")
    var houseHighlights: String = "",//房源亮点

    var isCheck: Boolean = false,
    var isOnLine: Boolean = false
) {
    /**
     * Always includes all three counts, even zeros: countF=3, countT=2, countW=1 gives "3室2厅1卫",
     * and the defaults give "0室0厅0卫".
     */
    private fun houseTypeStr(): String {
        return "$countF" + "室" + "$countT" + "厅" + "$countW" + "卫"
    }

    /**
     * Each separator is appended only when the part after it is non-blank, e.g.
     * "3室2厅1卫/<acreage>m²/南" for blank fitment. Acreage and its "m²" are appended only when
     * acreage is non-blank.
     */
    val houseBaseInfo: String get() {
        // The room-count part is always added, so the summary starts with it even when every other
        // field is blank.
        var str = StringBuilder()
        str.append(houseTypeStr())
        if (acreage.isNotBlank()) {
            str.append("/")
            // Acreage is passed through toFormatStr before "m²" is added, unlike the other parts,
            // which are appended as they are.
            str.append(acreage.toFormatStr())
            str.append("m²")
        }
        if (fitment.isNotBlank()) {
            str.append("/")
        }
        // With the default empty fitment nothing is added here, so "3室2厅1卫" with orientation "南"
        // yields "3室2厅1卫/南".
        str.append(fitment)
        if (orientation.isNotBlank()) {
            str.append("/")
        }
        str.append(orientation)
        return str.toString()
    }
}
