/*
 * Gson shape of a response carrying a string Data, a Code and a Msg.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class BaseDataStringBean(
    @SerializedName("Data")
    val `data`: String = "",
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
)
