/*
 * Gson-mapped response for a paged list of follow-up records, with a Code and Msg status, a Data
 * list of records and a PM block of paging figures. The envelope and both nested classes implement
 * Serializable, so a whole parsed response can be passed through Java serialization.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Code, Msg and PM have no defaults, so Kotlin callers must supply them; only the record list
 * falls back to empty.
 */
data class FollowListResultBean(
    @SerializedName("Data")
    val data: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: PM
) : Serializable {
    /**
     * Every field has a default (empty strings, -1 for creator, 0 for the two codes), so a record
     * can be built with no arguments.
     */
    data class Data(
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("Creator")
        val creator: Int = -1,
        @SerializedName("DeptName")
        val deptName: String = "",
        @SerializedName("EmpName")
        val empName: String = "",
        @SerializedName("FollowPurposeName")
        val followPurposeName: String = "",
        @SerializedName("FollowTypeName")
        val followTypeName: String = "",
        @SerializedName("PurposeName")
        val purposeName: String = "",
        @SerializedName("Remark")
        val remark: String = "",
        @SerializedName("ReminderTime")
        val reminderTime: String = "",
        @SerializedName("StaffImage")
        val staffImage: String = "",
        @SerializedName("StrTypeName")
        val strTypeName: String = "",
        @SerializedName("TradeName")
        val tradeName: String = "",
        @SerializedName("InquiryCode")
        val inquiryCode: Int = 0,
        @SerializedName("InquiryFollowCode")
        val inquiryFollowCode: Int = 0,
        @SerializedName("IsFile")
        val isFile: String = ""
    ) :Serializable

    /**
     * All paging figures are Strings, so callers must parse them before doing arithmetic or
     * comparing pageIndex to pageCount.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: String,
        @SerializedName("PageIndex")
        val pageIndex: String,
        @SerializedName("PageSize")
        val pageSize: String,
        @SerializedName("TotalCount")
        val totalCount: String
    ):Serializable
}
