/*
 * Gson fills these classes from a paged customer-list reply. The JSON keys Data, Message, PM and
 * StatusCode map onto the fields, and any key missing from the JSON keeps its default.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName

data class CallCustomerResponse(
    @SerializedName("Data")
    var `data`: List<CallCustomer>? = listOf(),
    @SerializedName("Message")
    var message: String = "",
    @SerializedName("PM")
    var pM: PM = PM(),
    @SerializedName("StatusCode")
    var statusCode: Int = 0
) {
    /**
     * Paging block read from the PM key; every count stays zero when the reply leaves it out.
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
