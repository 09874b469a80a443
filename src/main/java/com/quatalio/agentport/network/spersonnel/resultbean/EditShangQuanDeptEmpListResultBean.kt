/*
 * Maps a response whose Data object pairs a DefaultDeptEmpBean default with a department option
 * list, alongside Code and Msg.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.DefaultDeptEmpBean

data class EditShangQuanDeptEmpListResultBean(
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * When built without arguments, this gets an empty department list and a fresh
     * DefaultDeptEmpBean.
     */
    data class Data(
        @SerializedName("Default")
        val default: DefaultDeptEmpBean = DefaultDeptEmpBean(),
        @SerializedName("DepartList")
        val departList: List<BaseOptionBean> = listOf()
    )
}
