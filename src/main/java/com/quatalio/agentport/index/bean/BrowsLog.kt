/*
 * Holds one browse-log entry read from JSON through Gson's SerializedName keys, and turns it on
 * demand into a FinHouseTrackBean for display. The conversion formats visit time, room layout,
 * area and price as text, and adds a per-square-metre unit price only for house type 2.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.onlinestore.bean.FinHouseTrackBean
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.toDoubleNum

/**
 * Every parameter has a default value, so Kotlin also gives the class a no-argument constructor.
 */
data class BrowsLog(
    @SerializedName("CreateTime")
    var createTime: String = "",
    @SerializedName("CreateTimeStr")
    var createTimeStr: String = "",
    @SerializedName("HouseImage")
    var houseImage: String? = "",
    @SerializedName("HouseSysCode")
    var houseSysCode: String? = "",
    @SerializedName("HouseTitle")
    var houseTitle: String = "",
    @SerializedName("HouseType")
    var houseType: Int = 0,
    @SerializedName("HouseTypeStr")
    var houseTypeStr: String = "",
    @SerializedName("IsMark")
    var isMark: Int = 0,
    @SerializedName("SeeCount")
    var seeCount: Int = 0,
    @SerializedName("TotalSeeTime")
    var totalSeeTime: String = "",
    @SerializedName("BuildingName")
    var buildingName: String? = "",
    @SerializedName("CountF")
    var countF: String = "",
    @SerializedName("CountT")
    var countT: String = "",
    @SerializedName("CountW")
    var countW: String = "",
    @SerializedName("Price")
    var price: String = "",
    @SerializedName("PriceUnit")
    var priceUnit: String = "",
    @SerializedName("ProducingArea")
    var producingArea: String = "",
    @SerializedName("IsFollows")
    val isFollows: Int = 0,

    //浏览类型
    @SerializedName("BrowsType")
    val browsType: Int = 1,

    //看房的id
    @SerializedName("LookRoomBillID")
    val lookHouseId: Int = 0,

    //来源
    @SerializedName("EntranceStr")
    val entranceStr: String = ""
) {
    /**
     * The getter builds a new bean on every read, so changes to the var fields appear in the next
     * bean. The arguments are positional and must follow FinHouseTrackBean's constructor order.
     */
    val finHouseTrackBean: FinHouseTrackBean
        get() = FinHouseTrackBean(
            seeCount,
            "总访问时间${totalSeeTime}秒", houseImage.toStr(), (buildingName.toStr()),
            "${countF}室${countT}厅${countW}卫", AndUtils.formatNum(producingArea.toDoubleNum()) + "m²", "",
            AndUtils.formatNum(price.toDoubleNum()) + priceUnit,
            run {
                StringBuilder().apply {
                    // Any other house type leaves this string empty.
                    if (houseType == 2) { // 按面积折算单价
                        // Example: price "150" and area "100" give 150 * 10000 / 100 = 15000,
                        // shown as 15000元/m².
                        append(AndUtils.formatNumNoDecimals(price.toDoubleNum() * 10000 / producingArea.toDoubleNum()))
                        append("元/m²")
                    }
                }.toString()
            },
            createTimeStr, houseSysCode.toStr(), isFollows, browsType, houseTitle, lookHouseId, entranceStr
        )
}
