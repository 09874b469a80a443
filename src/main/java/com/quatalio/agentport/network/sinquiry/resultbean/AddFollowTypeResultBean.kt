/*
 * Gson maps a response whose Data list holds BaseExpandOptionBean options beside the Code and Msg
 * status fields.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseExpandOptionBean

data class AddFollowTypeResultBean(
    @SerializedName("Data")
    val data: List<BaseExpandOptionBean>,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
)
