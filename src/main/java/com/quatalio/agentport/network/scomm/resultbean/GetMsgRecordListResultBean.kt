/*
 * Maps a JSON message-record list reply with Gson. Unlike the by-type reply, PM is typed Any, so
 * no paging fields are declared here.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetMsgRecordListResultBean(
    @SerializedName("Data")
    val `data`: List<Data> = listOf<Data>(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: Any = Any()
) {
    /**
     * One record in the list. num is its only var, so it can be updated after parsing.
     */
    data class Data(
        @SerializedName("Content")
        val content: String = "",
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("Num")
        var num: Int = 0,
        @SerializedName("Type")
        val type: Int = 0
    )
}
