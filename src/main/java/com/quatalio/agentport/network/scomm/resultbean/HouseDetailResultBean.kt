/*
 * Holds the JSON response for a property detail request, filled in by Gson through the
 * SerializedName keys. An outer envelope carries a status code, a message, an untyped PM value and
 * a nested Data payload. Every parameter has a default, so Kotlin generates a no-argument
 * constructor, and Gson starts from these defaults. Keys missing from the JSON keep their default
 * value, while a key sent as an explicit null leaves that field null.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

/**
 * Code, Msg and PM are only mapped here; callers read Data for the property itself.
 */
data class HouseDetailResultBean(
    @SerializedName("Code") val code: Int? = 0,
    @SerializedName("Data") val data: Data? = Data(),
    @SerializedName("Msg") val msg: String? = "",
    @SerializedName("PM") val pM: Any? = Any()
) {
    /**
     * Image lists and property labels arrive as lists of BaseOptionBean, while the other labels
     * are plain integer codes.
     */
    data class Data(
        @SerializedName("AreaID") val areaID: Int? = 0,
        @SerializedName("AreaName") val areaName: String? = "",
        @SerializedName("BuildingName") val buildingName: String? = "",
        @SerializedName("ExplorationImageList") val explorationImageList: List<BaseOptionBean>? = listOf(),
        @SerializedName("FeatureLabel") val featureLabel: Int? = 0,
        @SerializedName("Floor") val floor: Int? = 0,
        @SerializedName("FloorArea") val floorArea: String? = "",
        @SerializedName("ImageUrlList") val imageUrlList: List<BaseOptionBean>? = listOf(),
        @SerializedName("IsShow") val isShow: Int? = 0,
        @SerializedName("MJ") val mJ: String? = "",
        @SerializedName("MJUnit") val mJUnit: String? = "",
        @SerializedName("Price") val price: String? = "",
        @SerializedName("PriceUnit") val priceUnit: String? = "",
        @SerializedName("PropertyCode") val propertyCode: Int? = 0,
        @SerializedName("PropertyID") val propertyID: String? = "",
        @SerializedName("PropertyLabel") val propertyLabel: List<BaseOptionBean>? = listOf(),
        @SerializedName("PropertyNo") val propertyNo: String? = "",
        @SerializedName("Purpose") val purpose: Int? = 0,
        @SerializedName("PurposeName") val purposeName: String? = "",
        @SerializedName("QRUrl") val qRUrl: String? = "",
        @SerializedName("RentType") val rentType: Int? = 0,
        @SerializedName("RunLabel") val runLabel: Int? = 0,
        @SerializedName("ShangQuanID") val shangQuanID: Int? = 0,
        @SerializedName("ShangQuanName") val shangQuanName: String? = "",
        @SerializedName("SumFloor") val sumFloor: Int? = 0,
        @SerializedName("Title") val title: String? = "",
        @SerializedName("Trade") val trade: Int? = 0,
        @SerializedName("TransLabel") val transLabel: Int? = 0,
        @SerializedName("CountF") val countF: Int? = 0,
        @SerializedName("CountT") val countT: Int? = 0,
        @SerializedName("CountW") val countW: Int? = 0,
        @SerializedName("CountY") val countY: Int? = 0
    ) {
        // This getter is named getqrUrlAlias for Java callers. It has no backing field, so Gson
        // neither reads nor writes it, and it always returns qRUrl.
        @get:JvmName("getqrUrlAlias")
        val qrUrl: String?
            get() = qRUrl
    }
}
