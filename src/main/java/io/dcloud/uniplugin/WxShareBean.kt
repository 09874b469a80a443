/*
 * Envelope for a Gson-parsed response holding Code and Msg beside a WxShare payload, which
 * defaults to an empty instance when Data is absent.
 */
package io.dcloud.uniplugin

import com.google.gson.annotations.SerializedName

data class WxShareBean(
        @SerializedName("Code")
        var code: Int = 0,
        @SerializedName("Data")
        var data: WxShare = WxShare(),
        @SerializedName("Msg")
        var msg: String = "",
        @SerializedName("PM")
        var pM: Any? = null
)
