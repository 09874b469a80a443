/*
 * Holds one map search result for a building or area: its name, coordinates, sale and rental
 * counts and average prices, each field bound to a capitalized JSON key by SerializedName.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets an instance be written by Java serialization, such as a Bundle extra; the
 * average prices differ in type (avgPrice and esfAvgPrice are Double, czfAvgPrice is Int), while
 * avgPriceStr and unit are text.
 */
data class MapFindHouse(
    //均价
    @SerializedName("AvgPrice")
    val avgPrice: Double = 0.0,
    @SerializedName("AvgPriceStr")
    val avgPriceStr: String = "",
    @SerializedName("BuildingCode")
    val buildingCode: Int = 0,
    @SerializedName("Code")
    val code: String = "",
    //租房均价
    @SerializedName("CzfAvgPrice")
    val czfAvgPrice: Int = 0,
    //租房数量
    @SerializedName("CzfNum")
    val czfNum: Int = 0,
    //二手房均价
    @SerializedName("EsfAvgPrice")
    val esfAvgPrice: Double = 0.0,
    //二手房数量
    @SerializedName("EsfNum")
    val esfNum: Int = 0,
    @SerializedName("HouseCount")
    val houseCount: Int = 0,
    @SerializedName("Latitude")
    val latitude: Double = 0.0,
    @SerializedName("Longitude")
    val longitude: Double = 0.0,
    @SerializedName("Name")
    val name: String = "",
    //均价单位
    @SerializedName("Unit")
    val unit: String = "",
    @SerializedName("AreaName")
    val areaName: String = "",
    @SerializedName("ShangQuanName")
    val shangQuanName: String = ""
): Serializable
