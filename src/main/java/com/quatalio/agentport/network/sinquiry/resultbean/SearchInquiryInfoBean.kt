/*
 * Gson maps a JSON reply with Data, Code and Msg keys onto this class, whose Data list holds
 * entries with an inquiry code, number and name.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SearchInquiryInfoBean(
    @SerializedName("Data")
    val `data`: List<Data?> = listOf(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
) : Serializable {
    data class Data(
        @SerializedName("InquiryCode")
        val inquiryCode: Int,
        @SerializedName("InquiryNo")
        val inquiryNo: String,
        @SerializedName("Name")
        val name: String
    ) : Serializable
}
