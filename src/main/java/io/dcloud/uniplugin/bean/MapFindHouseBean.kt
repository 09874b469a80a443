/*
 * Wraps a map search response: a numeric Code, a Msg text, the MapFindHouse list in Data and
 * paging figures in PM.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description 地图找房
 */
data class MapFindHouseBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: List<MapFindHouse> = ArrayList(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM()
) {
    /**
     * Paging figures for the response, each starting at 0.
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
