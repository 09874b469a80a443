/*
 * Wraps one page of listings from the server: status code, message, the StoreHouseBean list and
 * the PM paging block, each read by Gson through its @SerializedName key.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class StoreHouseResponse (
    @SerializedName("StatusCode")
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<StoreHouseBean>?=ArrayList(),
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("PM")
    val pM: PM? = PM()
){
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
