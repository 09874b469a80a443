/*
 * Describes the Gson-parsed reply of a paged visit query: a code, message and PM string wrap a
 * list of per-user Data entries.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetVisitMaxInquiryPageBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: List<Data> = ArrayList(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: String = ""
) {
    /**
     * Each entry pairs the HousePV, ShopPV and SumPV integer counts with the UnionID, WeChat name
     * and image they belong to.
     */
    data class Data(
        @SerializedName("HousePV")
        val housePV: Int = 0,
        @SerializedName("ShopPV")
        val shopPV: Int = 0,
        @SerializedName("SumPV")
        val sumPV: Int = 0,
        @SerializedName("UnionID")
        val unionID: String = "",
        @SerializedName("WeChatUserImg")
        val weChatUserImg: String = "",
        @SerializedName("WeChatUserName")
        val weChatUserName: String = ""
    )
}
