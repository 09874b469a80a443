/*
 * Holds a paged list response that Gson maps from the Code, Data, Msg and PM keys; entries in Data
 * may be null.
 */
package com.quatalio.agentport.field.bean

import com.google.gson.annotations.SerializedName

/**
 * 外勤列表记录
 */
data class FieldRecordBean(
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Data") val `data`: MutableList<FieldRecord?> = arrayListOf(),
    @SerializedName("Msg") val msg: String = "",
    @SerializedName("PM") val pM: PM = PM()
) {
    /**
     * Paging counters read from the PM object, each zero when its key is absent.
     */
    data class PM(
        @SerializedName("PageCount") val pageCount: Int = 0,
        @SerializedName("PageIndex") val pageIndex: Int = 0,
        @SerializedName("PageSize") val pageSize: Int = 0,
        @SerializedName("TotalCount") val totalCount: Int = 0
    )
}
