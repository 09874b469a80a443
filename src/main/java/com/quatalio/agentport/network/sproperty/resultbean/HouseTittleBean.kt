/*
 * Gson response wrapper that pairs a code and a message with a RadioSelecteBean list under "Data";
 * its fields are var, so callers can reassign them.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class HouseTittleBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<RadioSelecteBean> = listOf(),
    @SerializedName("Msg")
    var msg: String = ""
)
