package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * Desc: 基础bool（Int）选项
 */
data class BaseDataBooleanBean(
    @SerializedName("Data")
    val data: Boolean = false,
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
)
