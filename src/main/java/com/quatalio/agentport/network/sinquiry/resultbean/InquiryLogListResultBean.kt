/*
 * Models a JSON response, parsed by Gson through the SerializedName keys, that carries one page of
 * log entries. Data holds the rows, Code and Msg report the result, and PM gives the paging
 * position, so a caller reads both the rows and their place in the full list from one object.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

data class InquiryLogListResultBean(
    @SerializedName("Data")
    val data: List<Data> = emptyList(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: PM
) {
    data class Data(
        @SerializedName("CreateDate")
        val createDate: String,
        @SerializedName("CreateName")
        val createName: String,
        @SerializedName("LogCode")
        val logCode: Int,
        @SerializedName("LogContent")
        val logContent: String,
        @SerializedName("LogSubTypeName")
        val logSubTypeName: String
    )

    /**
     * Paging figures sent with the rows, each bound by Gson to its capitalized JSON key.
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
}
