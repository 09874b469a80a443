/*
 * Gson envelope that maps the JSON keys Code, Data and Msg; missing keys keep the defaults.
 */
package io.dcloud.uniplugin.field.activity

import com.google.gson.annotations.SerializedName

data class FieldOptionBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: MutableList<ItemBean> = mutableListOf(),
    @SerializedName("Msg")
    val msg: String = ""
)
