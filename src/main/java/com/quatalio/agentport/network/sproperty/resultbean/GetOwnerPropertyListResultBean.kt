/*
 * Describes the JSON response for the public property listing, mapped by Gson through the
 * SerializedName keys. The envelope holds a result code, a message, the page of listings in data
 * and its paging figures in pM. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor that Gson can use. Keys missing from the JSON keep these defaults, but
 * an explicit JSON null still produces null, so callers must null-check every field.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

//公盘房源列表
data class GetOwnerPropertyListResultBean(
    @SerializedName("Data")
    val data: List<Data>?= emptyList(),
    @SerializedName("Code")
    val code: Int?=0,
    @SerializedName("Msg")
    val msg: String?="",
    @SerializedName("PM")
    val pM: PM?=PM()
){
    /**
     * Paging state for the returned page. Each field defaults to 0, so a response without PM reads
     * as zero pages rather than null.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: Int?=0,
        @SerializedName("PageIndex")
        val pageIndex: Int?=0,
        @SerializedName("PageSize")
        val pageSize: Int?=0,
        @SerializedName("TotalCount")
        val totalCount: Int?=0
    )

    /**
     * One listing row. Most numeric values, such as the counts, depth and floor, arrive as strings
     * defaulting to "0" and need parsing before arithmetic. Coded values like decorate and
     * orientation come with a ready display string alongside. The name private is backtick-quoted
     * because it is a Kotlin keyword.
     */
    data class Data(
        @SerializedName("Private")
        val `private`: String?="0",
        @SerializedName("BuildingName")
        val buildingName: String?="",//小区
        @SerializedName("CountF")
        val countF: String?="0",//户数
        @SerializedName("CountT")
        val countT: String?="0",//到店量
        @SerializedName("CountW")
        val countW: String?="0",//委托量
        @SerializedName("CountY")
        val countY: String?="0",//看房量
        @SerializedName("CreateDate")
        val createDate: String?="",//创建日期
        @SerializedName("Decorate")
        val decorate: String?="0",//装修状况 0：空 1：豪华装修 2：精装修 3：简单装修 4：毛坯
        @SerializedName("DecorateStr")
        val decorateStr: String?="",//装修
        @SerializedName("DepartName")
        val departName: String?="",//门店
        @SerializedName("Depth")
        val depth: String?="0",//进深（米）
        @SerializedName("DoorWidth")
        val doorWidth: String?="0",//门宽（米）
        @SerializedName("EmpName")
        val empName: String?="",
        @SerializedName("Floor")
        val floor: String?="0",// 楼层数
        @SerializedName("FloorHeight")
        val floorHeight: String?="0",//层高（米）
        @SerializedName("FloorNum")
        val floorNum: String?="0",//总楼层数
        @SerializedName("ForeignCode")
        val foreignCode: String?="0",//房源编码
        @SerializedName("MJ")
        val mJ: String?="",
        @SerializedName("MJUnit")
        val mJUnit: String?="",
        @SerializedName("Orientation")
        val orientation: Int?=0,
        @SerializedName("OrientationStr")
        val orientationStr: String?="",
        @SerializedName("Price")
        val price: String?="",
        @SerializedName("PriceUnit")
        val priceUnit: String?="",
        @SerializedName("PurposeStr")
        val purposeStr: String?="",
        @SerializedName("RentType")
        val rentType: Int?=0,
        @SerializedName("StatusStr")
        val statusStr: String?="",
        @SerializedName("SumFloor")
        val sumFloor: Int?=0,
        @SerializedName("TitleImgUrl")
        val titleImgUrl: String?="",
        @SerializedName("Trade")
        val trade: Int?=0,
        @SerializedName("Type")
        val type: Int?=0,
        @SerializedName("UnitPrice")
        val unitPrice: String?="",
        @SerializedName("UnitPriceUnit")
        val unitPriceUnit: String?="",
        @SerializedName("Purpose")
        val purpose: Int?=0
    )
}
