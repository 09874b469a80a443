/*
 * Gson fills this response wrapper from its Data, Code and Msg keys; keys that are absent keep the
 * defaults.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class ContactWayListResultBean(
    @SerializedName("Data") val data: List<ContactWayResultBean> = emptyList(),
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Msg") val msg: String = ""
)
