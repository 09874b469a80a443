package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson starts from these
 * values. Keys missing from the response keep them rather than becoming null.
 */
data class FootPrintRecordListByTradeBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<Data> = arrayListOf(),
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("PM")
    var pm: Pm = Pm(),
) {
    /**
     * Keys are matched by exact property name, capital letters included.
     */
    data class Pm(
        var TotalCount: Int = 0,
        var PageCount: Int = 0,
        var PageIndex: Int = 0,
        var PageSize: Int = 0,
    )

    data class Data(
        var NewHouseTagName: MutableList<String> = ArrayList(),
        var LStatus: Int = 1,
        var StatusLabelName: String = "",
        var Title: String = "",
        var CountF: Int = 0,
        var CountT: Int = 0,
        var CountW: Int = 0,
        var DecorateTypeID: Int = 0,
        var DecorateTypeName: String = "",
        var Orientation: Int = 0,
        var OrientationName: String = "",
        var Price: Int = 0,
        var PriceStr: String = "",
        var ProducingArea: Int = 0,
        var ImageUrl: String = "",
        var HouseTVUrl: String = "",
        var CityID: Int = 0,
        var CityName: String = "",
        var AreaID: Int = 0,
        var AreaName: String = "",
        var ShangQuanID: Int = 0,
        var ShangQuanName: String = "",
        var IsDel: Int = 0,
        var AvgPrice: Int = 0,
        var IsFollow: Int = 0,
        var ClickNum: Int = 0,
        var UnitName: String = "",
        var PriceUnit: Int = 0,
        var PropertyCode: Int = 0,
        var PropertyID: String = "",
        var BuildingName: String = "",
        var BrowseCount: Int = 0,
        var LastBrowseTime: String = "",
        var PropertyTypeName: String = "",
        var PurposeTypeName: String = "",
        var IsVideo: Int = 0,
        var IsVR: Int = 0,
        var CurrentSituationName: String = "",
        var OfficeFeatureName: String = "",

        // 新房字段
        var NewHouseMSLink : String = "",
        var NewHousePCLink : String = "",
        var NewHouseAvgPrice : String = "",

    )
}
