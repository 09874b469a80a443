/*
 * Gson fills these classes from a paged list response: Data carries AboutBeltListHouseResultBean
 * items, and PM carries paging counts.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data list is nullable here, so callers must handle null as well as an empty list.
 */
data class PropertyListResultBean(
    @SerializedName("Data")
    val data: List<AboutBeltListHouseResultBean>? = ArrayList(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM()
): Serializable {
    /**
     * PM also implements Serializable, because serializing the outer bean requires its pM field to
     * be serializable too.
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
    ):Serializable
}
