/*
 * Holds the reply to a paged list request for exploration orders, which Gson reads through the
 * SerializedName keys. The outer object carries a status code and message, the rows of the current
 * page in Data, and the paging counters in PM. Each row combines an order's property, creator,
 * photographer and media-type fields, mostly as a numeric code next to its display name.
 */
package com.quatalio.agentport.fangkan.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson uses it. A key missing from the JSON therefore keeps its default: data becomes an empty
 * list and pM becomes a PM of zeros rather than null. A key that is present with the value null
 * still replaces the default.
 */
data class OrderPropertyExplorationListResultBean(
        @SerializedName("Code")
        val code: Int? = 0,
        @SerializedName("Data")
        val `data`: List<Data> = emptyList(),
        @SerializedName("Msg")
        val msg: String? = "",
        @SerializedName("PM")
        val pM: PM? = PM()
){
    /**
     * Holds one order per row. Several values come in pairs of a code and its text, such as
     * Purpose with PurposeName, Trade with TradeName and VRType with VRTypeName, so a screen can
     * show the name without a lookup. MJ, the area, is a string kept separate from its unit in
     * MJUnit, and every date stays an unparsed string.
     */
    data class Data(
            @SerializedName("BuildingName")
            val buildingName: String = "",
            @SerializedName("BuildingCode")
            val buildingCode: Int = 0,
            @SerializedName("WhetherToUpload")
            val whetherToUpload: Int = 0,
            @SerializedName("CancelOne")
            val cancelOne: Int? = 0,
            @SerializedName("CountF")
            val countF: Int = 0,
            @SerializedName("CountT")
            val countT: Int = 0,
            @SerializedName("CountW")
            val countW: Int = 0,
            @SerializedName("CountY")
            val countY: Int? = 0,
            @SerializedName("CreateDate")
            val createDate: String? = "",
            @SerializedName("Creator")
            val creator: Int = 0,
            @SerializedName("CreatorDepartCode")
            val creatorDepartCode: Int = 0,
            @SerializedName("CreatorDepartName")
            val creatorDepartName: String? = "",
            @SerializedName("CreatorMobile")
            val creatorMobile: String? = "",
            @SerializedName("CreatorName")
            val creatorName: String? = "",
            @SerializedName("ExplorationOrderCode")
            val explorationOrderCode: Int = 0, // 实勘单号
            @SerializedName("ImageType")
            val imageType: Int = 0,
            @SerializedName("ImageTypeName")
            val imageTypeName: String? = "",
            @SerializedName("IsDel")
            val isDel: Int? = 0,
            @SerializedName("MJ")
            val mJ: String = "", // 面积
            @SerializedName("MJUnit")
            val mJUnit: String = "",
            @SerializedName("Num")
            val num: Int? = 0,
            @SerializedName("OrderStatus")
            val orderStatus: Int? = 0,
            @SerializedName("OrderStatusName")
            val orderStatusName: String? = "",
            @SerializedName("PhotoGrapherDepartName")
            val photoGrapherDepartName: String? = "",
            @SerializedName("PhotoGrapherEmpCode")
            val photoGrapherEmpCode: Int? = 0, // 拍图师编号
            @SerializedName("PhotoGrapherMobile")
            val photoGrapherMobile: String? = "",
            @SerializedName("PhotoGrapherName")
            val photoGrapherName: String? = "", // 拍图师名称
            @SerializedName("PlatForm")
            val platForm: Int? = 0,
            @SerializedName("PropertyCode")
            val propertyCode: Int = 0,
            @SerializedName("PropertyNo")
            val propertyNo: String? = "",
            @SerializedName("Purpose")
            val purpose: Int = 0, // 用途
            @SerializedName("PurposeName")
            val purposeName: String = "", // 用途名称
            @SerializedName("ShootDate")
            val shootDate: String? = "",
            @SerializedName("ShootEndDate")
            val shootEndDate: String? = "",
            @SerializedName("ShootStartDate")
            val shootStartDate: String? = "",
            @SerializedName("Trade")
            val trade: Int = 0,
            @SerializedName("TradeName")
            val tradeName: String? = "", // 交易类型名称
            @SerializedName("UploadDate")
            val uploadDate: String? = "", // 上传时间
            @SerializedName("VRType")
            val vRType: Int = 0,
            @SerializedName("VRTypeName")
            val vRTypeName: String? = "",
            @SerializedName("VideoType")
            val videoType: Int? = 0, // 可录视频标识
            @SerializedName("VideoTypeName")
            val videoTypeName: String? = "" // 可录视频标识文本
    )

    /**
     * Holds paging counters exactly as the server sends them. Nothing here checks PageCount
     * against TotalCount and PageSize. Each counter is nullable and is 0 when its key is missing.
     */
    data class PM(
            @SerializedName("PageCount")
            val pageCount: Int? = 0,
            @SerializedName("PageIndex")
            val pageIndex: Int? = 0,
            @SerializedName("PageSize")
            val pageSize: Int? = 0,
            @SerializedName("TotalCount")
            val totalCount: Int? = 0
    )

}
