package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class InquiryContactWay(
    @SerializedName("IsPolicymaker")
    var isPolicymaker: Int = 0,
    @SerializedName("Name")
    var name: String = "",
    @SerializedName("Relation")
    var relation: Int = 0,
    @SerializedName("Tel")
    var tel: String = "",
    var EncryptTel:String = "",
    var ContactWayCode :Int=0 ,
    var WeChatCode: String = "",
    var EncryptWeChatCode : String ="",
)
