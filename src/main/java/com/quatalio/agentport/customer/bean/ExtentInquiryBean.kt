/*
 * Response envelope with Code, Msg and an ExtentInquiry payload that stays null when Data is
 * absent.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class ExtentInquiryBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("Data")
    var data: ExtentInquiry? = null
) {
}
