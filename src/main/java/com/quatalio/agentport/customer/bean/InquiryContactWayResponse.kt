/*
 * IsEncrypt and IsPolicymaker have no annotation, so Gson matches their JSON keys to the property
 * names exactly.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class InquiryContactWayResponse (
    val IsEncrypt : Int= 0,
    val IsPolicymaker :Int = 0,
    @SerializedName("Name")
    var name : String= "",
    @SerializedName("Relation")
    var relation: Int =0,
    @SerializedName("Tel")
    var tel : String = "",
    @SerializedName("WeChatCode")
    var weChatCode : String = "",
    )
