/*
 * Models one page of a list response that Gson reads from JSON. The top level carries a status
 * code, a message, the item list and the paging figures in PM. Each Data entry pairs numeric
 * fields with string fields whose keys start with Str, holds three star values and some names, and
 * nests AboutBeltListHouseResultBean entries. The types only hold values and have no methods of
 * their own.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave a property null even
 * though Kotlin types it as non-null.
 */
data class BeltWatchListResultBean(
        @SerializedName("Data")
        val `data`: List<Data>,
        @SerializedName("Code")
        val code: Int,
        @SerializedName("Msg")
        val msg: String,
        @SerializedName("PM")
        val pM: PM
) {
    /**
     * Paging figures kept exactly as the server sends them; nothing here derives PageCount from
     * TotalCount and PageSize.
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
     * The emptyList default for propertyList applies only to Kotlin constructor calls. Gson skips
     * that constructor, so JSON without PropertyList leaves the field null.
     */
    data class Data(
            @SerializedName("BeltWatchCode")
            val beltWatchCode: Int,
            @SerializedName("BeltWatchTimes")
            val beltWatchTimes: Int,
            @SerializedName("CheckStatus")
            val checkStatus: Int,
            @SerializedName("InquiryName")
            val inquiryName: String,
            @SerializedName("PropertyList")
            val propertyList: List<AboutBeltListHouseResultBean> = emptyList(),
            @SerializedName("StrBeltWatchTimes")
            val strBeltWatchTimes: String,
            @SerializedName("StrBeltWatchTwoTimes")
            val strBeltWatchTwoTimes: String,
            @SerializedName("StrCheckStatus")
            val strCheckStatus: String,
            @SerializedName("StrInquiryNo")
            val strInquiryNo: String,
            @SerializedName("StrTrade")
            val strTrade: String,
            @SerializedName("Trade")
            val trade: Int,
            @SerializedName("BeltWatchDate")
            val beltWatchDate: String,
            @SerializedName("BeltWatchDepartName")
            val beltWatchDepartName: String,
            @SerializedName("EvaluteStar")
            val evaluteStar: Int,
            @SerializedName("WatchOverAllStar")
            val watchOverAllStar: Int,
            @SerializedName("PropertyMatchStar")
            val propertyMatchStar: Int,
            @SerializedName("EscortDepartName")
            val escortDepartName: String,
            @SerializedName("EscortEmpName")
            val escortEmpName: String,
            @SerializedName("BeltWatchPerson")
            val beltWatchPerson: String
    )
}
