/*
 * Holds one page of property follow-up records decoded by Gson, with each JSON key mapped through
 * SerializedName: Data holds the rows, PM the paging counters, and Code and Msg the status. Every
 * constructor parameter has a default, so Kotlin adds a no-argument constructor and a key missing
 * from the JSON keeps its default.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PropertyFollowQueryListResultBean(
    @SerializedName("Data") val data: List<Data> = emptyList(),
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Msg") val msg: String = "",
    @SerializedName("PM") val pM: PM = PM()
) : Serializable {
    /**
     * Paging counters as sent by the server; a 0 here can mean the key was absent.
     */
    data class PM(
        @SerializedName("PageCount") val pageCount: Int = 0,
        @SerializedName("PageIndex") val pageIndex: Int = 0,
        @SerializedName("PageSize") val pageSize: Int = 0,
        @SerializedName("TotalCount") val totalCount: Int = 0,
    ) : Serializable

    /**
     * One follow-up row; type, trade and both purpose fields arrive as display text, and
     * followDate and reminderTime stay unparsed strings.
     */
    data class Data(
        @SerializedName("BuildingName") val buildingName: String = "",//楼盘名称
        @SerializedName("FollowCode") val followCode: Int = 0,//约看id
        @SerializedName("Creator") val creator: Int = 0,//创建人id
        @SerializedName("FollowDate") val followDate: String = "",//跟进时间
        @SerializedName("FollowDepartName") val followDepartName: String = "",//跟进部门
        @SerializedName("FollowEmpName") val followEmpName: String = "",//跟进人
        @SerializedName("FollowTypeStr") val followTypeStr: String = "",//跟进类型
        @SerializedName("FollowPurposeStr") val followPurposeStr: String = "",//约看目的
        @SerializedName("PropertyNO") val propertyNO: String = "",//楼盘编号
        @SerializedName("PurposeStr") val purposeStr: String = "",//跟进目的
        @SerializedName("Remark") val remark: String = "",//备注
        @SerializedName("ReminderTime") val reminderTime: String = "",//提前几个早上
        @SerializedName("TradeStr") val tradeStr: String = "",// 交易类型
        @SerializedName("IsLookOver") val isLookOver: Int = 0,// 是否已看房 1-已看房0-未看房
    ) : Serializable
}
