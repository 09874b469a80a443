/*
 * Wraps a list of InquiryRepeat records with a numeric code and a message.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class InquiryRepeatResponse(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: List<InquiryRepeat>? = ArrayList<InquiryRepeat>(),
    @SerializedName("Msg")
    val msg: String = ""
)
