package com.quatalio.agentport.network.ldt.requestBean

/**
 * marketingInquiryCode has no default, so every caller must supply it.
 */
data class AddCustomerSuccessRequest(
    var relationId: Int = 0,
    var marketingInquiryCode: Int,
    var inquiryCode: Int = 0,
)
