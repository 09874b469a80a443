package com.quatalio.agentport.field.bean

import com.google.gson.annotations.SerializedName

/**
 * 外勤数据状态
 */
data class FieldStateBean(
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Data") val `data`: FieldState = FieldState(),
    @SerializedName("Msg") val msg: String = ""
)
