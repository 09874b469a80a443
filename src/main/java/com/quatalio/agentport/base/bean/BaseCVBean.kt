package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * Desc: 基础 C V 结构
 */
data class BaseCVBean(
    //value
    @SerializedName("C")
    val c: String? = "",
    //desc
    @SerializedName("V")
    var v: String? = "",
    //desc
    @SerializedName("D")
    var d: String? = "",
    //number
    @SerializedName("N")
    var n: String? = ""
)
