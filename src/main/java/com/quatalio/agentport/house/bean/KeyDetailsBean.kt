package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * 钥匙详情bean
 */
data class KeyDetailsBean(
        @SerializedName("Code")
        val code: Int = 0,
        @SerializedName("Data")
        val data: KeyDetails = KeyDetails(),
        @SerializedName("Msg")
        val msg: String = ""
)
