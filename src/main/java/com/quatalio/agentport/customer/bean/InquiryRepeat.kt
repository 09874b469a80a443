/*
 * Holds one inquiry record decoded by Gson, where each annotation maps a capitalized JSON key onto
 * a camel-case Kotlin property.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys leave an empty string.
 */
data class InquiryRepeat(
    @SerializedName("CreateDate")
    val createDate: String = "",
    @SerializedName("FlagPrivate")
    val flagPrivate: String = "",
    @SerializedName("FlagPrivateName")
    val flagPrivateName: String = "",
    @SerializedName("InquiryCode")
    val inquiryCode: String = "",
    @SerializedName("InquiryNo")
    val inquiryNo: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("Trade")
    val trade: String = "",
    @SerializedName("TradeName")
    val tradeName: String = ""
)
