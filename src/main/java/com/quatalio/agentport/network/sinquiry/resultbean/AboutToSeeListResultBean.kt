/*
 * Gson maps a paged response of upcoming house viewings onto these classes, and each
 * @SerializedName ties a property to its capitalised JSON key. Code and Msg carry the status of
 * the call. Data holds one entry per viewing, and PM holds the paging counters for that list.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

/**
 * 即将看房列表
 */
data class AboutToSeeListResultBean(
    @SerializedName("Data")
    val data: List<Data>,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: PM
) {
    /**
     * Paging block read from the PM key. Its four counters are kept exactly as sent, and nothing
     * here checks them against the size of data.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: Int,
        @SerializedName("PageIndex")
        val pageIndex: Int,
        @SerializedName("PageSize")
        val pageSize: Int,
        @SerializedName("TotalCount")
        val totalCount: Int
    )

    /**
     * One viewing entry. Several values arrive twice, as a number and as a ready-made string:
     * Status and StrStatus, DayNum and StrDayNum, Trade and StrTrade, InquiryNo and StrInquiryNo.
     * aboutToSeeInfo nests the viewed houses as AboutBeltListHouseResultBean items.
     */
    data class Data(
        @SerializedName("AboutToSeeCode")
        val aboutToSeeCode: Int,
        @SerializedName("AboutToSeeDate")
        val aboutToSeeDate: String,
        @SerializedName("AboutToSeeInfo")
        val aboutToSeeInfo: List<AboutBeltListHouseResultBean> =  emptyList(),
        @SerializedName("AboutToSeePerson")
        val aboutToSeePerson: String,
        @SerializedName("DayNum")
        val dayNum: Int,
        @SerializedName("DepartName")
        val departName: String,
        @SerializedName("InquiryCode")
        val inquiryCode: Int,
        @SerializedName("InquiryName")
        val inquiryName: String,
        @SerializedName("InquiryNo")
        val inquiryNo: String,
        @SerializedName("IsShowBtn")
        val isShowBtn: Boolean,
        @SerializedName("IsShowRecord")
        val isShowRecord: Int,
        @SerializedName("Remark")
        val remark: String,
        @SerializedName("Status")
        val status: Int,
        @SerializedName("StrDayNum")
        val strDayNum: String,
        @SerializedName("StrInquiryNo")
        val strInquiryNo: String,
        @SerializedName("StrStatus")
        val strStatus: String,
        @SerializedName("StrTrade")
        val strTrade: String,
        @SerializedName("WHDepartName")
        val wHDepartName: String,
        @SerializedName("WHName")
        val wHName: String,
        @SerializedName("Trade")
        val trade: Int
    )
}
