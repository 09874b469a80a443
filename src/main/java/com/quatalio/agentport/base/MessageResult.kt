package com.quatalio.agentport.base

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

data class MessageResult(
    @SerializedName("MessageID")
    val messageID: String = "",
    @SerializedName("UserData")
    val userData: String = ""
) {
    /**
     * Parsed from userData at construction. It is not part of equals, hashCode or copy.
     */
    val messageData: MessageData = GsonUtils.fromJson(userData, MessageData::class.java)
}
