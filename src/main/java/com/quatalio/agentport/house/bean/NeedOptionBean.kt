/*
 * Gson maps a JSON reply with Code, Data and Msg keys onto these classes; keys missing from the
 * JSON keep the declared defaults.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class NeedOptionBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<Data> = listOf(),
    @SerializedName("Msg")
    var msg: String = ""
) {
    /**
     * One entry of the Data list, with its own string Code.
     */
    data class Data(
        @SerializedName("Code")
        var code: String = "",
        @SerializedName("Describe")
        var `describe`: String = "",
        @SerializedName("IsStart")
        var isStart: Int = 0,
        @SerializedName("RoleList")
        var roleList: List<Role> = mutableListOf()
    )
}
