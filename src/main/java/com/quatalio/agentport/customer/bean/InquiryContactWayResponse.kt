package com.quatalio.agentport.customer.bean

data class InquiryContactWayResponse (
    val IsEncrypt : Int= 0,
    val IsPolicymaker :Int = 0,
    var Name : String= "",
    var Relation: Int =0,
    var Tel : String = "",
    var WeChatCode : String = "",
    )
