/*
 * Models a reply listing text/value option pairs, and every property has a default, so absent keys
 * keep it.
 */
package com.quatalio.agentport.message.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetNoticeTypeOptionsBean(
    @SerializedName("Code")
    val code: Int = 0, // 200
    @SerializedName("Data")
    val data: List<Data> = ArrayList(),
    @SerializedName("Msg")
    val msg: String = "" // ok
):Serializable {
    /**
     * This is Serializable too, because serializing the outer bean writes each Data in its list.
     */
    data class Data(
        @SerializedName("Text")
        val text: String = "", // 所有
        @SerializedName("Value")
        val value: String = "0" // 0
    ):Serializable
}
