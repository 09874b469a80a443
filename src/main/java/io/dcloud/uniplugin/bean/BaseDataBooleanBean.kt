/*
 * Gson shape of a response carrying a boolean Data, a Code and a Msg.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class BaseDataBooleanBean(
    @SerializedName("Data")
    val `data`: Boolean = false,
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
)
