/*
 * One selectable option parsed by Gson from Remark, SubParam, Text and Value. isCheck has no key
 * annotation and holds the local checked state.
 */
package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName

data class KeyNo(
    /*
     * 备注
     */
    @SerializedName("Remark")
    val remark: String = "",
    /*
     * 是否有子级
     */
    @SerializedName("SubParam")
    val subParam: Boolean = false,
    /*
     * 文本说明
     */
    @SerializedName("Text")
    val text: String = "",
    /*
     * Value值
     */
    @SerializedName("Value")
    val value: String = "",

    var isCheck: Boolean = false
)
