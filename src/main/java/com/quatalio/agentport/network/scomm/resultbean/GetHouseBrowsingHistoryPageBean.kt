/*
 * Models a JSON response holding one user's house browsing statistics and the properties they
 * viewed, with Gson mapping each field through its SerializedName key. The outer bean wraps a
 * status code and message around a Data block. Data holds visit and focus counters and a list of
 * PropertyInfo rows. Each PropertyInfo is a MultiItemEntity, so a multi-type list adapter asks it
 * for a view type, which comes from its VisitType text. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Carries Code, Msg and PM next to the payload; data is nullable, so an explicit "Data": null in
 * the response yields null, while a missing Data key leaves the empty Data() default.
 */
data class GetHouseBrowsingHistoryPageBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data? = Data(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: String = ""
) {
    /**
     * Summary counters (FocusNum, HousePV, ShopPV, SumPV) and the viewer's WeChat name and image
     * sit beside propertyInfo, which stays an empty list when the key is absent.
     */
    data class Data(
        @SerializedName("FocusNum")
        val focusNum: Int = 0,
        @SerializedName("HousePV")
        val housePV: Int = 0,
        @SerializedName("PropertyInfo")
        val propertyInfo: List<PropertyInfo> = ArrayList(),
        @SerializedName("ShopPV")
        val shopPV: Int = 0,
        @SerializedName("SumPV")
        val sumPV: Int = 0,
        @SerializedName("WeChatUserImg")
        val weChatUserImg: String = "",
        @SerializedName("WeChatUserName")
        val weChatUserName: String = ""
    ) {
        /**
         * One viewed listing row; flags such as IsFocus, IsShare and IsVrHouse arrive as Int
         * rather than Boolean, and the price fields are kept as String, so any numeric handling is
         * left to callers.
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
            @SerializedName("CreateTime")
            val createTime: String = "",
            @SerializedName("Decorate")
            val decorate: Int = 0,
            @SerializedName("DecorateName")
            val decorateName: String = "",
            @SerializedName("ForwardNum")
            val forwardNum: Int = 0,
            @SerializedName("ImageUrl")
            val imageUrl: String = "",
            @SerializedName("IsDel")
            val isDel: Int = 0,
            @SerializedName("IsFocus")
            val isFocus: Int = 0,
            @SerializedName("IsQrCode")
            val isQrCode: Int = 0,
            @SerializedName("IsShare")
            val isShare: Int = 0,
            @SerializedName("IsShow")
            val isShow: Int = 0,
            @SerializedName("IsVrHouse")
            val isVrHouse: Int = 0,
            @SerializedName("IsVideoHouse")
            val isVideoHouse: Int = 0,
            @SerializedName("LStatus")
            val lStatus: Int = 0,
            @SerializedName("MJ")
            val mJ: Int = 0,
            @SerializedName("MarketingShareAlert")
            val marketingShareAlert: String = "",
            @SerializedName("NewHouseTagName")
            val newHouseTagName: List<String> = ArrayList(),
            @SerializedName("Orientation")
            val orientation: Int = 0,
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
            val visitsNum: Int = 0,

            //房源类型
            @SerializedName("PropertyTypeName")
            val propertyTypeName: String = "",
            //现状
            @SerializedName("CurrentSituationName")
            val currentSituationName: String =  "",
            //写字楼特色名称
            @SerializedName("OfficeFeatureName")
            val officeFeatureName: String =  "",
            //月租金
            @SerializedName("MonthlyRent")
            val monthlyRent:String = ""
        ) : MultiItemEntity {

            // Supplies the adapter's view type by parsing visitType as a decimal Int; for example,
            // "2" gives 2.
            override fun getItemType(): Int {
                // toInt throws NumberFormatException when visitType is empty, which is its
                // default, or not a plain integer, so each row needs a numeric VisitType before an
                // adapter reads it.
                return visitType.toInt()
            }
        }
    }
}
