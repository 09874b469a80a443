/*
 * Holds a parsed JSON response: Gson maps each key named in @SerializedName onto a Kotlin
 * property, with the top level carrying status fields and a Data wrapper that holds a list of
 * PropertyInfo records. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor that Gson can use, and keys absent from the JSON keep their defaults.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Top-level envelope where code, msg and pM copy their JSON keys directly, and data defaults to an
 * empty Data so data.propertyInfo can be read when the Data key is absent.
 */
data class GetVisitMaxHousePageBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: String = ""
) {
    /**
     * propertyInfo defaults to an empty list, so a response without PropertyInfo yields zero
     * records.
     */
    data class Data(
        @SerializedName("PropertyInfo")
        val propertyInfo: List<PropertyInfo> = ArrayList()
    ) {
        /**
         * One record in which Int fields default to 0 and String fields default to an empty value,
         * so a missing key cannot be told apart from one sent with that value. Price and UnitPrice
         * arrive as text and must be parsed before any arithmetic.
         */
        data class PropertyInfo(
            @SerializedName("AreaName")
            val areaName: String = "",
            @SerializedName("AvgPriceUnit")
            val avgPriceUnit: String = "",
            @SerializedName("BuildingName")
            val buildingName: String = "",
            @SerializedName("CountF")
            val countF: Int = 0,
            @SerializedName("CountT")
            val countT: Int = 0,
            @SerializedName("CountW")
            val countW: Int = 0,
            @SerializedName("Decorate")
            val decorate: String = "",
            @SerializedName("DecorateName")
            val decorateName: String = "",
            @SerializedName("ImageUrl")
            val imageUrl: String = "",
            @SerializedName("IsDel")
            val isDel: Int = 0,
            @SerializedName("IsVrHouse")
            val isVrHouse: Int = 0,
            @SerializedName("LStatus")
            val lStatus: Int = 0,
            @SerializedName("MJ")
            val mJ: Int = 0,
            @SerializedName("NewHouseTagName")
            val newHouseTagName: String = "",
            @SerializedName("Orientation")
            val orientation: String = "",
            @SerializedName("OrientationName")
            val orientationName: String = "",
            @SerializedName("Price")
            val price: String = "",
            @SerializedName("PropertyCode")
            val propertyCode: Int = 0,
            @SerializedName("PropertyID")
            val propertyID: String = "",
            @SerializedName("PropertyNo")
            val propertyNo: String = "",
            @SerializedName("ShangQuanName")
            val shangQuanName: String = "",
            @SerializedName("StoreURL")
            val storeURL: String = "",
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Trade")
            val trade: Int = 0,
            @SerializedName("UnitName")
            val unitName: String = "",
            @SerializedName("UnitPrice")
            val unitPrice: String = "",
            @SerializedName("VisitType")
            val visitType: String = "",
            @SerializedName("VisitsNum")
            val visitsNum: Int = 0
        )
    }
}
