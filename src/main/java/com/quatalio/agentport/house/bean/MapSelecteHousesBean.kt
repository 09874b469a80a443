/*
 * Models a Gson-parsed response whose Data list holds house entries with area, building, city,
 * business-district and purpose fields; both levels are Serializable.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * pM is typed Any, so Gson fills it with whatever JSON shape arrives and callers must cast it
 * before use.
 */
data class MapSelecteHousesBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<Data> = emptyList(),
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("PM")
    var pM: Any = ""
) : Serializable {
    /**
     * isSelecte has no SerializedName, so it stays false unless the JSON carries that exact key.
     */
    data class Data(
        @SerializedName("AreaID")
        var areaID: Int = 0,
        @SerializedName("AreaName")
        var areaName: String = "",
        @SerializedName("BuildingID")
        var buildingID: Int = 0,
        @SerializedName("BuildingName")
        var buildingName: String = "",
        @SerializedName("CityID")
        var cityID: Int = 0,
        @SerializedName("CityName")
        var cityName: String = "",
        @SerializedName("DetailAddress")
        var detailAddress: String = "",
        @SerializedName("Distance")
        var distance: String = "",
        @SerializedName("IsCustomHouseNum")
        var isCustomHouseNum: Int = 0,
        @SerializedName("ShangQuanID")
        var shangQuanID: Int = 0,
        @SerializedName("ShangQuanName")
        var shangQuanName: String = "",
        @SerializedName("Purpose")
        var purpose:Int=0,
        @SerializedName("PurposeName")
        var purposeName:String="",
        var isSelecte: Boolean = false//自定义:是否被选中
    ) : Serializable
}
