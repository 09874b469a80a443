/*
 * Gson model for a paged notice-list response, in which a code and message sit beside a list of
 * notice records and paging values in PM. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor that Gson can use, and keys missing from the JSON keep these
 * defaults instead of being left null.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName

data class GetUserNoticeListByPageResultBean(
    @SerializedName("Data")
    val data: List<Data> = listOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM()
) {
    /**
     * One notice entry. isRead is its only var, so the read state can be changed in place on a
     * loaded item, and flags such as isRead and isTop are kept as Int values, not Boolean.
     */
    data class Data(
        @SerializedName("Brief")
        val brief: String = "",
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("CreateDateStr")
        val createDateStr: String = "",
        @SerializedName("ImageUrl")
        val imageUrl: String = "",
        @SerializedName("IsRead")
        var isRead: Int = 0,
        @SerializedName("IsTop")
        val isTop: Int = 0,
        @SerializedName("NonReadNumber")
        val nonReadNumber: Int = 0,
        @SerializedName("NoticeCode")
        val noticeCode: Int = 0,
        @SerializedName("NoticeRecipientCode")
        val noticeRecipientCode: Int = 0,
        @SerializedName("NoticeSubType")
        val noticeSubType: Int = 0,
        @SerializedName("NoticeType")
        val noticeType: Int = 0,
        @SerializedName("NoticeTypeName")
        val noticeTypeName: String = "",
        @SerializedName("ReleaseDate")
        val releaseDate: String = "",
        @SerializedName("ReleaseDateStr")
        val releaseDateStr: String = "",
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("TopDate")
        val topDate: String = "",
        @SerializedName("CityID")
        val cityID: Int = 0
    )

    /**
     * Paging values exactly as the server returns them, with nothing computed or checked on the
     * client.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: Int = 0,
        @SerializedName("PageIndex")
        val pageIndex: Int = 0,
        @SerializedName("PageSize")
        val pageSize: Int = 0,
        @SerializedName("TotalCount")
        val totalCount: Int = 0
    )
}
