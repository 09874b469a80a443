package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * 获取钥匙列表
 */
data class KeyNoBean(
        @SerializedName("Code")
        val code: Int = 0,
        @SerializedName("Data")
        val data: List<KeyNo> = ArrayList(),
        @SerializedName("Msg")
        val msg: String = ""
)
