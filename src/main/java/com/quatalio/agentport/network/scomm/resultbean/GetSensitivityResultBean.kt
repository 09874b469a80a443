/*
 * Models a Gson-mapped response whose Data is one Text/Value pair alongside Code and Msg.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetSensitivityResultBean(
    @SerializedName("Data")
    val data: Data? = Data(),
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Msg")
    val msg: String? = ""
) {
    /**
     * Defaults make an absent field read as empty text or zero.
     */
    data class Data(
        @SerializedName("Text")
        val text: String? = "",
        @SerializedName("Value")
        val value: Int? = 0
    )
}
