/*
 * Gson maps a response with one integer Data; every property has a default, so absent keys keep
 * theirs.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

data class BaseDataInt(
    @SerializedName("Data")
    val `data`: Int = 0,
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
)
