/*
 * Holds a Gson-parsed response whose Data key carries a list of BaseOptionBean options, plus Code
 * and Msg.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

data class DeptEmployeeListResultBean(
    @SerializedName("Data")
    val data: List<BaseOptionBean>,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
)
