package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * 1：最外层是一个对象且包含Data字段并且有StatusCode Message字段
 * 2：同时为了防止数据为null 所有的字段统一赋值一个默认值 基本类型用0 字符串用"" 列表用arrayListOf() 复杂类用new一个
 * 3：解析集合字段时候 使用 @SerializedName(value = "Data")
 *     val data: List<VisitedCustomerBean>? = arrayListOf()
 * 4：最外层数据对象内部还包含其他对象，对象的解析和集合的解析
 */
data class VisitedCustomerResponse(

    @SerializedName(value = "Data")
    val data: List<VisitedCustomerBean>? = arrayListOf(),

    @SerializedName(value = "Message")
    val message: String = "",

    @SerializedName(value = "PM")
    val pM: PM = PM(),

    @SerializedName(value = "StatusCode")
    val statusCode: Int = 0
) {
    /**
     * 分页信息
     */
    data class PM(
        @SerializedName(value = "PageCount")
        val pageCount: Int = 0,

        @SerializedName(value = "PageIndex")
        val pageIndex: Int = 0,

        @SerializedName(value = "PageSize")
        val pageSize: Int = 0,

        @SerializedName(value = "TotalCount")
        val totalCount: Int = 0
    )
}
