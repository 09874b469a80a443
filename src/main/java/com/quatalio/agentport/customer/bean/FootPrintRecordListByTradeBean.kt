/*
 * Describes the JSON reply that carries one page of footprint records, for Gson to fill in. The
 * outer object holds a numeric code, a message, the list of records and a Pm block with the total
 * count, page count, page index and page size. Each record is a flat Data object that pairs
 * numeric IDs with display names and ready-made strings. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor, and keys missing from the reply keep
 * those defaults.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so a parsed instance can be changed in place. The data field is typed as a
 * read-only List, while each record's newHouseTagName is a MutableList that callers can add to.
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
     * Keys are matched by the @SerializedName names, capital letters included.
     */
    data class Pm(
        @SerializedName("TotalCount")
        var totalCount: Int = 0,
        @SerializedName("PageCount")
        var pageCount: Int = 0,
        @SerializedName("PageIndex")
        var pageIndex: Int = 0,
        @SerializedName("PageSize")
        var pageSize: Int = 0,
    )

    /**
     * Flags such as isDel, isFollow, isVideo and isVR are Int, not Boolean, so checks on them
     * compare numbers. lStatus defaults to 1, while every other Int here defaults to 0. Several
     * values come in two forms, a number and a string, for example price beside priceStr and
     * orientation beside orientationName. avgPrice is an Int but newHouseAvgPrice is a String, so
     * one cannot be used in place of the other without conversion.
     */
    data class Data(
        @SerializedName("NewHouseTagName")
        var newHouseTagName: MutableList<String> = ArrayList(),
        @SerializedName("LStatus")
        var lStatus: Int = 1,
        @SerializedName("StatusLabelName")
        var statusLabelName: String = "",
        @SerializedName("Title")
        var title: String = "",
        @SerializedName("CountF")
        var countF: Int = 0,
        @SerializedName("CountT")
        var countT: Int = 0,
        @SerializedName("CountW")
        var countW: Int = 0,
        @SerializedName("DecorateTypeID")
        var decorateTypeID: Int = 0,
        @SerializedName("DecorateTypeName")
        var decorateTypeName: String = "",
        @SerializedName("Orientation")
        var orientation: Int = 0,
        @SerializedName("OrientationName")
        var orientationName: String = "",
        @SerializedName("Price")
        var price: Int = 0,
        @SerializedName("PriceStr")
        var priceStr: String = "",
        @SerializedName("ProducingArea")
        var producingArea: Int = 0,
        @SerializedName("ImageUrl")
        var imageUrl: String = "",
        @SerializedName("HouseTVUrl")
        var houseTVUrl: String = "",
        @SerializedName("CityID")
        var cityID: Int = 0,
        @SerializedName("CityName")
        var cityName: String = "",
        @SerializedName("AreaID")
        var areaID: Int = 0,
        @SerializedName("AreaName")
        var areaName: String = "",
        @SerializedName("ShangQuanID")
        var shangQuanID: Int = 0,
        @SerializedName("ShangQuanName")
        var shangQuanName: String = "",
        @SerializedName("IsDel")
        var isDel: Int = 0,
        @SerializedName("AvgPrice")
        var avgPrice: Int = 0,
        @SerializedName("IsFollow")
        var isFollow: Int = 0,
        @SerializedName("ClickNum")
        var clickNum: Int = 0,
        @SerializedName("UnitName")
        var unitName: String = "",
        @SerializedName("PriceUnit")
        var priceUnit: Int = 0,
        @SerializedName("PropertyCode")
        var propertyCode: Int = 0,
        @SerializedName("PropertyID")
        var propertyID: String = "",
        @SerializedName("BuildingName")
        var buildingName: String = "",
        @SerializedName("BrowseCount")
        var browseCount: Int = 0,
        @SerializedName("LastBrowseTime")
        var lastBrowseTime: String = "",
        @SerializedName("PropertyTypeName")
        var propertyTypeName: String = "",
        @SerializedName("PurposeTypeName")
        var purposeTypeName: String = "",
        @SerializedName("IsVideo")
        var isVideo: Int = 0,
        @SerializedName("IsVR")
        var isVR: Int = 0,
        @SerializedName("CurrentSituationName")
        var currentSituationName: String = "",
        @SerializedName("OfficeFeatureName")
        var officeFeatureName: String = "",

        // 新房字段
        @SerializedName("NewHouseMSLink")
        var newHouseMSLink : String = "",
        @SerializedName("NewHousePCLink")
        var newHousePCLink : String = "",
        @SerializedName("NewHouseAvgPrice")
        var newHouseAvgPrice : String = "",

    )
}
