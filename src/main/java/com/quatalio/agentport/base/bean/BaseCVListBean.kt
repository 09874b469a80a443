package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * Desc: 基础 C V List
 */
data class BaseCVListBean(
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Data")
    val data: List<BaseCVBean>? = emptyList(),
    @SerializedName("Msg")
    val msg: String? = ""
)
