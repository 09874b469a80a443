/*
 * Wraps a server reply: a status code, a nullable list of SelectHouseBean listings, a message and
 * a nullable StoreHouseResponse.PM.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.onlinestore.bean.StoreHouseResponse

data class SelectHouseResponse(

    @SerializedName("StatusCode")
    var code: Int = 0,
    @SerializedName("Data")
    var data: MutableList<SelectHouseBean>? = mutableListOf(),
    @SerializedName("Msg")
    var msg: String = "",

    @SerializedName("PM")
    val pM: StoreHouseResponse.PM? = StoreHouseResponse.PM()

)
