/*
 * Envelope of a status code, a message and a list of AddKeyResponse records.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * A missing Data field yields an empty list.
 */
data class AddKeyResponseBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: List<AddKeyResponse> = listOf(),
    @SerializedName("Msg")
    val msg: String = ""
)
