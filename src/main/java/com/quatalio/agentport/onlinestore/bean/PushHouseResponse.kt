/*
 * Gson envelope for one page of recommended houses, where StatusCode and Message report the
 * outcome.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * Data is nullable, so an explicit JSON null replaces the empty-list default.
 */
data class PushHouseResponse(
        @SerializedName("Data")
        val `data`: List<PushHouseBean>? = arrayListOf(),
        @SerializedName("Message")
        val message: String = "",
        @SerializedName("PM")
        val pM: PM = PM(),
        @SerializedName("StatusCode")
        val statusCode: Int = 0
) {
    /**
     * Paging counters, each zero when absent.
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
