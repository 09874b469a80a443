/*
 * Gson maps the capitalized JSON keys of a response onto a status code, message, untyped PM value
 * and a list of Data records holding area, building and ShangQuan ids with names; both classes
 * implement Serializable.
 */
package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BuildByNameResultBean(
    @SerializedName("Data")
    val `data`: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: Any
) : Serializable {
    /**
     * Only Purpose and PurposeName have defaults, so Kotlin callers must pass every other field
     * when constructing a record.
     */
    data class Data(
        @SerializedName("AreaID")
        val areaID: Int,
        @SerializedName("AreaName")
        val areaName: String,
        @SerializedName("BuildingID")
        val buildingID: Int,
        @SerializedName("BuildingName")
        val buildingName: String,
        @SerializedName("ShangQuanID")
        val shangQuanID: Int,
        @SerializedName("ShangQuanName")
        val shangQuanName: String,
        @SerializedName("IsCustomHouseNum")
        val IsCustomHouseNum: Int,
        @SerializedName("Purpose")
        val purpose: Int = 0,
        @SerializedName("PurposeName")
        val purposeName: String = ""
    ) : Serializable
}
