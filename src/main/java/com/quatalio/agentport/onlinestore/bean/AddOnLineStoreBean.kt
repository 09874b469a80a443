package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * @param Data 服务器返回数据
 * @param StatusCode 服务器返回code码
 * @param Message 服务器返回消息
 */
data class AddOnLineStoreBean(
    @SerializedName("Data")
    val data: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int
)
