/*
 * Models a Gson-parsed JSON response holding Area, Options and Trade lists of BaseOptionBean
 * items, beside a result Code and Msg.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

data class InquiryQueryOptionBean(
    @SerializedName("Data")
    val data: Data,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
) {
    /**
     * Each list defaults to empty when this class is built through its Kotlin constructor without
     * that argument.
     */
    data class Data(
        @SerializedName("Area")
        val area: List<BaseOptionBean> = emptyList(),
        @SerializedName("Options")
        val options: List<BaseOptionBean> = emptyList(),
        @SerializedName("Trade")
        val trade: List<BaseOptionBean> = emptyList()
    )
}
