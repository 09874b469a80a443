/*
 * Gson maps one contact entry here, and since every parameter has a default, any keys missing from
 * the JSON keep their zero or empty values.
 */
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
    @SerializedName("EncryptTel")
    var encryptTel:String = "",
    @SerializedName("ContactWayCode")
    var contactWayCode :Int=0 ,
    @SerializedName("WeChatCode")
    var weChatCode: String = "",
    @SerializedName("EncryptWeChatCode")
    var encryptWeChatCode : String ="",
)
