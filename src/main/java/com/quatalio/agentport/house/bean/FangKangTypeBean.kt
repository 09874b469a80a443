/*
 * Gson envelope carrying a Code, the FangKangBean list under Data, and a Msg string.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FangKangTypeBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<FangKangBean> = listOf(),
    @SerializedName("Msg")
    var msg: String = ""
):Serializable
