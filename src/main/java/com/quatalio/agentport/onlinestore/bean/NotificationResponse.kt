/*
 * Gson maps this reply, which wraps NotificationBean entries with a status code and a message.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("StatusCode")
    var code: Int = 0,

    @SerializedName("Data")
    var data: List<NotificationBean>,

    @SerializedName("Msg")
    var msg: String = "",
)
