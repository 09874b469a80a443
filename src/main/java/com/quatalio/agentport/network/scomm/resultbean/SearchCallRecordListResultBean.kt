/*
 * Holds a paged call-record search result. Data carries the records, Code and Msg report the
 * outcome, and PM holds the paging figures.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerCallRecordResultBean

data class SearchCallRecordListResultBean(
    @SerializedName("Data")
    val `data`: List<CustomerCallRecordResultBean> = listOf(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: PM
) {
    /**
     * These paging numbers are stored exactly as the server sends them. No field has a default,
     * and the code does not check them against each other.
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
