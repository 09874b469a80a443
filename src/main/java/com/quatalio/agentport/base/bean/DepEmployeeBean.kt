/*
 * Wraps a department list response with a status code, a message, an untyped PM value and the
 * DepEmployee trees in Data.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

data class DepEmployeeBean(
        @SerializedName("Code")
        val code: Int? = 0,
        @SerializedName("Data")
        val data: List<DepEmployee>? = ArrayList(),
        @SerializedName("Msg")
        val msg: String? = "",
        @SerializedName("PM")
        val pM: Any? = Any()
)
