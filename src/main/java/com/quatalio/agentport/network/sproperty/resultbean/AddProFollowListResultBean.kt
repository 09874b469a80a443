/*
 * Gson target for a reply whose Data key holds a list of BaseExpandOptionBean; the defaults leave
 * an empty list, zero code and empty message when those keys are absent.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseExpandOptionBean

data class AddProFollowListResultBean(

    @field:SerializedName("Data")
    val data: List<BaseExpandOptionBean> = listOf(),

    @field:SerializedName("Code")
    val code: Int = 0,

    @field:SerializedName("Msg")
    val msg: String = ""
)
