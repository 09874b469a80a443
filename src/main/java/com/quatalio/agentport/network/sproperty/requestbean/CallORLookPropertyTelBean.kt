/*
 * Gson maps the server's capitalized JSON keys onto this response through SerializedName, with the
 * phone number and follow-up flags nested in Data.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName

data class CallORLookPropertyTelBean(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Msg")
    val msg: String
) {
    /**
     * Both follow-up flags arrive as Int rather than Boolean.
     */
    data class Data(
        @SerializedName("ForceWriteFollow")
        val forceWriteFollow: Int,
        @SerializedName("IsOpenForceWriteFollow")
        val isOpenForceWriteFollow: Int,
        @SerializedName("Tel")
        val tel: String
    )
}
