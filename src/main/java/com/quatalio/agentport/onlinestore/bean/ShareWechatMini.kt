/*
 * Maps a JSON response whose Data is a single string, alongside the Message text and StatusCode.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class ShareWechatMini(@SerializedName("Data") val data: String = "",
                           @SerializedName("Message") val message: String = "",
                           @SerializedName("StatusCode") val statusCode: Int = 0)
