/*
 * Wraps a Data payload with a Code and a Msg under their Gson key names.
 */
package com.quatalio.agentport.customer.bean

import com.google.gson.annotations.SerializedName

data class FootPrintCountBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data=Data(),
    @SerializedName("Msg")
    val msg: String = ""
)
