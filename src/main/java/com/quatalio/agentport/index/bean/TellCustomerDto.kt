/*
 * Gson response model for a paged list of TellCustomer records, carrying the list, a message, a
 * status code and paging counts in PM.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON leaves an empty list, an empty
 * string or zero.
 */
data class TellCustomerDto(
    @SerializedName("Data")
    var data: List<TellCustomer> = listOf(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("PM")
    var pM: PM = PM(),
    @SerializedName("StatusCode")
    var statusCode: Int = 0
) {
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
