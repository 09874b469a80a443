/*
 * Option with display text and an integer Value, which MonopolyDialog.setDialogMatters turns into
 * dialog rows.
 */
package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName

data class Matters(
    @SerializedName("Text")
    val text :String = "",
    @SerializedName("Value")
    val value : Int = 0,
    var isCheck: Boolean = false
)
