/*
 * Response envelope read by Gson: the "Data" array becomes a list of MiniVisitor, beside a
 * message, status code and paging block.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

data class MiniVisitorDo(
    @SerializedName("Data")
    var `data`: List<MiniVisitor> = listOf(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("PM")
    var pM: PM = PM(),
    @SerializedName("StatusCode")
    var statusCode: Int = 0
) {
    /**
     * Paging counters from the "PM" object; each stays 0 when its key is missing.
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
