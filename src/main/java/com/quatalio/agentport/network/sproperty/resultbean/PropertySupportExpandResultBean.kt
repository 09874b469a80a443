/*
 * Gson maps a response whose Data object carries one Address string, beside Code and Msg.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class PropertySupportExpandResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * A missing Address stays an empty string.
     */
    data class Data(
        @SerializedName("Address")
        val address: String = ""
    )
}
