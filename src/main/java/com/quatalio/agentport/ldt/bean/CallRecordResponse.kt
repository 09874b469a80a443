/*
 * Gson fills these classes from a paged call-record reply. Unlike the customer reply, Data is
 * typed as a non-null mutable list, empty by default, so callers can add to it after parsing.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

data class CallRecordResponse(
    @SerializedName("Data")
    var `data`: MutableList<CallRecord> = mutableListOf(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("PM")
    var pM: PM = PM(),
    @SerializedName("StatusCode")
    var statusCode: Int = 0
) {
    /**
     * Paging counters read from the PM key; each stays zero unless the JSON supplies it.
     */
    data class PM(
        @SerializedName("PageCount")
        var pageCount: Int = 0,
        @SerializedName("PageIndex")
        var pageIndex: Int = 0,
        @SerializedName("PageSize")
        var pageSize: Int = 0,
        @SerializedName("TotalCount")
        var totalCount: Int = 0
    )
}
