/*
 * Gson model of a reply whose Data is a single string, beside a status code, message and untyped
 * PM value.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class DecryptionTelResultBean(
    @SerializedName("Data")
    val `data`: String = "",
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: Any = Any()
)
