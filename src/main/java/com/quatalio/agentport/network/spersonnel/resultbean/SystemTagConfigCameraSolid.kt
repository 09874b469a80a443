package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName

/**
 * @describe string(Value)字符, string(Text)显示名
 */

data class SystemTagConfigCameraSolid(
    @SerializedName("C")
    val code: String,
    @SerializedName("V")
    val value: String,
    @SerializedName("D")
    val text: String = "",
    @SerializedName("N")
    val need: Int = 0
)
