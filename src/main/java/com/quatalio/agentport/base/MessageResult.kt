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
     * Parsed from userData each time it is read (null when userData is empty). It is not part of
     * equals, hashCode or copy.
     */
    val messageData: MessageData? get() = GsonUtils.fromJson(userData, MessageData::class.java)
}
