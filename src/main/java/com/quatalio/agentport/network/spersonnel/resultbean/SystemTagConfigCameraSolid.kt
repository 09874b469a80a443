package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName

/**
 * @describe string(Value)字符, string(Text)显示名
 */

data class SystemTagConfigCameraSolid(
    @SerializedName("C")
    val Code: String,
    @SerializedName("V")
    val Value: String,
    @SerializedName("D")
    val Text: String = "",
    @SerializedName("N")
    val need: Int = 0
)
