package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * Desc: 基础string（Int）选项
 */
data class BaseDataStringBean(
    @SerializedName("Data")
    val data: String = "",
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
)
