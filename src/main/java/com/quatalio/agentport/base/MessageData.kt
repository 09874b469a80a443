/*
 * Holds one push message payload as read by Gson, with each property bound to its capitalized JSON
 * key.
 */
package com.quatalio.agentport.base

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin gives a no-argument constructor and Gson keeps 0 or an
 * empty string for keys missing from the JSON; userId is the only property that can be reassigned
 * after parsing.
 */
data class MessageData(
    @SerializedName("MsgGroup")
    val msgGroup: Int = 0,
    @SerializedName("MsgType")
    val msgType: Int = 0,
    @SerializedName("NotifyType")
    val notifyType: Int = 0,
    @SerializedName("PropertyCode")
    val propertyCode: String = "",
    @SerializedName("ExplorationCode")
    val explorationCode: Int = 0,
    @SerializedName("InstanceID")
    val instanceID: String = "",
    @SerializedName("InquiryCode")
    val inquiryCode: Int = 0,
    @SerializedName("AboutToSeeCode")
    val aboutToSeeCode: Int = 0,
    @SerializedName("BeltWatchCode")
    val beltWatchCode: Int = 0,
    @SerializedName("UrlParams")
    val urlParams: String = "",
    @SerializedName("UnionID")
    val unionId: String = "",
    @SerializedName("ExplorationOrderCode")
    val explorationOrderCode: Int = 0,
    @SerializedName("CreateDate")
    val createDate: String = "",
    @SerializedName("BusinessType")
    val businessType: String = "",
    @SerializedName("UserID")
    var userId: String = ""
)
