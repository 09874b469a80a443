package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

/**
 * Desc: 基础 选项拓展结构
 */
data class BaseExpandOptionBean(
    //字段
    @SerializedName("RemarkSub")
    val remarkSub: String = "",
    @SerializedName("Sort")
    val sort: Int = 0,
    @SerializedName("Status")
    val status: Int = 0,
    @SerializedName("SubParam")
    val subParam: List<BaseOptionBean> = emptyList(),
    //显示
    @SerializedName("Text")
    val text: String = "",
    //值
    @SerializedName("Value")
    val value: Int = 0
)
