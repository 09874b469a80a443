/*
 * Gson response model for a paged list of inquiry records: a top-level result carrying a status
 * code, a message, the record list and a paging block. Gson fills each field from the JSON key
 * named in its SerializedName annotation. The nested types are only read from the result; nothing
 * here computes or checks values.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Top-level result: data is the only nullable field, so callers must handle both a null and an
 * empty list.
 */
data class InquiryListResultBean(
    @SerializedName("Data")
    val `data`: List<Data>? = emptyList(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: PM
) {
    /**
     * Returns the same PM instance as pM under a lowercase name. Having no backing field, it adds
     * no JSON key for Gson. Java callers see its getter as getpmAlias.
     */
    @get:JvmName("getpmAlias")
    val pm: PM
        get() = pM

    /**
     * Paging values come straight from the server; no relation between count, index, size and
     * total is derived or enforced here.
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
     * Many fields come in pairs, an Int code plus a Name or Text string. isSelect has no
     * SerializedName, so Gson matches it by its own field name. It is the only var, and as a data
     * class property it is part of equals and hashCode. Toggling it changes equality, which
     * matters when records sit in sets or map keys.
     */
    data class Data(
        @SerializedName("LabelNameArray")
        val labelNameArray: List<String>,
        @SerializedName("AboutToSeeDate")
        val aboutToSeeDate: String,
        @SerializedName("AboutToSeeText")
        val aboutToSeeText: String,
        @SerializedName("AreaText")
        val areaText: String,
        @SerializedName("BeltWatchTimes")
        val beltWatchTimes: Int,
        @SerializedName("BeltWatchTimesUnit")
        val beltWatchTimesUnit: String,
        @SerializedName("BuyHousePurpose")
        val buyHousePurpose: Int,
        @SerializedName("BuyHousePurposeName")
        val buyHousePurposeName: String,
        @SerializedName("CountFText")
        val countFText: String,
        @SerializedName("FlagPrivate")
        val flagPrivate: Int,
        @SerializedName("FlagPrivateName")
        val flagPrivateName: String,
        @SerializedName("FollowDate")
        val followDate: String,
        @SerializedName("Grade")
        val grade: Int,
        @SerializedName("GradeName")
        val gradeName: String,
        @SerializedName("ID")
        val iD: String,
        @SerializedName("InquiryCode")
        val inquiryCode: Int,
        @SerializedName("InquiryNo")
        val inquiryNo: String,
        @SerializedName("InquiryScheduleText")
        val inquiryScheduleText: String,
        @SerializedName("IsPsychoNewHouse")
        val isPsychoNewHouse: Int,
        @SerializedName("IsPsychoNewHouseText")
        val isPsychoNewHouseText: String,
        @SerializedName("LabelName")
        val labelName: String,
        @SerializedName("LastFollowText")
        val lastFollowText: String, // 最新跟进
        @SerializedName("MJUnit")
        val mJUnit: String,
        @SerializedName("MaxMJ")
        val maxMJ: String,
        @SerializedName("MinMJ")
        val minMJ: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("PriceUnit")
        val priceUnit: String,
        @SerializedName("PsychoMaxPrice")
        val psychoMaxPrice: String,
        @SerializedName("PsychoMinPrice")
        val psychoMinPrice: String,
        @SerializedName("Purpose")
        val purpose: Int,
        @SerializedName("PurposeName")
        val purposeName: String,
        @SerializedName("Source")
        val source: Int,
        @SerializedName("SourceName")
        val sourceName: String,
        @SerializedName("Status")
        val status: Int,
        @SerializedName("StatusName")
        val statusName: String,
        @SerializedName("Trade")
        val trade: Int,
        @SerializedName("TradeName")
        val tradeName: String,
        @SerializedName("TrustDate")
        val trustDate: String,
        @SerializedName("WHDepartName")
        val wHDepartName: String,
        @SerializedName("WHEmpName")
        val wHEmpName: String,
        @SerializedName("QualityScore")
        val qualityScore: Int,
        @SerializedName("LastBrowseTimeStr")
        val lastBrowseTimeStr: String? = null,
        @SerializedName("CreateDate")
        val createDate: String = "",
        var isSelect: Boolean = false,
    )
}
