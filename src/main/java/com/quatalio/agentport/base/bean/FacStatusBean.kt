/*
 * Response envelope that pairs a code and message with one FacStatus, whose flags default to
 * false.
 */
package com.quatalio.agentport.base.bean

import com.google.gson.annotations.SerializedName

data class FacStatusBean(
    @SerializedName("Code")
    val code: Int? = 0,
    @SerializedName("Data")
    val data: FacStatus? = FacStatus(),
    @SerializedName("Msg")
    val msg: String? = ""
)
