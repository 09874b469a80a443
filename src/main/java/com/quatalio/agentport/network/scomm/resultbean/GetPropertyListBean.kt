/*
 * Maps a JSON property-list payload onto immutable Kotlin values for Gson. The outer bean carries
 * a code, a message and a list of nested Data entries. Each Data entry describes one listing
 * through names, preformatted price and area strings, integer flags, label lists and URLs. No code
 * here reads or changes the values, so Gson fills them once during parsing and callers only read
 * them.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetPropertyListBean(

    @SerializedName("Code")
    val code: Int = 0,

    @SerializedName("Data")
    val `data`: List<Data> = ArrayList(),

    @SerializedName("Msg")
    val msg: String = "",

    @SerializedName("PM")
    val pM: String = ""
) {
    /**
     * IsDel arrives as a String while IsShow, IsVrHouse and IsVideoHouse are Int, so checks on
     * them need different comparisons. The three List<String> fields default to empty lists rather
     * than null.
     */
    data class Data(
        @SerializedName("AreaName")
        val areaName: String = "",

        @SerializedName("BuildingName")
        val buildingName: String = "",

        @SerializedName("CurrentSituation")
        val currentSituation: String = "",

        @SerializedName("DecorateName")
        val decorateName: String = "",

        @SerializedName("HouseType")
        val houseType: String = "",

        @SerializedName("ImageUrl")
        val imageUrl: String = "",

        @SerializedName("IsDel")
        val isDel: String = "",

        @SerializedName("IsShow")
        val isShow: Int = 0,

        @SerializedName("IsVrHouse")
        val isVrHouse: Int = 0,

        @SerializedName("IsVideoHouse")
        val isVideoHouse: Int = 0,

        @SerializedName("LStatus")
        val lStatus: Int = 0,

        @SerializedName("ListLabel")
        val listLabel: List<String> = ArrayList(),

        @SerializedName("MJStr")
        val mJStr: String = "",

        @SerializedName("NewHouseTagName")
        val newHouseTagName: List<String> = ArrayList(),

        @SerializedName("OfficeFeatureList")
        val officeFeatureList: List<String> = ArrayList(),

        @SerializedName("OrientationName")
        val orientationName: String = "",

        @SerializedName("PriceStr")
        val priceStr: String = "",

        @SerializedName("PriceUnitStr")
        val priceUnitStr: String = "",

        @SerializedName("ProjectState")
        val projectState: Int = 0,

        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,

        @SerializedName("PropertyID")
        val propertyID: String = "",

        @SerializedName("ShangQuanName")
        val shangQuanName: String = "",

        @SerializedName("ShareUrl")
        val shareUrl: String = "",

        @SerializedName("UnitName")
        val unitName: String = "",

        @SerializedName("PropertyTypeName")
        val propertyTypeName: String = "",

        @SerializedName("CurrentSituationName")
        val currentSituationName: String = "",

        @SerializedName("OfficeFeatureName")
        val officeFeatureName: String = ""
    )
}
