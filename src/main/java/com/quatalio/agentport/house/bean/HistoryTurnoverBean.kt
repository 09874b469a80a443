/*
 * Gson maps a paged JSON response onto this class: a result code, a message, a nullable list of
 * turnover records and the paging counts. Callers must handle a null list, because the type allows
 * it.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean

data class HistoryTurnoverBean(
    @SerializedName("Data")
    val data: List<HistoryTurnover>? = arrayListOf(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: InquiryListResultBean.PM
) {

    /**
     * Paging counts, read from the PascalCase keys PageCount, PageIndex, PageSize and TotalCount.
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
