/*
 * Maps a paged property-log JSON response through Gson's SerializedName keys: a list of log
 * entries, a result code and message, and a PM paging block.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, yet data stays
 * nullable because an explicit JSON null still lands there.
 */
data class PropertyLogListResultBean(
    @SerializedName("Data")
    val data: List<Data>? = emptyList(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM()
) {
    /**
     * One log entry, with its sub type held both as an Int and as a string.
     */
    data class Data(
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("CreatorDepartName")
        val creatorDepartName: String = "",
        @SerializedName("CreatorName")
        val creatorName: String = "",
        @SerializedName("LogContent")
        val logContent: String = "",
        @SerializedName("LogSubType")
        val logSubType: Int = 0,
        @SerializedName("LogSubTypeStr")
        val logSubTypeStr: String = ""
    )

    /**
     * Page index, size and counts for the returned list.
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
