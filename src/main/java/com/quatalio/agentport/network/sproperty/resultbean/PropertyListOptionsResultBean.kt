/*
 * Maps the response that supplies the property list's filter and sort options: Code and Msg report
 * status and Data carries the option groups, each bound to its JSON key by @SerializedName. Every
 * parameter has a default, so Kotlin generates a no-arg constructor and a key missing from the
 * JSON keeps its default.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

/**
 * @Description: 房源列表选项接口返回数据
 * @Path: com.quatalio.agentport.network.sproperty.resultbean
 */
data class PropertyListOptionsResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * Area and Metro are mutable lists, so callers can add or remove entries in place, while
     * Options and SortOptions are read-only; all four start empty.
     */
    data class Data(
        @SerializedName("Area")
        val area: MutableList<BaseOptionBean> = arrayListOf(),
        @SerializedName("Options")
        val options: List<BaseOptionBean> = listOf(),
        @SerializedName("SortOptions")
        val sortOptions: List<BaseOptionBean> = listOf(),
        @SerializedName("Metro")
        val metro: MutableList<BaseOptionBean> = arrayListOf()
    )
}
