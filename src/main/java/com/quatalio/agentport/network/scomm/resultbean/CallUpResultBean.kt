/*
 * Gson model of a call-setup reply: a code and message plus a payload holding ExpireTime, SubId,
 * TelX and CallingMode values.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

/**
 * PM is typed Any, so Gson fills it with whatever structure the JSON holds, such as a map, list,
 * string or number.
 */
data class CallUpResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: Any = Any()
) {
    data class Data(
        @SerializedName("ExpireTime")
        val expireTime: String = "",
        @SerializedName("SubId")
        val subId: String = "",
        @SerializedName("TelX")
        val telX: String = "",
        @SerializedName("CallingMode")
        val callingMode: Int = 0,
    )
}
