/*
 * Holds one option parsed by Gson from Text, Value and SubParam keys. isSelect has no annotation
 * and drives row highlighting.
 */
package io.dcloud.uniplugin.field.activity

import com.google.gson.annotations.SerializedName

data class ItemBean(
    @SerializedName("Text")
    val text: String= "",
    @SerializedName("Value")
    val value: String= "",
    @SerializedName("SubParam")
    val subParam: List<ItemBean> = arrayListOf(),
    var isSelect: Boolean = false
)
