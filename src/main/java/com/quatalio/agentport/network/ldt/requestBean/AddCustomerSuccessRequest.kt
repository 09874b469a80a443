package com.quatalio.agentport.network.ldt.requestBean

import com.google.gson.annotations.SerializedName

/**
 * userCode (the entered customer's code, sent as marketingInquiryCode) has no default, so every
 * caller must supply it.
 */
data class AddCustomerSuccessRequest(
    var relationId: Int = 0,
    @SerializedName("marketingInquiryCode")
    var userCode: Int,
    var inquiryCode: Int = 0,
)
