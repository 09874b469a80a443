/*
 * A Gson response envelope of Data, Code and Msg whose Data list reuses AddHouseOptionsBean's
 * option entries instead of declaring its own type.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

data class EditPropertyOptionsResultBean(
    @SerializedName("Data")
    val data: List<AddHouseOptionsBean.Data>? = arrayListOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
)
