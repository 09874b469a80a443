/*
 * Wraps a list of HistoryFocus records with a numeric code and message; a missing Data key leaves
 * an empty list.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class HistoryFocusBean(
        @SerializedName("Code")
        val code: Int = 0,
        @SerializedName("Data")
        val data: List<HistoryFocus>? = ArrayList(),
        @SerializedName("Msg")
        val msg: String = ""
)
