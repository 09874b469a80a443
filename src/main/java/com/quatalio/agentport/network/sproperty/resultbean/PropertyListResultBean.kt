/*
 * Maps one page of the property list response: Data holds the rows, PM the paging figures, and
 * Code and Msg the status. Data is nullable, so an explicit JSON null yields null rather than the
 * empty default. The outer bean and PM both implement java.io.Serializable.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import java.io.Serializable

/**
 * @Description: 房源列表接口返回数据
 * @Path: com.quatalio.agentport.network.sproperty.resultbean
 */
data class PropertyListResultBean(
    @SerializedName("Data")
    val data: List<AboutBeltListHouseResultBean>? = arrayListOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM()
) : Serializable {
    /**
     * Paging block for the page of rows in Data; when the PM key is absent, all four counts stay
     * 0.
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
    ) : Serializable
}
