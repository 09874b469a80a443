/*
 * Wraps one customer inquiry code read from the InquiryCode key.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class ExtentInquiry(
    @SerializedName("InquiryCode")
    var inquiryCode: String = "" //客户code
) {
}
