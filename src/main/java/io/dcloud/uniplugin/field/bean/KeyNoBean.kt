/*
 * Gson response envelope whose Data key holds the KeyNo option list, which is empty by default.
 */
package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName

data class KeyNoBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: List<KeyNo> = listOf(),
    @SerializedName("Msg")
    val msg: String = ""
)
