/*
 * Response envelope mapped by Gson annotations, whose Data holds three option lists for order
 * status, order type and time type. Kotlin defaults give a zero code, empty message and empty
 * lists.
 */
package com.quatalio.agentport.fangkan.bean

import com.google.gson.annotations.SerializedName

data class OrderGetInquiryOptionResultBean(
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Msg")
    val msg: String? = ""
) {
    data class Data(
        @SerializedName("OrderStatus")
        val orderStatus: List<OptionBean> = emptyList(),
        @SerializedName("OrderType")
        val orderType: List<OptionBean> = emptyList(),
        @SerializedName("TimeType")
        val timeType: List<OptionBean> = emptyList()
    ) {
        /**
         * Text and Value come from the payload, while isSelecte is a var that holds selection
         * state.
         */
        data class OptionBean(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0,
            var isSelecte: Boolean = false
        )
    }
}
