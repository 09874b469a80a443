/*
 * Gson envelope pairing a Code and Msg with one FocusInstruction under Data.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class FocusInstructionBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: FocusInstruction = FocusInstruction(),
    @SerializedName("Msg")
    val msg: String = ""
)
